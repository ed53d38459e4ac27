/*
 * Exercises the mod's client-to-server payloads end to end on the shared test server. Each test
 * sends a payload through the local client's connection with send and lets the server handle it.
 * It then reads the world, the player's inventory and the packets the server recorded for the
 * fixture player. sentSince slices that recorded list from an index taken just before the step
 * under test, so only that step's replies are checked. The tests move the fixture player, give it
 * items and place blocks, and each puts back what it changed in a finally block because later
 * tests share the same player and levels.
 */
package com.quadanix.multiverse.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.sounds.MultiverseSoundEvents;
import com.quadanix.multiverse.world.entity.component.UnlockedDimensionsComponent;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;
import com.quadanix.multiverse.world.level.block.entity.MultiverseBlockEntityTypes;
import com.quadanix.multiverse.world.level.block.entity.PearlStabilizerBlockEntity;
import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;

import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

/** The client-to-server payloads, sent by the local game's client and handled on the server. */
class MultiverseNetworkingTest {
    private static final MinecraftServer SERVER = TestServer.get();

    /**
     * The fixture player is the first in the player list; every helper and test assumes that
     * player exists and is the one the local client controls.
     */
    private static ServerPlayer player() {
        return SERVER.getPlayerList().getPlayers().get(0);
    }

    /** Sent by the client's player, as the local game's client sends it. */
    private static void send(CustomPacketPayload payload) {
        Minecraft.getInstance().player.connection.send(payload);
    }

    /**
     * Copies the recorded packets from index from to the end, so later sends cannot change the
     * list being asserted on; from must not exceed the current size or subList throws.
     */
    private static List<Object> sentSince(int from) {
        return List.copyOf(player().connection.getSent().subList(from, player().connection.getSent().size()));
    }

    /**
     * Counts sound packets whose event is the given one, compared by identity, so two plays of the
     * same sound give 2.
     */
    private static long sounds(List<Object> sent, SoundEvent sound) {
        return sent.stream().filter(p -> p instanceof ClientboundSoundPacket s && s.sound().value() == sound).count();
    }

