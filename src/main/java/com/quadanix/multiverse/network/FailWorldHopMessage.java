/*
 * Defines an empty payload that the client sends when a world hop fails. On its main thread, the
 * server answers by playing the world hopper fail sound to that player alone, at the player's
 * position.
 */
package com.quadanix.multiverse.network;

import com.quadanix.multiverse.sounds.MultiverseSoundEvents;

import java.util.Random;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.neoforged.neoforge.network.handling.IPlayPayloadHandler;

public class FailWorldHopMessage implements CustomPacketPayload {
    
    public FailWorldHopMessage() {
    }
    
    /**
     * Decoding reads nothing because write writes nothing, so the two must change together if
     * fields are ever added.
     */
    public FailWorldHopMessage(FriendlyByteBuf byteBuf) {
        this();
    }

    public void write(final FriendlyByteBuf buf) {
    }

    @Override
    public ResourceLocation id() {
        return MultiverseNetworking.FAIL_WORLD_HOP_CHANNEL;
    }
    
    public static IPlayPayloadHandler<FailWorldHopMessage> handle() {
        return (data, context) -> {
            context.workHandler().execute(() -> {
                // A copy received on the client is ignored, so only the server plays the sound.
                if (!context.flow().isServerbound()) return;
                if (context.player().isPresent()) {
                    ServerPlayer player = (ServerPlayer) context.player().get();
                    // The sound goes over the player's own connection rather than being broadcast,
                    // so nearby players hear nothing; the random long is the sound's seed.
                    player.connection.send(new ClientboundSoundPacket(
                            BuiltInRegistries.SOUND_EVENT.wrapAsHolder(
                                    MultiverseSoundEvents.WORLD_HOPPER_FAIL.get()),
                            SoundSource.PLAYERS,
                            player.getX(), player.getY(), player.getZ(),
                            1.0f, 1.0f,
                            new Random()
                                    .nextLong(Long.MIN_VALUE, Long.MAX_VALUE)));
                }
            });
        };
    }
}
