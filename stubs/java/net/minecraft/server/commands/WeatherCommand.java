// Stand-in for Minecraft's WeatherCommand: weather clear|rain|thunder [duration] in the source's level.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class WeatherCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("weather").requires(s -> s.hasPermission(2))
                .then(Commands.literal("clear").executes(c -> setClear(c.getSource(), 6000))
                        .then(Commands.argument("duration", IntegerArgumentType.integer(0, 1000000)).executes(c -> setClear(c.getSource(), IntegerArgumentType.getInteger(c, "duration") * 20))))
                .then(Commands.literal("rain").executes(c -> setRain(c.getSource(), 6000))
                        .then(Commands.argument("duration", IntegerArgumentType.integer(0, 1000000)).executes(c -> setRain(c.getSource(), IntegerArgumentType.getInteger(c, "duration") * 20))))
                .then(Commands.literal("thunder").executes(c -> setThunder(c.getSource(), 6000))
                        .then(Commands.argument("duration", IntegerArgumentType.integer(0, 1000000)).executes(c -> setThunder(c.getSource(), IntegerArgumentType.getInteger(c, "duration") * 20)))));
    }

    private static int setClear(CommandSourceStack source, int time) {
        source.getLevel().setWeatherParameters(time, 0, false, false);
        source.sendSuccess(() -> Component.literal("Set the weather to clear"), true);
        return time;
    }

    private static int setRain(CommandSourceStack source, int time) {
        source.getLevel().setWeatherParameters(0, time, true, false);
        source.sendSuccess(() -> Component.literal("Set the weather to rain"), true);
        return time;
    }

    private static int setThunder(CommandSourceStack source, int time) {
        source.getLevel().setWeatherParameters(0, time, true, true);
        source.sendSuccess(() -> Component.literal("Set the weather to rain & thunder"), true);
        return time;
    }
}
