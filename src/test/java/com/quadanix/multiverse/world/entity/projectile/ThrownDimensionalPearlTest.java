/*
 * Throws dimensional pearls in the shared test server by building each one with a straight-down
 * motion and ticking it once. It then checks where the thrower or the struck mob ends up and how
 * the landing y is chosen. On a block hit the owner travels; on an entity hit the struck mob does,
 * and a mob owner only moves to the pearl. Arrival x and z are the pearl's, scaled between
 * dimensions. Tests that move the shared player return it in finally, and the blocks placed for a
 * test are removed afterwards.
 */
package com.quadanix.multiverse.world.entity.projectile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.core.particles.MultiverseParticleTypes;
import com.quadanix.multiverse.core.registries.MultiverseRegistries;
import com.quadanix.multiverse.sounds.MultiverseSoundEvents;
import com.quadanix.multiverse.world.entity.CalciteGolem;
import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;
import com.quadanix.multiverse.world.level.block.SafetyPlatformBlock;

import java.io.PrintStream;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/**
 * The dimensional pearl sends its thrower (block hit) or its target (entity hit) to another
 * dimension and lands them on a safe Y.
 */
class ThrownDimensionalPearlTest {
    private static final MinecraftServer SERVER = TestServer.get();
    private static final ServerPlayer PLAYER = SERVER.getPlayerList().getPlayers().get(0);
    /**
     * The nether must be loaded by TestServer, since getLevel gives null for a dimension the
     * server does not hold.
     */
    private static final ServerLevel OVERWORLD = SERVER.overworld(), NETHER = SERVER.getLevel(Level.NETHER);

    /** A pearl falling straight down from (x, y, z) in level, thrown by owner (or nobody), aimed at target if given. */
    private static ThrownDimensionalPearl pearl(ServerLevel level, ServerPlayer owner, String target, double x, double y, double z) {
        // With an owner, the thrower constructor is used; with none, the bare entity-type
        // constructor is used and the pearl has no owner.
        ThrownDimensionalPearl pearl = owner != null ? new ThrownDimensionalPearl(level, owner) : new ThrownDimensionalPearl(MultiverseEntityTypes.DIMENSIONAL_PEARL.get(), level);
        ItemStack stack = new ItemStack(MultiverseItems.DIMENSIONAL_PEARL.get());
        // Without a target, the stack carries no TargetDimension entry, which the untargeted test
        // relies on.
        if (target != null) stack.getOrCreateTag().putString("TargetDimension", target);
        pearl.setItem(stack);
        pearl.setPos(x, y, z);
        // Moving down one block per tick, the pearl reaches the block or mob just below its start
        // in a single tick.
        pearl.setDeltaMovement(0, -1, 0);
        return pearl;
    }

    private static void home(Vec3 at) {
        // teleportTo also changes level, so this brings the player back even from another
        // dimension, which moveTo would not.
        PLAYER.teleportTo(OVERWORLD, at.x, at.y, at.z, 0, 0);
    }

    @Test
    void blockHitSendsTheThrowerToTheScaledPearlColumn() {
        OVERWORLD.setBlockAndUpdate(new BlockPos(4000, 100, 4000), Blocks.STONE.defaultBlockState());
        // The nether stone sits in the scaled column 4000.5 / 8 = 500.0625, so its top at y 61 is
        // the player's floor on arrival.
        NETHER.setBlockAndUpdate(new BlockPos(500, 60, 500), Blocks.STONE.defaultBlockState());
        Vec3 start = PLAYER.position();
        float health = PLAYER.getHealth();
        // Counts the packets already sent, so only those sent by the throw are searched below.
        int sent = PLAYER.connection.getSent().size();
        // The thrower has been falling for 12 ticks (5.8 blocks, 3 damage on landing) when the pearl lands.
        TestServer.putAbove(PLAYER, new BlockPos(4010, 60, 4010), 40);
        for (int i = 0; i < 12; i++) PLAYER.tick();
        try {
            ThrownDimensionalPearl pearl = pearl(OVERWORLD, PLAYER, "minecraft:the_nether", 4000.5, 101.5, 4000.5);
            pearl.tick();
            assertTrue(pearl.isRemoved());
            // The overworld-to-nether scale is 1/8; the player lands on the nether floor under the pearl's column.
            assertSame(NETHER, PLAYER.level());
            // Both x and z are 4000.5 / 8 = 500.0625, and y 61 is the top face of the nether stone
            // at y 60.
            assertEquals(new Vec3(4000.5 / 8, 61, 4000.5 / 8), PLAYER.position());
            // Among packets sent after the count, one must be the mod's unstable hop sound at the
            // player's new x, and another must carry the pearl particle type.
            assertTrue(PLAYER.connection.getSent().subList(sent, PLAYER.connection.getSent().size()).stream().anyMatch(p -> p instanceof ClientboundSoundPacket s && s.sound().value() == MultiverseSoundEvents.PLAYER_HOP_UNSTABLE.get() && s.x() == PLAYER.getX()), "arrival sound");
            assertTrue(PLAYER.connection.getSent().subList(sent, PLAYER.connection.getSent().size()).stream().anyMatch(p -> p instanceof ClientboundLevelParticlesPacket l && l.particle() == MultiverseParticleTypes.DIMENSIONAL_PEARL.get()), "pearl particles");
            // The pearl took the fall away: the player lands on the nether floor unhurt.
            PLAYER.tick();
            assertTrue(PLAYER.onGround());
            assertEquals(health, PLAYER.getHealth());
        } finally {
            // Cleanup runs even if an assertion fails: the player is sent home and the three
            // blocks this test relies on are removed.
            home(start);
            OVERWORLD.removeBlock(new BlockPos(4010, 60, 4010), false);
            OVERWORLD.removeBlock(new BlockPos(4000, 100, 4000), false);
            NETHER.removeBlock(new BlockPos(500, 60, 500), false);
        }
    }

