/*
 * Builds sparkfish navigations and reads private fields by reflection to check that the
 * constructor's breaching flag reaches the swim node evaluator. It then places lava with stone
 * above it to check which cells count as stable destinations.
 */
package com.quadanix.multiverse.world.entity.blazing.ai.navigation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;

import java.lang.reflect.Field;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.pathfinder.SwimNodeEvaluator;

import org.junit.jupiter.api.Test;

/**
 * Lava swimmers' navigation: its node evaluator breaches the surface only when asked to, and any
 * cell that is not a full solid block is a place to swim to.
 */
class LavaBoundPathNavigationTest {
    @Test
    void evaluatorTakesTheBreachingFlagAndLavaIsAStableDestination() throws Exception {
        ServerLevel level = TestServer.get().overworld();
        // The evaluator is held in PathNavigation's nodeEvaluator field and the flag in
        // SwimNodeEvaluator's allowBreaching; reading them reflectively needs the setAccessible
        // calls below.
        Field evaluator = PathNavigation.class.getDeclaredField("nodeEvaluator"), breaching = SwimNodeEvaluator.class.getDeclaredField("allowBreaching");
        evaluator.setAccessible(true);
        breaching.setAccessible(true);
        // Both flag values are tried, so a constant value cannot pass.
        for (boolean allow : new boolean[]{true, false}) {
            LavaBoundPathNavigation navigation = new LavaBoundPathNavigation(MultiverseEntityTypes.SPARKFISH.get().create(level), level, allow);
            assertEquals(allow, breaching.get(evaluator.get(navigation)));
        }
        // Lava at y 150 with stone directly above: the lava cell must count as stable and the
        // solid stone must not.
        BlockPos lava = new BlockPos(5000, 150, 5200), stone = lava.above();
        level.setBlockAndUpdate(lava, Blocks.LAVA.defaultBlockState());
        level.setBlockAndUpdate(stone, Blocks.STONE.defaultBlockState());
        LavaBoundPathNavigation navigation = new LavaBoundPathNavigation(MultiverseEntityTypes.SPARKFISH.get().create(level), level, false);
        assertTrue(navigation.isStableDestination(lava));
        assertFalse(navigation.isStableDestination(stone));
    }
}
