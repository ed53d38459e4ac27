/*
 * Checks the mod's thrown projectiles by dropping each one straight onto a mob, the player or a
 * block in the shared overworld and ticking it once. Each test then reads health, effects, fire,
 * blocks or dropped items. Tests use separate x and z spots. In finally they discard their mobs,
 * clear the blocks they placed and restore the shared player's state.
 */
package com.quadanix.multiverse.world.entity.projectile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.world.effect.MultiverseMobEffects;
import com.quadanix.multiverse.world.entity.CalciteGolem;
import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/**
 * The moss ball, water ball, blazing lantern and slingshot shots, each ticked into what it hits.
 */
class ThrownProjectilesTest {
    private static final ServerPlayer PLAYER = TestServer.get().getPlayerList().getPlayers().get(0);
    private static final ServerLevel LEVEL = TestServer.get().overworld();

    /** Drops the projectile straight down from (x, 102.5, z) and ticks it once, as its level does. */
    private static <T extends ThrowableItemProjectile> T drop(T projectile, double x, double z) {
        // Starting at 102.5 and falling one block per tick, a single tick reaches a mob standing
        // at y 101 or the top face of a block at y 101.
        projectile.setPos(x, 102.5, z);
        projectile.setDeltaMovement(0, -1, 0);
        projectile.tick();
        return projectile;
    }

    /** A golem standing at (x, 101, z). */
    private static CalciteGolem golem(double x, double z) {
        // Added to the level so projectiles can strike it; each caller discards it in finally.
        CalciteGolem golem = MultiverseEntityTypes.CALCITE_GOLEM.get().create(LEVEL);
        golem.moveTo(x, 101, z);
        LEVEL.addFreshEntity(golem);
        return golem;
    }

    private static void stone(BlockPos... positions) {
        for (BlockPos pos : positions) LEVEL.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
    }

    private static void clear(int x, int z) {
        // Removes every block in a 5 by 5 area from y 100 to 103 around (x, z). That covers the
        // stone, campfire, fire and lantern flames these tests place.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(x - 2, 100, z - 2), new BlockPos(x + 2, 103, z + 2))) LEVEL.removeBlock(pos, false);
    }

    @Test
    void aMossBallDealsTwoDamageMossesPlayersAndEndsOnAnyHit() {
        CalciteGolem golem = golem(4000.5, 4200.5);
        Vec3 start = PLAYER.position();
        float health = PLAYER.getHealth();
        PLAYER.moveTo(4002.5, 101, 4200.5);
        // Three targets in a row: the golem, the player two blocks east and a stone block two
        // blocks further.
        stone(new BlockPos(4004, 101, 4200));
        try {
            assertTrue(drop(new MossBall(LEVEL, 0, 0, 0), 4000.5, 4200.5).isRemoved());
            // The golem loses 2 health but gets no mossed effect.
            assertEquals(golem.getMaxHealth() - 2, golem.getHealth());
            assertFalse(golem.hasEffect(MultiverseMobEffects.MOSSED.get()));
            assertTrue(drop(new MossBall(LEVEL, 0, 0, 0), 4002.5, 4200.5).isRemoved());
            assertEquals(health - 2, PLAYER.getHealth());
            // The player also loses 2 health and is mossed for 80 ticks.
            assertEquals(80, PLAYER.getEffect(MultiverseMobEffects.MOSSED.get()).getDuration());
            // A block hit removes the ball as well.
            assertTrue(drop(new MossBall(LEVEL, 0, 0, 0), 4004.5, 4200.5).isRemoved());
        } finally {
            golem.discard();
            PLAYER.removeEffect(MultiverseMobEffects.MOSSED.get());
            PLAYER.setHealth(health);
            // Zeroing invulnerableTime and hurtTime clears the shared player's after-hit state, so
            // damage in later tests is not absorbed.
            PLAYER.invulnerableTime = PLAYER.hurtTime = 0;
            PLAYER.moveTo(start);
            clear(4004, 4200);
        }
    }

