/*
 * Takes over registration of the /weather command: at the head of vanilla's register method it
 * builds its own clear, rain and thunder tree and then cancels, so vanilla's tree is never added.
 * Each branch rebinds the caller's source to the server's overworld and passes it, with a duration
 * or -1, to vanilla's private weather setters through shadow stubs.
 */
package com.quadanix.multiverse.mixin;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.TimeArgument;
import net.minecraft.server.commands.WeatherCommand;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WeatherCommand.class)
public abstract class WeatherCommandMixin {
    /**
     * These are shadow stubs whose bodies never run: Mixin binds each call to the private static
     * method of the same name and signature in WeatherCommand, and the int passed is the duration
     * in ticks.
     */
    @Shadow private static int setClear(CommandSourceStack commandSourceStack, int i) {return 0;}
    @Shadow private static int setRain(CommandSourceStack commandSourceStack, int i) {return 0;}
    @Shadow private static int setThunder(CommandSourceStack commandSourceStack, int i) {return 0;}

    // Replaces the vanilla command so the weather is always set in the overworld. Its syntax is
    // vanilla's: a duration in t, s or d, and -1 (none given) for vanilla's random one.
    @Inject(at = @At("HEAD"), method = "register", cancellable = true)
    private static void weatherFix(CommandDispatcher<CommandSourceStack> commandDispatcher, CallbackInfo ci) {
        commandDispatcher.register(
                Commands.literal("weather").requires((commandSourceStack) -> {
                    // Only sources at gamemaster permission level pass, and Brigadier hides the
                    // whole tree from every other source.
                    return commandSourceStack.hasPermission(Commands.LEVEL_GAMEMASTERS);
                })
                .then(
                        Commands.literal("clear").executes((commandContext) -> setClear(commandContext.getSource().withLevel(commandContext.getSource().getServer().overworld()), -1)).then(Commands.argument("duration", TimeArgument.time(1)).executes((commandContext) -> {
                    // withLevel gives a copy of the source bound to the overworld, keeping the
                    // caller and position. TimeArgument parses the duration into ticks with a
                    // floor of 1, so "5s" becomes 100 and "1d" becomes 24000, and the result is
                    // read back as an int.
                    return setClear(commandContext.getSource().withLevel(commandContext.getSource().getServer().overworld()), IntegerArgumentType.getInteger(commandContext, "duration"));
                })))
                .then(Commands.literal("rain").executes((commandContext) -> {
                            return setRain(commandContext.getSource().withLevel(commandContext.getSource().getServer().overworld()), -1);
                        }).then(Commands.argument("duration", TimeArgument.time(1)).executes((commandContext) -> {
                    return setRain(commandContext.getSource().withLevel(commandContext.getSource().getServer().overworld()), IntegerArgumentType.getInteger(commandContext, "duration"));
                })))
                .then(Commands.literal("thunder").executes((commandContext) -> {
                            return setThunder(commandContext.getSource().withLevel(commandContext.getSource().getServer().overworld()), -1);
                        }).then(Commands.argument("duration", TimeArgument.time(1)).executes((commandContext) -> {
                    return setThunder(commandContext.getSource().withLevel(commandContext.getSource().getServer().overworld()), IntegerArgumentType.getInteger(commandContext, "duration"));
                })))
        );
        // Cancelling skips vanilla's own register; without it, vanilla's nodes would be added
        // under these same literals after them.
        ci.cancel();
    }
}
