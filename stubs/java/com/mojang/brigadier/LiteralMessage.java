// Stand-in for Brigadier's LiteralMessage: a fixed text message.
package com.mojang.brigadier;

public record LiteralMessage(String getString) implements Message {}
