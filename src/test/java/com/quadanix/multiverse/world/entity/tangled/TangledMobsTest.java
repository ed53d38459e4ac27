/*
 * Exercises the firefly, glare and hedgehog mobs on the live test server's overworld with its
 * first connected player. Each test builds a small scene at its own x coordinate near z 5400.5
 * through the spawn helper, which lays a stone floor under the mob before adding it. Tests borrow
 * the shared player by moving it or changing its held item or health, and most put these back in
 * finally blocks so later tests find it as before. A stone block three above a spot darkens it,
 * and lava placed in the spot lights it.
 */
package com.quadanix.multiverse.world.entity.tangled;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.quadanix.multiverse.world.item.MultiverseItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/**
 * Fireflies live in the dark and go into jars, glares turn grumpy in the dark and tell nearby players, hedgehogs share
 * their group's colour and prick players.
 */
class TangledMobsTest {
    /**
     * Both fields are read once when the class loads, so the test server must already be running
     * with at least one player connected; get(0) throws otherwise.
     */
    private static final ServerLevel LEVEL = TestServer.get().overworld();
    private static final ServerPlayer PLAYER = TestServer.get().getPlayerList().getPlayers().get(0);

    /**
     * Creates a mob of the given type at (x, 100, 5400.5), puts stone under its block position and
     * adds it to the level; the caller owns the live mob and must discard it.
     */
    private static <T extends Entity> T spawn(EntityType<T> type, double x) {
        T entity = type.create(LEVEL);
        entity.moveTo(x, 100, 5400.5);
        // moveTo has to run first, since blockPosition() reflects the entity's position only after
        // it is set.
        LEVEL.setBlockAndUpdate(entity.blockPosition().below(), Blocks.STONE.defaultBlockState());
        LEVEL.addFreshEntity(entity);
        return entity;
    }

    @Test
    void bottlesCatchFirefliesIntoJarsOfAtMostSix() {
        // Remembered so the finally block can give the player back what it held.
        ItemStack held = PLAYER.getMainHandItem();
        try {
            Firefly firefly = spawn(MultiverseEntityTypes.FIREFLY.get(), 5000.5);
            // A glass bottle used on a firefly is expected to turn into a firefly jar holding 1,
            // with the firefly removed.
            PLAYER.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.GLASS_BOTTLE));
            firefly.interact(PLAYER, InteractionHand.MAIN_HAND);
            ItemStack jar = PLAYER.getMainHandItem();
            assertTrue(jar.is(MultiverseItems.FIREFLY_JAR.get()));
            // The jar's fill is a byte named Count in the stack's tag.
            assertEquals(1, jar.getTag().getByte("Count"));
            assertTrue(firefly.isRemoved());

