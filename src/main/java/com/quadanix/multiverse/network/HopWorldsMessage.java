/*
 * Carries a dimension key from client to server and, on the server thread, moves the requesting
 * player there. The handler first checks that the player is in another dimension, holds a world
 * hopper in a Curios slot or the inventory, and has enough amethyst shards. Only then, and only if
 * the level exists, does it play the hop sound, move mobs the player leashes, teleport the player
 * with coordinates scaled between the two dimension types, take the shards and resync inventory,
 * abilities and effects.
 */
package com.quadanix.multiverse.network;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.core.registries.MultiverseRegistries;
import com.quadanix.multiverse.sounds.MultiverseSoundEvents;
import com.quadanix.multiverse.world.entity.projectile.ThrownDimensionalPearl;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.level.identification.WorldIdentification;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.network.handling.IPlayPayloadHandler;

import top.theillusivec4.curios.api.CuriosApi;

public record HopWorldsMessage(ResourceKey<Level> dimension) implements CustomPacketPayload {
    
    public HopWorldsMessage(FriendlyByteBuf byteBuf) {
        this(byteBuf.readResourceKey(Registries.DIMENSION));
    }

    public void write(FriendlyByteBuf byteBuf) {
        byteBuf.writeResourceKey(dimension);
    }

    @Override
    public ResourceLocation id() {
        return MultiverseNetworking.HOP_WORLDS_CHANNEL;
    }
    