    @Test
    void hopTakesThePlayerAndLeashedMobsToTheDimensionAndChargesShards() {
        ServerPlayer player = player();
        ServerLevel overworld = SERVER.overworld(), illager = SERVER.getLevel(MultiverseDimensions.ILLAGER);
        Vec3 home = player.position();
        // Two chickens stand beside the player: one gets leashed and must travel with it, the
        // other stays free and must stay behind.
        Chicken leashed = EntityType.CHICKEN.create(overworld), free = EntityType.CHICKEN.create(overworld);
        try {
            // Moving the player to x 1000.5, z 0.5 makes the arrival spot, the platform block at
            // 1000, 99, 0 and the chickens' area known, so the finally block can clear them.
            player.teleportTo(overworld, 1000.5, 100, 0.5, Set.of(), 0, 0);
            player.getInventory().setItem(9, new ItemStack(Items.AMETHYST_SHARD, 5));
            leashed.moveTo(1003.5, 100, 0.5);
            leashed.setLeashedTo(player, true);
            free.moveTo(1004.5, 100, 0.5);
            overworld.addFreshEntity(leashed);
            overworld.addFreshEntity(free);
            // Refused without a world hopper, and with one worn but fewer shards than the 2 charges.
            send(new HopWorldsMessage(MultiverseDimensions.ILLAGER));
            CuriosApi.getCuriosInventory(player).get().setStack("hands", new ItemStack(MultiverseItems.WORLD_HOPPER.get()));
            // Now the hopper is worn but slot 9 holds a single shard, one short of the two
            // charges; the assertion below covers both refusals since neither moved the player.
            player.getInventory().setItem(9, new ItemStack(Items.AMETHYST_SHARD));
            send(new HopWorldsMessage(MultiverseDimensions.ILLAGER));
            assertSame(overworld, player.level());
            player.getInventory().setItem(9, new ItemStack(Items.AMETHYST_SHARD, 5));
            // Counted after the refused attempts, so sentSince(before) holds only the successful
            // hop's packets.
            int before = player.connection.getSent().size();

            send(new HopWorldsMessage(MultiverseDimensions.ILLAGER));

            assertSame(illager, player.level());
            assertEquals(1000.5, player.getX());
            assertEquals(100, player.getY()); // on the safety platform placed below
            assertTrue(illager.getBlockState(new BlockPos(1000, 99, 0)).is(MultiverseBlocks.SAFETY_PLATFORM.get()));
            assertEquals(3, player.getInventory().getItem(9).getCount()); // the illager entry asks 2 charges
            // The leashed chicken is gone from the overworld and exactly one chicken stands within
            // 5 blocks of the player in the illager level, while the free one below is still
            // alive.
            assertTrue(leashed.isRemoved());
            List<Chicken> arrived = illager.getEntitiesOfClass(Chicken.class, player.getBoundingBox().inflate(5));
            assertEquals(1, arrived.size());
            // Still on the player's leash once the level ticks.
            illager.tick(() -> true);
            assertSame(player, arrived.get(0).getLeashHolder());
            assertFalse(free.isRemoved());
            List<Object> sent = sentSince(before);
            // The first packet after the hop must be the WIN_GAME game event, and the same hop
            // sends 2 hop sounds and a sync of the unlocked dimensions.
            assertTrue(sent.get(0) instanceof ClientboundGameEventPacket e && e.event() == ClientboundGameEventPacket.WIN_GAME);
            assertEquals(2, sounds(sent, MultiverseSoundEvents.WORLD_HOPPER_HOP.get()));
            assertTrue(sent.stream().anyMatch(p -> p instanceof UnlockedDimensionsComponent.UnlockedDimensionsSyncMessage));

            // Refused: the dimension the player is in, a dimension that does not exist, the wrong
            // direction (sent to the client, which sends nothing back).
            before = player.connection.getSent().size();
            send(new HopWorldsMessage(MultiverseDimensions.ILLAGER));
            send(new HopWorldsMessage(ResourceKey.create(Registries.DIMENSION, IntoTheMultiverse.id("nowhere"))));
            player.connection.send(new HopWorldsMessage(Level.OVERWORLD));
            assertSame(illager, player.level());
            // Only the clientbound message itself was recorded: neither refused request produced a
            // sound, a sync or any other reply.
            assertEquals(List.of(new HopWorldsMessage(Level.OVERWORLD)), sentSince(before));

            // A creative player hops for free.
            player.setGameMode(GameType.CREATIVE);
            send(new HopWorldsMessage(Level.OVERWORLD));
            assertSame(overworld, player.level());
            // Still 3 shards, so the creative hop back charged nothing.
            assertEquals(3, player.getInventory().getItem(9).getCount());

            // Charges split over two stacks are taken from both.
            player.setGameMode(GameType.SURVIVAL);
            player.getInventory().setItem(9, new ItemStack(Items.AMETHYST_SHARD));
            player.getInventory().setItem(10, new ItemStack(Items.AMETHYST_SHARD));
            send(new HopWorldsMessage(MultiverseDimensions.ILLAGER));
            assertSame(illager, player.level());
            // One shard came from each of slots 9 and 10, making up the 2 charges.
            assertTrue(player.getInventory().getItem(9).isEmpty() && player.getInventory().getItem(10).isEmpty());
        } finally {
            player.setGameMode(GameType.SURVIVAL);
            CuriosApi.getCuriosInventory(player).get().setStack("hands", ItemStack.EMPTY);
            player.getInventory().setItem(9, ItemStack.EMPTY);
            player.getInventory().setItem(10, ItemStack.EMPTY);
            // Discards every chicken in a 20-block cube around the chickens' spawn in both levels,
            // which covers the one that arrived with the player.
            for (ServerLevel level : List.of(overworld, illager)) for (Chicken c : level.getEntitiesOfClass(Chicken.class, AABB.ofSize(new Vec3(1003, 100, 0), 20, 20, 20))) c.discard();
            // Flag 3 updates neighbours and sends the change to clients; these calls clear the y
            // 99 blocks under the arrival columns of the player and the leashed chicken.
            illager.setBlock(new BlockPos(1000, 99, 0), Blocks.AIR.defaultBlockState(), 3);
            illager.setBlock(new BlockPos(1003, 99, 0), Blocks.AIR.defaultBlockState(), 3);
            overworld.setBlock(new BlockPos(1000, 99, 0), Blocks.AIR.defaultBlockState(), 3);
            // Returns the player to where it started so other tests find it in place.
            player.teleportTo(overworld, home.x, home.y, home.z, Set.of(), 0, 0);
        }
    }

