/* Part of the stand-in host that loads the mod as Forge would; not the game. */
package standin;

import java.io.PrintStream;

/** Where the stand-in prints what the game shows the player. */
public final class Out {
    public static PrintStream stream = System.out;

    private Out() {
    }

    public static void line(String text) {
        stream.println(text);
    }
}