            // The second catch goes into the jar now in hand, so Count rises from 1 to 2 on that
            // same stack object.
            Firefly second = spawn(MultiverseEntityTypes.FIREFLY.get(), 5000.5);
            second.interact(PLAYER, InteractionHand.MAIN_HAND);
            assertEquals(2, jar.getTag().getByte("Count"));
            // Forcing Count to 6 sets up the full case: the third catch must leave Count at 6 and
            // the firefly alive, so the test discards it by hand.
            jar.getTag().putByte("Count", (byte) 6);
            Firefly third = spawn(MultiverseEntityTypes.FIREFLY.get(), 5000.5);
            third.interact(PLAYER, InteractionHand.MAIN_HAND);
            assertEquals(6, jar.getTag().getByte("Count"));
            assertFalse(third.isRemoved());
            third.discard();
        } finally {
            PLAYER.setItemInHand(InteractionHand.MAIN_HAND, held);
        }
    }

    @Test
    void glaresAreGrumpyInTheDarkAndAwardTheirAdvancementToPlayersNearby() {
        Glare glare = spawn(MultiverseEntityTypes.GLARE.get(), 5020.5);
        BlockPos at = glare.blockPosition();
        // Stone three blocks above the glare's own block shades it.
        LEVEL.setBlockAndUpdate(at.above(3), Blocks.STONE.defaultBlockState());
        Vec3 home = PLAYER.position();
        // The player is 20 blocks east during the tick and moved back afterwards; it must still
        // receive the advancement, so the glare's reach covers that distance.
        PLAYER.moveTo(5040.5, 100, 5400.5);
        glare.tick();
        PLAYER.moveTo(home);
        assertTrue(glare.isGrumpy());
        // The award is checked through the criterion named custom under the tangled/glare
        // advancement id.
        assertTrue(PLAYER.getAdvancements().getAwarded(IntoTheMultiverse.id("tangled/glare")).contains("custom"));
        // Lava in the glare's own block lights it, and one further tick must clear the grumpy
        // state.
        LEVEL.setBlockAndUpdate(at, Blocks.LAVA.defaultBlockState());
        glare.tick();
        assertFalse(glare.isGrumpy());
        glare.discard();
    }

    @Test
    void firefliesSpawnOnlyInTheDark() {
        // Spawn rules are checked directly with no mob: the stone floor and the roof three above
        // make a dark spot, and lava in the spot itself makes it lit.
        BlockPos at = new BlockPos(5080, 100, 5400);
        LEVEL.setBlockAndUpdate(at.below(), Blocks.STONE.defaultBlockState());
        LEVEL.setBlockAndUpdate(at.above(3), Blocks.STONE.defaultBlockState());
        assertTrue(SpawnPlacements.checkSpawnRules(MultiverseEntityTypes.FIREFLY.get(), LEVEL, MobSpawnType.NATURAL, at, LEVEL.random));
        LEVEL.setBlockAndUpdate(at, Blocks.LAVA.defaultBlockState());
        assertFalse(SpawnPlacements.checkSpawnRules(MultiverseEntityTypes.FIREFLY.get(), LEVEL, MobSpawnType.NATURAL, at, LEVEL.random));
    }

    @Test
    void hedgehogsAreTemptedByAPlayerHoldingBerries() {
        Hedgehog hedgehog = spawn(MultiverseEntityTypes.HEDGEHOG.get(), 5100.5);
        ItemStack held = PLAYER.getMainHandItem();
        Vec3 home = PLAYER.position();
        // Six blocks east of the hedgehog; with nothing tempting in hand the first tick must leave
        // its navigation idle.
        PLAYER.moveTo(5106.5, 100, 5400.5);
        try {
            hedgehog.tick();
            assertTrue(hedgehog.getNavigation().isDone());
            // Glow berries in the main hand must start a path on the next tick.
            PLAYER.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.GLOW_BERRIES));
            hedgehog.tick();
            assertFalse(hedgehog.getNavigation().isDone());
        } finally {
            PLAYER.setItemInHand(InteractionHand.MAIN_HAND, held);
            PLAYER.moveTo(home);
            hedgehog.discard();
        }
    }

    @Test
    void hedgehogsOfAGroupShareTheirVariantAndPrickPlayersOncePerInvulnerability() {
        // Two hedgehogs at one spot; the first finalizeSpawn gets null group data and returns the
        // group it made, which is then passed to the second so both must get the same type.
        Hedgehog first = spawn(MultiverseEntityTypes.HEDGEHOG.get(), 5060.5), second = spawn(MultiverseEntityTypes.HEDGEHOG.get(), 5060.5);
        SpawnGroupData group = first.finalizeSpawn(LEVEL, LEVEL.getCurrentDifficultyAt(first.blockPosition()), MobSpawnType.NATURAL, null, null);
        second.finalizeSpawn(LEVEL, LEVEL.getCurrentDifficultyAt(first.blockPosition()), MobSpawnType.NATURAL, group, null);
        assertSame(first.getHedgehogType(), second.getHedgehogType());
        second.discard();

        Vec3 home = PLAYER.position();
        float health = PLAYER.getHealth();
        // The player stands on the remaining hedgehog's spot so it can prick them.
        PLAYER.moveTo(5060.5, 100, 5400.5);
        try {
            // Two ticks yet only 2 health lost: the expected value allows one prick, as the second
            // tick comes while the player is still invulnerable from the first.
            first.tick();
            first.tick();
            assertEquals(health - 2, PLAYER.getHealth());
        } finally {
            PLAYER.moveTo(home);
            PLAYER.setHealth(health);
            // invulnerableTime is cleared so the prick's invulnerability does not carry into other
            // tests that hurt the player.
            PLAYER.invulnerableTime = 0;
            first.discard();
        }
    }
}
