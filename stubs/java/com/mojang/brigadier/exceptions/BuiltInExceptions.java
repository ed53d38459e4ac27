// Stand-in for Brigadier's built-in exception types: reader, argument and dispatcher errors.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;

/**
 * Brigadier also has long, double and boolean bound and reader errors and a dispatcher parse
 * error, and none of them exist in this stub.
 */
public class BuiltInExceptions {
    private final SimpleCommandExceptionType dispatcherUnknownCommand = new SimpleCommandExceptionType(new LiteralMessage("Unknown command"));
    private final SimpleCommandExceptionType dispatcherUnknownArgument = new SimpleCommandExceptionType(new LiteralMessage("Incorrect argument for command"));
    private final SimpleCommandExceptionType dispatcherExpectedArgumentSeparator = new SimpleCommandExceptionType(new LiteralMessage("Expected whitespace to end one argument, but found trailing data"));
    private final SimpleCommandExceptionType readerExpectedInt = new SimpleCommandExceptionType(new LiteralMessage("Expected integer"));
    private final SimpleCommandExceptionType readerExpectedDouble = new SimpleCommandExceptionType(new LiteralMessage("Expected double"));
    private final SimpleCommandExceptionType readerExpectedFloat = new SimpleCommandExceptionType(new LiteralMessage("Expected float"));
    private final SimpleCommandExceptionType readerExpectedStartOfQuote = new SimpleCommandExceptionType(new LiteralMessage("Expected quote to start a string"));
    private final SimpleCommandExceptionType readerExpectedEndOfQuote = new SimpleCommandExceptionType(new LiteralMessage("Unclosed quoted string"));
    private final DynamicCommandExceptionType readerInvalidInt = new DynamicCommandExceptionType(v -> new LiteralMessage(String.format("Invalid integer '%s'", v)));
    private final DynamicCommandExceptionType readerInvalidDouble = new DynamicCommandExceptionType(v -> new LiteralMessage(String.format("Invalid double '%s'", v)));
    private final DynamicCommandExceptionType readerInvalidFloat = new DynamicCommandExceptionType(v -> new LiteralMessage(String.format("Invalid float '%s'", v)));
    private final DynamicCommandExceptionType readerInvalidEscape = new DynamicCommandExceptionType(v -> new LiteralMessage(String.format("Invalid escape sequence '%s' in quoted string", v)));
    private final DynamicCommandExceptionType readerExpectedSymbol = new DynamicCommandExceptionType(v -> new LiteralMessage(String.format("Expected '%s'", v)));
    private final DynamicCommandExceptionType literalIncorrect = new DynamicCommandExceptionType(v -> new LiteralMessage(String.format("Expected literal %s", v)));
    private final Dynamic2CommandExceptionType integerTooLow = new Dynamic2CommandExceptionType((a, b) -> new LiteralMessage(String.format("Integer must not be less than %2$s, found %1$s", a, b)));
    private final Dynamic2CommandExceptionType integerTooHigh = new Dynamic2CommandExceptionType((a, b) -> new LiteralMessage(String.format("Integer must not be more than %2$s, found %1$s", a, b)));
    private final Dynamic2CommandExceptionType floatTooLow = new Dynamic2CommandExceptionType((a, b) -> new LiteralMessage(String.format("Float must not be less than %2$s, found %1$s", a, b)));
    private final Dynamic2CommandExceptionType floatTooHigh = new Dynamic2CommandExceptionType((a, b) -> new LiteralMessage(String.format("Float must not be more than %2$s, found %1$s", a, b)));

    public SimpleCommandExceptionType dispatcherUnknownCommand() { return dispatcherUnknownCommand; }
    public SimpleCommandExceptionType dispatcherUnknownArgument() { return dispatcherUnknownArgument; }
    public SimpleCommandExceptionType dispatcherExpectedArgumentSeparator() { return dispatcherExpectedArgumentSeparator; }
    public SimpleCommandExceptionType readerExpectedInt() { return readerExpectedInt; }
    public SimpleCommandExceptionType readerExpectedDouble() { return readerExpectedDouble; }
    public SimpleCommandExceptionType readerExpectedFloat() { return readerExpectedFloat; }
    public SimpleCommandExceptionType readerExpectedStartOfQuote() { return readerExpectedStartOfQuote; }
    public SimpleCommandExceptionType readerExpectedEndOfQuote() { return readerExpectedEndOfQuote; }
    public DynamicCommandExceptionType readerInvalidInt() { return readerInvalidInt; }
    public DynamicCommandExceptionType readerInvalidDouble() { return readerInvalidDouble; }
    public DynamicCommandExceptionType readerInvalidFloat() { return readerInvalidFloat; }
    public DynamicCommandExceptionType readerInvalidEscape() { return readerInvalidEscape; }
    public DynamicCommandExceptionType readerExpectedSymbol() { return readerExpectedSymbol; }
    public DynamicCommandExceptionType literalIncorrect() { return literalIncorrect; }
    public Dynamic2CommandExceptionType integerTooLow() { return integerTooLow; }
    public Dynamic2CommandExceptionType integerTooHigh() { return integerTooHigh; }
    public Dynamic2CommandExceptionType floatTooLow() { return floatTooLow; }
    public Dynamic2CommandExceptionType floatTooHigh() { return floatTooHigh; }
}