    @Test
    void failedHopPlaysTheFailSoundToThePlayer() {
        // The fail payload must produce exactly one packet back to the sender, the fail sound.
        int before = player().connection.getSent().size();
        send(new FailWorldHopMessage());
        assertEquals(1, sounds(sentSince(before), MultiverseSoundEvents.WORLD_HOPPER_FAIL.get()));
        assertEquals(1, sentSince(before).size());
        // Sent to the client instead: ignored there, so nothing follows it.
        before = player().connection.getSent().size();
        player().connection.send(new FailWorldHopMessage());
        assertEquals(1, sentSince(before).size());
    }

    @Test
    void stabilizePearlStartsTheRunThatThePlayersOpenStabilizerMenuAllows() {
        ServerPlayer player = player();
        ServerLevel level = player.serverLevel();
        // The stabilizer sits a short distance from where the player is put at z 6.5, so the
        // player can open its menu below.
        BlockPos pos = new BlockPos(1000, 100, 4);
        Vec3 home = player.position();
        level.setBlock(pos, MultiverseBlocks.PEARL_STABILIZER.get().defaultBlockState(), 3);
        try {
            player.teleportTo(level, 1000.5, 100, 6.5, Set.of(), 0, 0);
            PearlStabilizerBlockEntity stabilizer = level.getBlockEntity(pos, MultiverseBlockEntityTypes.PEARL_STABILIZER.get()).orElseThrow();
            // Slot 0 takes a dimensional pearl and slot 1 eight copper ingots, the inputs offered
            // to the run.
            stabilizer.setItem(0, new ItemStack(MultiverseItems.DIMENSIONAL_PEARL.get()));
            stabilizer.setItem(1, new ItemStack(Items.COPPER_INGOT, 8));
            // The output, time and free copper that the payload names are not the server's to take:
            // with no stabilizer menu open nothing starts, and with one open the run is its own.
            StabilizePearlMessage claim = new StabilizePearlMessage(new ItemStack(Items.EMERALD, 64), 1, true, pos);
            send(claim);
            assertTrue(stabilizer.output.isEmpty());
            assertEquals(0, stabilizer.stabilizingTotalTime);
            // Using the block state as a main-hand click on its top face opens the stabilizer's
            // menu for the player, which the next send depends on.
            level.getBlockState(pos).use(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
            send(claim);
            // After the second send the output is one dimensional pearl, not the claimed emeralds,
            // tagged with the overworld as target, with a total time of 62 instead of 1 and the
            // copper cost still charged.
            assertTrue(stabilizer.output.is(MultiverseItems.DIMENSIONAL_PEARL.get()) && stabilizer.output.getCount() == 1);
            assertEquals("minecraft:overworld", stabilizer.output.getTag().getString("TargetDimension"));
            assertEquals(62, stabilizer.stabilizingTotalTime);
            assertFalse(stabilizer.negateCopperCost);
        } finally {
            // The menu is closed before the block is removed, and the player is returned to where
            // it started.
            player.closeContainer();
            level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
            player.teleportTo(level, home.x, home.y, home.z, Set.of(), 0, 0);
        }
    }
}
