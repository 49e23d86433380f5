package fr.veldetro;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Pattern;

import standin.Host;
import standin.Out;

/** Plays typed lines in a new world of the host, as a person would, and returns what it printed. */
final class Play {
    private static final Pattern RAW_KEY = Pattern.compile("\\b(?:item|itemGroup|tooltip|grade|passive|effect|message|config|menu|key)\\.veldetro\\.");

    private Play() {
    }

    static String run(String... lines) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream previous = Out.stream;
        Out.stream = new PrintStream(bytes, true, StandardCharsets.UTF_8);
        try {
            new Host().run(new BufferedReader(new StringReader(String.join("\n", lines))));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            Out.stream = previous;
        }
        String out = bytes.toString(StandardCharsets.UTF_8);
        assertFalse(RAW_KEY.matcher(out).find(), "a raw translation key is shown:\n" + out);
        assertFalse(out.contains("\nerror: "), out);
        return out;
    }

    /** The printed lines that start with prefix, in order. */
    static List<String> lines(String out, String prefix) {
        return out.lines().filter(line -> line.startsWith(prefix)).toList();
    }

    /** What the nth `status` printed for the player, counting from 0. */
    static String player(String out, int n) {
        return lines(out, "[status] time").get(n);
    }
}