    public static IPlayPayloadHandler<HopWorldsMessage> handle() {
        return (data, context) -> {
            context.workHandler().execute(() -> {
                if (!context.flow().isServerbound()) return;
                if (context.player().isPresent()) {
                    ServerPlayer player = (ServerPlayer) context.player().get();
                    // This is null when the server has no level under the key, and that case is
                    // handled only after the hopper and shard checks.
                    ServerLevel destination = player.server.getLevel(data.dimension());
                    // ResourceKey instances are interned, so an identity check matches equal keys;
                    // a hop to the current dimension does nothing.
                    if (player.level().dimension() == data.dimension()) return;
                    // The player hops with a world hopper, worn or carried, and, unless creative, with
                    // the charges its destination's identification asks, in amethyst shards.
                    Registry<WorldIdentification> identifications = player.server.registryAccess().registryOrThrow(MultiverseRegistries.WORLD_IDENTIFICATION);
                    // Charges are zero for creative players and for dimensions with no
                    // identification entry, and otherwise the entry's requiredCharges. With 3
                    // required, a player holding 2 shards is turned away at the next check, while
                    // one holding 5 keeps 2 after hopping.
                    int charges = player.isCreative() || !identifications.containsKey(data.dimension().location()) ? 0 : identifications.get(data.dimension().location()).requiredCharges();
                    // Each refusal returns before any packet is sent or anything moves, so a
                    // refused request changes nothing.
                    if (CuriosApi.getCuriosInventory(player).get().findFirstCurio(MultiverseItems.WORLD_HOPPER.get()).isEmpty() && player.getInventory().countItem(MultiverseItems.WORLD_HOPPER.get()) == 0) return;
                    if (player.getInventory().countItem(Items.AMETHYST_SHARD) < charges) return;
                    if (destination != null) {
                        player.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0.0F));
                        player.connection.send(new ClientboundSoundPacket(
                                BuiltInRegistries.SOUND_EVENT.wrapAsHolder(
                                        MultiverseSoundEvents.WORLD_HOPPER_HOP.get()),
                                SoundSource.PLAYERS,
                                player.getX(), player.getY(), player.getZ(),
                                1.0f, 1.0f,
                                new Random()
                                        .nextLong(Long.MIN_VALUE, Long.MAX_VALUE)));

                        // This is the ratio of the two dimension types' coordinate scales:
                        // overworld (1) to nether (8) gives 0.125, so x 800 lands near x 100, and
                        // the reverse direction gives 8.
                        double scale = DimensionType.getTeleportationScale(player.level().dimensionType(), destination.dimensionType());
                        // Bring mobs leashed to the player along
                        player.level().getEntities(EntityTypeTest.forClass(Mob.class), AABB.ofSize(player.position(), 100, 100, 100), mob -> mob.isLeashed() && mob.getLeashHolder().getUUID() == player.getUUID()).forEach(mob -> {
                            // A new entity of the same type is created in the destination and
                            // given the old mob's data by restoreFrom. It is placed at the scaled
                            // x and z with a free Y searched from the mob's own height, then added
                            // as a teleport arrival.
                            Mob afflicted = (Mob) mob.getType().create(destination);
                            if (afflicted != null) {
                                afflicted.restoreFrom(mob);
                                afflicted.moveTo(mob.getX() * scale, ThrownDimensionalPearl.getFreeY(destination, BlockPos.containing(mob.getX() * scale, mob.getY(), mob.getZ() * scale)), mob.getZ() * scale, mob.getYRot(), mob.getXRot());
                                destination.addDuringTeleport(afflicted);
                            }
                            // The original is removed as having changed dimension, so the source
                            // level drops it.
                            mob.setRemoved(Entity.RemovalReason.CHANGED_DIMENSION);
                        });

                        // Leashed mobs are moved before this line because the search above uses
                        // the player's current level and position, which the teleport replaces.
                        player.teleportTo(destination, player.getX() * scale, ThrownDimensionalPearl.getFreeY(destination, BlockPos.containing(player.getX() * scale, player.getY(), player.getZ() * scale)), player.getZ() * scale, player.getYRot(), player.getXRot());
                        IntoTheMultiverse.LOGGER.info("Sent {} to dimension {}", player.getScoreboardName(), data.dimension().location());
                        if (!player.isCreative()) {
                            // Shards are taken only after the teleport, slot by slot, until the
                            // charges are met. With 3 charges, 2 shards in one slot and 4 in a
                            // later one, the first slot is emptied, the second is left with 3, and
                            // the loop stops.
                            for (int i = 0; i < player.getInventory().getContainerSize() && charges > 0; i++) {
                                final ItemStack stack = player.getInventory().getItem(i);
                                if (stack.is(Items.AMETHYST_SHARD)) {
                                    int taken = Math.min(charges, stack.getCount());
                                    stack.shrink(taken);
                                    charges -= taken;
                                    if (stack.isEmpty()) {
                                        player.getInventory().removeItem(stack);
                                    }
                                }
                            }
                            // The inventory is marked changed and player info is resent, so the
                            // client sees the shards that were taken.
                            player.getInventory().setChanged();
                            player.server.getPlayerList().sendAllPlayerInfo(player);
                        }
                        // Abilities and active effects are resent after the teleport so the
                        // client's copies match the server's in the new dimension.
                        player.connection.send(new ClientboundPlayerAbilitiesPacket(player.getAbilities()));
                        for (MobEffectInstance effect : player.getActiveEffects()) {
                            player.connection.send(new ClientboundUpdateMobEffectPacket(player.getId(), effect));
                        }
                        // The hop sound plays again after the teleport, this time at the player's
                        // arrival position in the destination.
                        player.connection.send(new ClientboundSoundPacket(
                                BuiltInRegistries.SOUND_EVENT.wrapAsHolder(
                                        MultiverseSoundEvents.WORLD_HOPPER_HOP.get()),
                                SoundSource.PLAYERS,
                                player.getX(), player.getY(), player.getZ(),
                                1.0f, 1.0f,
                                new Random()
                                        .nextLong(Long.MIN_VALUE, Long.MAX_VALUE)));
                    }
                    else {
                        // This is reached when the key names no loaded level, and by then nothing
                        // has been taken or moved.
                        IntoTheMultiverse.LOGGER.info("Target dimension doesn't exist!");
                    }
                }
            });
        };
    }
}
