// Stand-in for Minecraft's PlaySoundCommand: playsound <sound> <source> <targets> [pos] [volume] [pitch], sent to players in range.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;

import java.util.Collection;

public class PlaySoundCommand {
    private static final SimpleCommandExceptionType ERROR_TOO_FAR = new SimpleCommandExceptionType(Component.literal("The sound is too far away to be heard"));

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        RequiredArgumentBuilder<CommandSourceStack, ResourceLocation> sound = Commands.argument("sound", ResourceLocationArgument.id());
        for (SoundSource category : SoundSource.values()) {
            sound.then(Commands.literal(category.getName())
                    .then(Commands.argument("targets", EntityArgument.players())
                            .executes(c -> play(c, category, c.getSource().getPosition(), 1.0F, 1.0F))
                            .then(Commands.argument("pos", Vec3Argument.vec3())
                                    .executes(c -> play(c, category, Vec3Argument.getVec3(c, "pos"), 1.0F, 1.0F))
                                    .then(Commands.argument("volume", FloatArgumentType.floatArg(0.0F))
                                            .executes(c -> play(c, category, Vec3Argument.getVec3(c, "pos"), FloatArgumentType.getFloat(c, "volume"), 1.0F))
                                            .then(Commands.argument("pitch", FloatArgumentType.floatArg(0.0F, 2.0F))
                                                    .executes(c -> play(c, category, Vec3Argument.getVec3(c, "pos"), FloatArgumentType.getFloat(c, "volume"), FloatArgumentType.getFloat(c, "pitch"))))))));
        }
        // No minVolume argument exists in this stub, so a target out of range is always skipped,
        // while Minecraft's playsound can still play it at the edge of hearing.
        dispatcher.register(Commands.literal("playsound").requires(s -> s.hasPermission(2)).then(sound));
    }

    private static int play(CommandContext<CommandSourceStack> c, SoundSource category, Vec3 pos, float volume, float pitch) throws CommandSyntaxException {
        ResourceLocation id = ResourceLocationArgument.getId(c, "sound");
        Collection<ServerPlayer> targets = EntityArgument.getPlayers(c, "targets");
        SoundEvent sound = SoundEvent.createVariableRangeEvent(id);
        double range = sound.getRange(volume);
        int heard = 0;
        for (ServerPlayer player : targets) {
            if (player.distanceToSqr(pos) > range * range) continue;
            // A fresh sound seed is drawn for each player here, while Minecraft draws one seed for
            // all targets.
            player.connection.send(new ClientboundSoundPacket(Holder.direct(sound), category, pos.x, pos.y, pos.z, volume, pitch, c.getSource().getLevel().getRandom().nextLong()));
            heard++;
        }
        if (heard == 0) throw ERROR_TOO_FAR.create();
        int n = heard;
        // The message is plain English here; Minecraft's is a translatable text.
        c.getSource().sendSuccess(() -> Component.literal("Played sound " + id + " to " + n + (n == 1 ? " player" : " players")), true);
        return heard;
    }
}
