// Stand-in for Minecraft's TimeArgument: a duration in ticks, written with the unit t (ticks, also with no unit), s (20 ticks) or d (24000 ticks).
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.Dynamic2CommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.Map;
import net.minecraft.network.chat.Component;

public class TimeArgument implements ArgumentType<Integer> {
    private static final SimpleCommandExceptionType ERROR_INVALID_UNIT = new SimpleCommandExceptionType(Component.literal("Invalid unit"));
    private static final Dynamic2CommandExceptionType ERROR_TICK_COUNT_TOO_LOW = new Dynamic2CommandExceptionType((minimum, found) -> Component.literal("The tick count must not be less than " + minimum + ", found " + found));
    private static final Map<String, Integer> UNITS = Map.of("", 1, "t", 1, "s", 20, "d", 24000);
    private final int minimum;

    private TimeArgument(int minimum) { this.minimum = minimum; }

    public static TimeArgument time(int minimum) { return new TimeArgument(minimum); }

    @Override
    public Integer parse(StringReader reader) throws CommandSyntaxException {
        float amount = reader.readFloat();
        Integer unit = UNITS.get(reader.readUnquotedString());
        if (unit == null) throw ERROR_INVALID_UNIT.createWithContext(reader);
        int ticks = Math.round(amount * unit);
        if (ticks < minimum) throw ERROR_TICK_COUNT_TOO_LOW.createWithContext(reader, minimum, ticks);
        return ticks;
    }
}
