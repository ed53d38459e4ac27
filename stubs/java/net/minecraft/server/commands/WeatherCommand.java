// Stand-in for Minecraft's WeatherCommand: weather clear|rain|thunder [duration] in the source's level; with no duration, vanilla's random one.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.TimeArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.valueproviders.IntProvider;

public class WeatherCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("weather").requires(s -> s.hasPermission(2))
                .then(Commands.literal("clear").executes(c -> setClear(c.getSource(), -1))
                        .then(Commands.argument("duration", TimeArgument.time(1)).executes(c -> setClear(c.getSource(), IntegerArgumentType.getInteger(c, "duration")))))
                .then(Commands.literal("rain").executes(c -> setRain(c.getSource(), -1))
                        .then(Commands.argument("duration", TimeArgument.time(1)).executes(c -> setRain(c.getSource(), IntegerArgumentType.getInteger(c, "duration")))))
                .then(Commands.literal("thunder").executes(c -> setThunder(c.getSource(), -1))
                        .then(Commands.argument("duration", TimeArgument.time(1)).executes(c -> setThunder(c.getSource(), IntegerArgumentType.getInteger(c, "duration"))))));
    }

    /** The duration given, or for -1 (none given) one drawn as the weather cycle draws it. */
    private static int getDuration(CommandSourceStack source, int time, IntProvider provider) { return time == -1 ? provider.sample(source.getLevel().getRandom()) : time; }

    private static int setClear(CommandSourceStack source, int time) {
        source.getLevel().setWeatherParameters(getDuration(source, time, ServerLevel.RAIN_DELAY), 0, false, false);
        // Plain English messages in this stub, here and in the other two setters, where Minecraft
        // uses translatable texts.
        source.sendSuccess(() -> Component.literal("Set the weather to clear"), true);
        return time;
    }

    private static int setRain(CommandSourceStack source, int time) {
        source.getLevel().setWeatherParameters(0, getDuration(source, time, ServerLevel.RAIN_DURATION), true, false);
        source.sendSuccess(() -> Component.literal("Set the weather to rain"), true);
        return time;
    }

    private static int setThunder(CommandSourceStack source, int time) {
        source.getLevel().setWeatherParameters(0, getDuration(source, time, ServerLevel.THUNDER_DURATION), true, true);
        source.sendSuccess(() -> Component.literal("Set the weather to rain & thunder"), true);
        return time;
    }
}