    @Test
    void entityHitCopiesAMobIntoTheTargetDimension() {
        CalciteGolem golem = MultiverseEntityTypes.CALCITE_GOLEM.get().create(OVERWORLD);
        golem.moveTo(4020.5, 100, 4020.5);
        OVERWORLD.addFreshEntity(golem);
        NETHER.setBlockAndUpdate(new BlockPos(502, 40, 502), Blocks.STONE.defaultBlockState());
        try {
            // The pearl starts two blocks above the golem and has no owner, so only the struck
            // golem travels.
            ThrownDimensionalPearl pearl = pearl(OVERWORLD, null, "minecraft:the_nether", 4020.5, 102, 4020.5);
            pearl.tick();
            // The overworld golem is removed, and exactly one copy must stand on the nether stone.
            assertTrue(pearl.isRemoved() && golem.isRemoved());
            // The box is the single block above the nether stone at (502, 40, 502), the column of
            // 4020.5 / 8 = 502.5625.
            List<CalciteGolem> copies = NETHER.getEntitiesOfClass(CalciteGolem.class, new AABB(new BlockPos(502, 41, 502)));
            assertEquals(1, copies.size());
            assertEquals(new Vec3(4020.5 / 8, 41, 4020.5 / 8), copies.get(0).position());
            copies.get(0).discard();
        } finally {
            NETHER.removeBlock(new BlockPos(502, 40, 502), false);
        }
    }

    @Test
    void freeYClimbsOutOfBlocksAndLavaAndBuildsPlatformsOverVoidAndLava() {
        // Column 4030 gets stone from y 60 to 62. Column 4032 gets a stone floor at 60 under lava
        // from 61 to 63. Column 4034 gets nothing.
        for (int y = 60; y <= 62; y++) OVERWORLD.setBlockAndUpdate(new BlockPos(4030, y, 4030), Blocks.STONE.defaultBlockState());
        OVERWORLD.setBlockAndUpdate(new BlockPos(4032, 60, 4030), Blocks.STONE.defaultBlockState());
        for (int y = 61; y <= 63; y++) OVERWORLD.setBlockAndUpdate(new BlockPos(4032, y, 4030), Blocks.LAVA.defaultBlockState());
        try {
            // Starting inside the stone at y 61, getFreeY climbs to 63, just above the top stone
            // at 62. Starting in the air at 90, it comes down to the same 63.
            assertEquals(63, ThrownDimensionalPearl.getFreeY(OVERWORLD, new BlockPos(4030, 61, 4030)));
            assertEquals(63, ThrownDimensionalPearl.getFreeY(OVERWORLD, new BlockPos(4030, 90, 4030)));
            // Arriving above a lava lake lands on a platform on the lava, not on the lake's floor.
            assertEquals(64, ThrownDimensionalPearl.getFreeY(OVERWORLD, new BlockPos(4032, 70, 4030)));
            // The platform takes the top lava cell at 63 and records lava as its decay block, so
            // the arrival is the cell above it, at 64.
            assertEquals(SafetyPlatformBlock.DecayBlock.LAVA, OVERWORLD.getBlockState(new BlockPos(4032, 63, 4030)).getValue(SafetyPlatformBlock.DECAY_BLOCK));
            // In the empty column the arrival stays at 80, on a platform built at 79 that records
            // air as its decay block.
            assertEquals(80, ThrownDimensionalPearl.getFreeY(OVERWORLD, new BlockPos(4034, 80, 4030)));
            assertEquals(SafetyPlatformBlock.DecayBlock.AIR, OVERWORLD.getBlockState(new BlockPos(4034, 79, 4030)).getValue(SafetyPlatformBlock.DECAY_BLOCK));
        } finally {
            // Clears columns 4030, 4032 and 4034 from y 60 to 79, which covers the stone, the lava
            // and both platforms.
            for (int x = 4030; x <= 4034; x += 2) for (int y = 60; y <= 79; y++) OVERWORLD.removeBlock(new BlockPos(x, y, 4030), false);
        }
    }

