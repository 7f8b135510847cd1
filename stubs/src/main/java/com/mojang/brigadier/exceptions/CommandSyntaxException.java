// Stand-in for Mojang's brigadier CommandSyntaxException (library not available here).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
