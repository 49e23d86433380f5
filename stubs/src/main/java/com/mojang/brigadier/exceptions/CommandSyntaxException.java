/* Stand-in for Brigadier (the game's command library), not the library: the plain part the mod calls. */
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