    @Test
    void aWaterBallHurtsAWaterSensitiveMobPutsItOutAndEnds() {
        SnowGolem golem = EntityType.SNOW_GOLEM.create(LEVEL);
        golem.moveTo(4000.5, 101, 4500.5);
        LEVEL.addFreshEntity(golem);
        // Set burning so that the water ball's extinguishing can be checked.
        golem.setSecondsOnFire(5);
        try {
            assertTrue(drop(new WaterBall(LEVEL, PLAYER), 4000.5, 4500.5).isRemoved());
            assertEquals(golem.getMaxHealth() - 3, golem.getHealth());
            assertFalse(golem.isOnFire());
        } finally {
            golem.discard();
        }
    }

    @Test
    void aWaterBallDousesCampfiresAndRemovesFireAroundTheBlockItHits() {
        // The campfire and the fire each sit one block diagonally from the struck stone at (4010,
        // 101, 4500).
        BlockPos campfire = new BlockPos(4009, 100, 4501), fire = new BlockPos(4011, 102, 4499);
        stone(new BlockPos(4010, 101, 4500));
        LEVEL.setBlockAndUpdate(campfire, Blocks.CAMPFIRE.defaultBlockState());
        LEVEL.setBlockAndUpdate(fire, Blocks.FIRE.defaultBlockState());
        try {
            assertTrue(drop(new WaterBall(LEVEL, PLAYER), 4010.5, 4500.5).isRemoved());
            assertFalse(LEVEL.getBlockState(campfire).getValue(BlockStateProperties.LIT));
            assertTrue(LEVEL.getBlockState(fire).isAir());
        } finally {
            clear(4010, 4500);
        }
    }

    @Test
    void aWaterBallPutsOutBurningEntitiesAroundTheBlockButNotItsThrower() {
        stone(new BlockPos(4020, 101, 4500));
        CalciteGolem golem = golem(4019.5, 4500.5);
        golem.setSecondsOnFire(5);
        Vec3 start = PLAYER.position();
        // The golem stands half a block west of the struck stone and the player one block east,
        // and both are burning.
        PLAYER.moveTo(4021.5, 101, 4500.5);
        PLAYER.setSecondsOnFire(5);
        try {
            assertTrue(drop(new WaterBall(LEVEL, PLAYER), 4020.5, 4500.5).isRemoved());
            assertFalse(golem.isOnFire());
            // The thrower is left burning even though it stands about as close to the impact as
            // the golem does.
            assertTrue(PLAYER.isOnFire());
        } finally {
            golem.discard();
            PLAYER.clearFire();
            PLAYER.moveTo(start);
            clear(4020, 4500);
        }
    }

