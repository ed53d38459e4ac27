/*
 * Holds a player's link to an idol position and dimension, stores it as NBT and mirrors it to that
 * player's client. On the server, the login, respawn and dimension-change events push the current
 * values in a sync message. The message carries the component as NBT, and the client handler reads
 * it into its local player's copy. On the player clone event the link is copied onto the new
 * player entity. Either field may be null on its own, and then its key is left out of the tag.
 */
package com.quadanix.multiverse.world.entity.component;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.MultiverseEntityComponents;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("NullableProblems")
public class ForgottenIdolComponent implements INBTSerializable<CompoundTag> {
    @Mod.EventBusSubscriber
    public static class EventBusVariableHandlers {
        @SubscribeEvent
        public static void onPlayerLoggedInSyncForgottenIdol(PlayerEvent.PlayerLoggedInEvent event) {
            // Only server players are synced, so these events do nothing on the client side.
            if (event.getEntity() instanceof ServerPlayer)
                ForgottenIdolComponent.get(event.getEntity()).sync(event.getEntity());
        }

        @SubscribeEvent
        public static void onPlayerRespawnedSyncForgottenIdol(PlayerEvent.PlayerRespawnEvent event) {
            if (event.getEntity() instanceof ServerPlayer)
                ForgottenIdolComponent.get(event.getEntity()).sync(event.getEntity());
        }

        @SubscribeEvent
        public static void onPlayerChangedDimensionSyncForgottenIdol(PlayerEvent.PlayerChangedDimensionEvent event) {
            if (event.getEntity() instanceof ServerPlayer)
                ForgottenIdolComponent.get(event.getEntity()).sync(event.getEntity());
        }

        @SubscribeEvent
        public static void clonePlayer(PlayerEvent.Clone event) {
            // Copies both fields onto a fresh component for the new player entity, so the link
            // carries over to the new entity; null fields carry over as null.
            ForgottenIdolComponent original = ForgottenIdolComponent.get(event.getOriginal());
            ForgottenIdolComponent clone = new ForgottenIdolComponent();
            clone.idolDimension = original.idolDimension;
            clone.idolPos = original.idolPos;
            event.getEntity().setData(MultiverseEntityComponents.FORGOTTEN_IDOL, clone);
        }
    }

    public record ForgottenIdolSyncMessage(ForgottenIdolComponent data)
            implements CustomPacketPayload {
        public static final ResourceLocation ID = IntoTheMultiverse.id("forgotten_idol_sync");

        public ForgottenIdolSyncMessage(FriendlyByteBuf buffer) {
            // Decoding runs the field-by-field reader on a fresh component, so a tag without
            // either key yields a message whose data has both fields null.
            this(new ForgottenIdolComponent());
            this.data.deserializeNBT(buffer.readNbt());
        }

        public void write(FriendlyByteBuf buffer) {
            buffer.writeNbt(data.serializeNBT());
        }

        public ResourceLocation id() {
            return ID;
        }

        public static void handle(ForgottenIdolSyncMessage message, PlayPayloadContext context) {
            // Acts only on packets going to the client. It then uses the work queue to replace the
            // local player's fields with a serialize-and-read copy of the received data. If that
            // fails, the connection is dropped with the exception's message.
            if (context.flow().isClientbound() && message.data != null)
                context.workHandler().submitAsync(() ->
                                ForgottenIdolComponent.get(Minecraft.getInstance().player)
                                        .deserializeNBT(message.data.serializeNBT()))
                        .exceptionally(e -> {
                            context.packetHandler().disconnect(Component.literal(e.getMessage()));
                            return null;
                        });
        }
    }

    public void sync(Entity entity) {
        if (entity instanceof ServerPlayer)
            PacketDistributor.PLAYER.with((ServerPlayer) entity).send(new ForgottenIdolSyncMessage(this));
    }

    public static ForgottenIdolComponent get(Player player) {
        return player.getData(MultiverseEntityComponents.FORGOTTEN_IDOL);
    }

    @Nullable
    public BlockPos idolPos = null;
    @Nullable
    public ResourceKey<Level> idolDimension = null;

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // Tag type 11 is an int array and 8 is a string; a missing or wrongly typed entry clears
        // the field, so a cleared link sent as {} clears it here too.
        idolPos = tag.contains("IdolPos", Tag.TAG_INT_ARRAY) ? intArrayToBlockPos(tag.getIntArray("IdolPos")) : null;
        idolDimension = tag.contains("IdolDimension", Tag.TAG_STRING) ? ResourceKey.create(Registries.DIMENSION,
                    new ResourceLocation(tag.getString("IdolDimension"))) : null;
    }

    protected BlockPos intArrayToBlockPos(int[] coords) {
        // Fewer than three entries gives the origin: [4, 64, -2] becomes (4, 64, -2), while [1, 2]
        // becomes (0, 0, 0).
        return coords.length >= 3 ? new BlockPos(coords[0], coords[1], coords[2]) : BlockPos.ZERO;
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // Stored as [x, y, z], so intArrayToBlockPos can read it back in the same order.
        if (idolPos != null)
            tag.putIntArray("IdolPos", new int[]{idolPos.getX(), idolPos.getY(), idolPos.getZ()});
        if (idolDimension != null)
            tag.putString("IdolDimension", idolDimension.location().toString());
        return tag;
    }
}
