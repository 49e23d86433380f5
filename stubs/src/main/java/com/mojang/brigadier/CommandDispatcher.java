/* Stand-in for Brigadier (the game's command library), not the library: the plain part the mod calls. */
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Commands of one literal each. */
public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> commands = new LinkedHashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        commands.put(command.getLiteral(), command);
    }

    public Set<String> getRootNames() {
        return commands.keySet();
    }

    /** A command that is unknown, refused by its requirement, or given more words, fails. */
    public int execute(String input, S source) throws CommandSyntaxException {
        String[] words = input.trim().split("\\s+");
        LiteralArgumentBuilder<S> command = commands.get(words[0]);
        if (command == null || words.length > 1 || command.getCommand() == null || !command.getRequirement().test(source)) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return command.getCommand().run(new CommandContext<>(source));
    }
}
