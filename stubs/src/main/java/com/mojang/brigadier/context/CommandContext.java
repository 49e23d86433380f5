/* Stand-in for Brigadier (the game's command library), not the library: the plain part the mod calls. */
package com.mojang.brigadier.context;

public class CommandContext<S> {
    private final S source;

    public CommandContext(S source) {
        this.source = source;
    }

    public S getSource() {
        return source;
    }
}
