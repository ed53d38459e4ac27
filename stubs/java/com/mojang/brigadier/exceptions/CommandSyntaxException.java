// Stand-in for Brigadier's CommandSyntaxException: a command error with its message, input and cursor.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    public static final BuiltInExceptions BUILT_IN_EXCEPTIONS = new BuiltInExceptions();
    private final String input;
    private final int cursor;

    public CommandSyntaxException(CommandExceptionType type, Message message) { this(type, message, null, -1); }

    public CommandSyntaxException(CommandExceptionType type, Message message, String input, int cursor) {
        // Stack traces are never recorded here, while Brigadier records them unless its
        // ENABLE_COMMAND_STACK_TRACES flag is cleared.
        super(message.getString(), null, false, false);
        this.input = input;
        this.cursor = cursor;
    }

    @Override
    public String getMessage() { return input == null ? super.getMessage() : super.getMessage() + " at position " + cursor + ": " + getContext(); }

    public int getCursor() { return cursor; }

    public String getContext() {
        if (input == null) return null;
        int at = Math.min(input.length(), cursor);
        return (at > 10 ? "..." : "") + input.substring(Math.max(0, at - 10), at) + "<--[HERE]";
    }
}