    @Test
    void aBlazingLanternSetsFireToTheReplaceableCellsOfItsPattern() {
        stone(new BlockPos(4000, 101, 4600), new BlockPos(4002, 102, 4600));
        try {
            assertTrue(drop(new ThrownBlazingLantern(LEVEL, 0, 0, 0), 4000.5, 4600.5).isRemoved());
            // The centre is the space above the struck top face. The stone under it and the stone
            // two steps east stay; the 13 other cells burn.
            int fires = 0;
            // Counts fire across a 5 by 5 by 4 box around the centre; exactly 13 cells must be
            // burning.
            for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(3998, 100, 4598), new BlockPos(4002, 103, 4602))) if (LEVEL.getBlockState(pos).is(Blocks.FIRE)) fires++;
            assertEquals(13, fires);
            // Spot checks the cell right above the centre at y 103, and a diagonal cell at the
            // centre's own height of 102.
            assertTrue(LEVEL.getBlockState(new BlockPos(4000, 103, 4600)).is(Blocks.FIRE) && LEVEL.getBlockState(new BlockPos(4001, 102, 4601)).is(Blocks.FIRE));
        } finally {
            clear(4000, 4600);
        }
    }

    @Test
    void aSlingshotPelletDealsItsDamageAndDropsItsAmmo() {
        CalciteGolem golem = golem(4000.5, 4300.5);
        stone(new BlockPos(4002, 101, 4300));
        try {
            // Gold nugget ammo, damage 4 and the flag set to true, as the getDamage and
            // spawnsOnImpact checks below confirm.
            SlingshotProjectile pellet = drop(new SlingshotProjectile(PLAYER, LEVEL, new ItemStack(Items.GOLD_NUGGET), 4, true), 4000.5, 4300.5);
            assertTrue(pellet.isRemoved());
            assertEquals(golem.getMaxHealth() - 4, golem.getHealth());
            // The pellet takes its name from the display name of its ammo stack.
            assertEquals(new ItemStack(Items.GOLD_NUGGET).getDisplayName(), pellet.getName());
            List<ItemEntity> items = LEVEL.getEntitiesOfClass(ItemEntity.class, new AABB(3999, 100, 4299, 4004, 104, 4302));
            assertEquals(1, items.size());
            assertTrue(items.get(0).getItem().is(Items.GOLD_NUGGET));
            // The dropped nugget is discarded so that the next check starts from no items in the
            // box.
            items.get(0).discard();
            // A pellet that keeps its ammo ends on the block and leaves nothing behind.
            assertTrue(drop(new SlingshotProjectile(PLAYER, LEVEL, new ItemStack(Items.STONE_BUTTON), 1, false), 4002.5, 4300.5).isRemoved());
            assertEquals(List.of(), LEVEL.getEntitiesOfClass(ItemEntity.class, new AABB(3999, 100, 4299, 4004, 104, 4302)));

            SlingshotProjectile loaded = new SlingshotProjectile(MultiverseEntityTypes.SLINGSHOT_PROJECTILE.get(), LEVEL);
            // Saving the used pellet and loading the tag into a new one must keep its damage, flag
            // and ammo item.
            loaded.load(pellet.saveWithoutId(new CompoundTag()));
            assertTrue(loaded.getDamage() == 4 && loaded.spawnsOnImpact() && loaded.getItem().is(Items.GOLD_NUGGET));
        } finally {
            golem.discard();
            clear(4002, 4300);
        }
    }

    @Test
    void aSlimeShotBouncesOffBlocksUntilItsLifespanEndsAndBreaksOnAnEntity() {
        stone(new BlockPos(4000, 101, 4400));
        CalciteGolem golem = golem(4002.5, 4400.5);
        try {
            // Dropped onto stone, the slime shot bounces: after one tick it is above its start,
            // rising faster than 0.45, and still alive.
            SlingshotSlimeBall ball = drop(new SlingshotSlimeBall(PLAYER, LEVEL, new ItemStack(Items.SLIME_BALL), 1.5, 40), 4000.5, 4400.5);
            assertFalse(ball.isRemoved());
            assertTrue(ball.getY() > 102.5 && ball.getDeltaMovement().y > 0.45);
            SlingshotSlimeBall old = new SlingshotSlimeBall(PLAYER, LEVEL, new ItemStack(Items.SLIME_BALL), 1.5, 40);
            // A tickCount of 41 puts the same shot past the 40 it was given, so it is removed on
            // hitting the stone instead of bouncing.
            old.tickCount = 41;
            assertTrue(drop(old, 4000.5, 4400.5).isRemoved());

            // A magma cream shot built without those two arguments hits the golem for 4 and sets
            // it on fire.
            assertTrue(drop(new SlingshotSlimeBall(PLAYER, LEVEL, new ItemStack(Items.MAGMA_CREAM)), 4002.5, 4400.5).isRemoved());
            assertEquals(golem.getMaxHealth() - 4, golem.getHealth());
            assertTrue(golem.isOnFire());
        } finally {
            golem.discard();
            clear(4000, 4400);
        }
    }
}
