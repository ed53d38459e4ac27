/*
 * Keeps the set of dimension keys a player has unlocked, stores it as an NBT string list and
 * mirrors it to that player's client. Every new component starts with the overworld. On the
 * server, the login, respawn and dimension-change events send the set in a sync message, and the
 * client handler reads it into its local player's component. The clone event carries the set over
 * to the new player entity.
 */
package com.quadanix.multiverse.world.entity.component;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.MultiverseEntityComponents;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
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

@SuppressWarnings("NullableProblems")
public class UnlockedDimensionsComponent implements INBTSerializable<CompoundTag> {
    @Mod.EventBusSubscriber
    public static class EventBusVariableHandlers {
        @SubscribeEvent
        public static void onPlayerLoggedInSyncUnlockedDimensions(PlayerEvent.PlayerLoggedInEvent event) {
            // Only server players are synced; the same events on the client do nothing here.
            if (event.getEntity() instanceof ServerPlayer)
                UnlockedDimensionsComponent.get(event.getEntity()).sync(event.getEntity());
        }

        @SubscribeEvent
        public static void onPlayerRespawnedSyncUnlockedDimensions(PlayerEvent.PlayerRespawnEvent event) {
            if (event.getEntity() instanceof ServerPlayer)
                UnlockedDimensionsComponent.get(event.getEntity()).sync(event.getEntity());
        }

        @SubscribeEvent
        public static void onPlayerChangedDimensionSyncUnlockedDimensions(PlayerEvent.PlayerChangedDimensionEvent event) {
            if (event.getEntity() instanceof ServerPlayer)
                UnlockedDimensionsComponent.get(event.getEntity()).sync(event.getEntity());
        }

        @SubscribeEvent
        public static void clonePlayer(PlayerEvent.Clone event) {
            UnlockedDimensionsComponent original = UnlockedDimensionsComponent.get(event.getOriginal());
            UnlockedDimensionsComponent clone = new UnlockedDimensionsComponent();
            // Assigns the same Set object rather than copying it, so the new player's component
            // and the original's share one set of entries.
            clone.unlockedDimensions = original.unlockedDimensions;
            event.getEntity().setData(MultiverseEntityComponents.UNLOCKED_DIMENSIONS, clone);
        }
    }

    public record UnlockedDimensionsSyncMessage(UnlockedDimensionsComponent data)
            implements CustomPacketPayload {
        public static final ResourceLocation ID = IntoTheMultiverse.id("unlocked_dimensions_sync");

        public UnlockedDimensionsSyncMessage(FriendlyByteBuf buffer) {
            this(new UnlockedDimensionsComponent());
            // The fresh component already holds the overworld, and decoding adds the sent entries
            // on top of it.
            this.data.deserializeNBT(buffer.readNbt());
        }

        public void write(FriendlyByteBuf buffer) {
            buffer.writeNbt(data.serializeNBT());
        }

        public ResourceLocation id() {
            return ID;
        }

        public static void handle(UnlockedDimensionsSyncMessage message, PlayPayloadContext context) {
            // Runs only for packets going to the client, on its work queue, merging the received
            // set into the local player's component; a failure disconnects with the exception's
            // message.
            if (context.flow().isClientbound() && message.data != null)
                context.workHandler().submitAsync(() ->
                                UnlockedDimensionsComponent.get(Minecraft.getInstance().player)
                                        .deserializeNBT(message.data.serializeNBT()))
                        .exceptionally(e -> {
                            context.packetHandler().disconnect(Component.literal(e.getMessage()));
                            return null;
                        });
        }
    }

    public void sync(Entity entity) {
        if (entity instanceof ServerPlayer)
            PacketDistributor.PLAYER.with((ServerPlayer) entity).send(new UnlockedDimensionsSyncMessage(this));
    }

    public static UnlockedDimensionsComponent get(Player player) {
        return player.getData(MultiverseEntityComponents.UNLOCKED_DIMENSIONS);
    }

    /**
     * A HashSet, so each key is stored once and no order is kept.
     */
    public Set<ResourceKey<Level>> unlockedDimensions = new HashSet<>();

    public UnlockedDimensionsComponent() {
        // Added before any deserializeNBT call, and that method only adds, so loading stored data
        // never removes the overworld.
        this.unlockedDimensions.add(Level.OVERWORLD);
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // Entries are added to the current set and none are removed. A missing key or a wrongly
        // typed list gives an empty list and leaves the set as it was. Duplicates, such as an
        // overworld entry, collapse into the key already held.
        tag.getList("UnlockedDimensions", Tag.TAG_STRING).forEach(dimension ->
                this.unlockedDimensions.add(ResourceKey.create(Registries.DIMENSION,
                        new ResourceLocation(dimension.getAsString()))));
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        ListTag list = new ListTag();
        for (int i = 0; i < this.unlockedDimensions.size(); i++)
            list.addTag(i, StringTag.valueOf(this.unlockedDimensions.stream().toList().get(i).location().toString()));
        tag.put("UnlockedDimensions", list);
        return tag;
    }
}
