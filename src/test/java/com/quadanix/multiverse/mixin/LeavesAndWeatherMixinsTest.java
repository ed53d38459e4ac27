/*
 * Two unrelated checks. Flowering azalea leaves report a sturdy top face while jacaranda leaves do
 * not. A weather command run from a Pandemonium command source sets the overworld's rain and
 * leaves the Pandemonium dry.
 */
package com.quadanix.multiverse.mixin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;
import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/**
 * Azalea leaves hold blocks on their faces; /weather works from any dimension.
 */
class LeavesAndWeatherMixinsTest {
    @Test
    void azaleaLeavesHaveSturdyFaces() {
        ServerLevel overworld = TestServer.get().overworld();
        BlockPos pos = new BlockPos(6000, 100, 400);
        // Only the default block state and its top face are checked, at one fixed overworld
        // position.
        assertTrue(Blocks.FLOWERING_AZALEA_LEAVES.defaultBlockState().isFaceSturdy(overworld, pos, Direction.UP));
        assertFalse(MultiverseBlocks.JACARANDA_LEAVES.get().defaultBlockState().isFaceSturdy(overworld, pos, Direction.UP));
    }

    @Test
    void weatherFromAnotherDimensionSetsTheOverworldsWeather() {
        ServerLevel overworld = TestServer.get().overworld(), pandemonium = TestServer.get().getLevel(MultiverseDimensions.PANDEMONIUM);
        // The command source is moved to the Pandemonium, so the command runs as if it were issued
        // there.
        TestServer.get().getCommands().performPrefixedCommand(TestServer.get().createCommandSourceStack().withLevel(pandemonium), "weather rain 10s");
        assertTrue(overworld.isRaining());
        // The Pandemonium itself stays dry even though the command came from it.
        assertFalse(pandemonium.isRaining());
        // Clears the rain again, so later tests see clear overworld weather.
        TestServer.console("weather clear");
        assertFalse(overworld.isRaining());
    }
}