    @Test
    void aPearlToTheEndLandsItsThrowerOnTopOfTheIslandsInItsColumn() {
        ServerLevel end = SERVER.getLevel(Level.END);
        OVERWORLD.setBlockAndUpdate(new BlockPos(4070, 100, 4070), Blocks.STONE.defaultBlockState());
        end.setBlockAndUpdate(new BlockPos(4070, 120, 4070), Blocks.STONE.defaultBlockState());
        // The end column gets two blocks, at y 95 and y 120, and the arrival must be on the higher
        // one.
        end.setBlockAndUpdate(new BlockPos(4070, 95, 4070), Blocks.STONE.defaultBlockState());
        Vec3 start = PLAYER.position();
        // Standing five blocks east of the pearl keeps the player out of its path, so the pearl
        // hits the stone and carries its owner.
        PLAYER.moveTo(4075.5, 101, 4070.5);
        try {
            pearl(OVERWORLD, PLAYER, "minecraft:the_end", 4070.5, 101.5, 4070.5).tick();
            // The end's generator holds island settings, so the arrival is over the top block, not the floor under the pearl.
            assertSame(end, PLAYER.level());
            // The end keeps the overworld x and z of 4070.5 unscaled, and y 121 is the top face of
            // the stone at 120.
            assertEquals(new Vec3(4070.5, 121, 4070.5), PLAYER.position());
        } finally {
            home(start);
            OVERWORLD.removeBlock(new BlockPos(4070, 100, 4070), false);
            end.removeBlock(new BlockPos(4070, 120, 4070), false);
            end.removeBlock(new BlockPos(4070, 95, 4070), false);
        }
    }

    @Test
    void anUntargetedPearlPicksAnotherDimensionAndATargetedOneNeedsNoPool() {
        Vec3 start = PLAYER.position();
        PLAYER.moveTo(4040.5, 101, 4040.5);
        OVERWORLD.setBlockAndUpdate(new BlockPos(4040, 100, 4040), Blocks.STONE.defaultBlockState());
        try {
            // With no TargetDimension on the stack, the pearl still sends the thrower away, to
            // some level other than the overworld.
            pearl(OVERWORLD, PLAYER, null, 4040.5, 101.5, 4040.5).tick();
            assertNotSame(OVERWORLD, PLAYER.level());
            // Removes the block under the player's arrival spot in the picked dimension.
            PLAYER.serverLevel().removeBlock(PLAYER.blockPosition().below(), false);
        } finally {
            home(start);
            OVERWORLD.removeBlock(new BlockPos(4040, 100, 4040), false);
        }

        // A server whose world identifications are empty still honours a pearl's target.
        MinecraftServer bare = new MinecraftServer(new RegistryAccess.ImmutableRegistryAccess(List.of(new MappedRegistry<>(MultiverseRegistries.WORLD_IDENTIFICATION))), new PrintStream(PrintStream.nullOutputStream()));
        // Both levels on the bare server reuse the overworld's dimension type, keyed as overworld
        // and end.
        ServerLevel from = bare.createLevel(Level.OVERWORLD, OVERWORLD.dimensionTypeRegistration(), 0), to = bare.createLevel(Level.END, OVERWORLD.dimensionTypeRegistration(), 0);
        CalciteGolem golem = MultiverseEntityTypes.CALCITE_GOLEM.get().create(from);
        golem.moveTo(0.5, 100, 0.5);
        from.addFreshEntity(golem);
        pearl(from, null, "minecraft:the_end", 0.5, 102, 0.5).tick();
        // The arrival y is not fixed on this bare server, so the copy is looked for in a tall box
        // over the end's origin column.
        assertEquals(1, to.getEntitiesOfClass(CalciteGolem.class, new AABB(-1, -100, -1, 2, 200, 2)).size());
    }

    @Test
    void aMobOwnerOnlyMovesToThePearlAndADeadPlayerOwnerDropsIt() {
        CalciteGolem golem = MultiverseEntityTypes.CALCITE_GOLEM.get().create(OVERWORLD);
        golem.moveTo(4060.5, 101, 4050.5);
        OVERWORLD.setBlockAndUpdate(new BlockPos(4050, 100, 4050), Blocks.STONE.defaultBlockState());
        // The first pearl falls onto stone ten blocks west of the golem. The second starts at y
        // 200, high above every placed block, with the player as owner.
        ThrownDimensionalPearl pearl = pearl(OVERWORLD, null, "minecraft:the_nether", 4050.5, 101.5, 4050.5), orphan = pearl(OVERWORLD, PLAYER, null, 4050.5, 200, 4050.5);
        // The golem replaces the null owner given by pearl(), so the block hit is treated as a
        // mob's throw.
        pearl.setOwner(golem);
        pearl.tick();
        OVERWORLD.removeBlock(new BlockPos(4050, 100, 4050), false);
        assertSame(OVERWORLD, golem.level());
        // The mob owner is moved to the pearl's hit point but stays in the overworld despite the
        // nether target.
        assertEquals(new Vec3(4050.5, 101.5, 4050.5), golem.position());
        // With the shared player at 0 health, ticking the player-owned pearl must remove it; full
        // health is restored in finally.
        PLAYER.setHealth(0);
        try {
            orphan.tick();
            assertTrue(orphan.isRemoved());
        } finally {
            PLAYER.setHealth(PLAYER.getMaxHealth());
        }
    }
}
