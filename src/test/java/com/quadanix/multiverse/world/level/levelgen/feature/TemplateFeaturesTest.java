/*
 * Runs the beaver dam feature and the plain structure feature on the server overworld with the
 * test_dam template. After each placement it checks where blocks landed, then counts and clears
 * them so the next placement starts on air. Each feature must also return false for a template id
 * that does not exist.
 */
package com.quadanix.multiverse.world.level.levelgen.feature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;
import com.quadanix.multiverse.world.level.levelgen.feature.configurations.BeaverDamFeatureConfiguration;
import com.quadanix.multiverse.world.level.levelgen.feature.configurations.StructureFeatureConfiguration;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/** Template features placed as world generation does, with the test template test_dam.nbt: a leg marker and two dirt cells. */
class TemplateFeaturesTest {
    private static final ServerLevel LEVEL = TestServer.get().overworld();
    private static final ResourceLocation DAM = IntoTheMultiverse.id("test_dam"), MISSING = IntoTheMultiverse.id("missing");

    /**
     * Counts the non-air blocks in the inclusive box, testing each cell before clearing it when
     * asked, so the result is what stood there before the clear.
     */
    private static int count(BlockPos from, BlockPos to, boolean clear) {
        int blocks = 0;
        for (BlockPos pos : BlockPos.betweenClosed(from, to)) {
            if (!LEVEL.getBlockState(pos).isAir()) blocks++;
            if (clear) LEVEL.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        }
        return blocks;
    }

    @Test
    void beaverDamStandsOnLegsBelowSeaLevelAndTheStructureFeaturePlacesTheTemplate() {
        // The origin sits high at y 120, yet the dam is expected with its corner five blocks below
        // sea level.
        BlockPos origin = new BlockPos(2070, 120, 0), corner = new BlockPos(2070, LEVEL.getSeaLevel() - 5, 0);
        // Stone four blocks down gives the dam's leg a floor, and the leg should then fill the
        // cells from the corner down to corner.below(3).
        LEVEL.setBlockAndUpdate(corner.below(4), Blocks.STONE.defaultBlockState());
        assertTrue(MultiverseFeatures.BEAVER_DAM.get().place(new BeaverDamFeatureConfiguration(DAM, true, 0), LEVEL, null, RandomSource.create(), origin));
        List<?> dirtMix = List.of(Blocks.DIRT, Blocks.COARSE_DIRT, MultiverseBlocks.DAM_BLOCK.get(), Blocks.ROOTED_DIRT);
        for (BlockPos pos : List.of(corner, corner.below(3), corner.east(), corner.east(2))) assertTrue(dirtMix.contains(LEVEL.getBlockState(pos).getBlock()));
        // The box is 3 by 5 by 1, or 15 cells, and 7 are solid: the stone, four leg cells from the
        // corner down, and the two cells east of the corner.
        assertEquals(7, count(corner.below(4), corner.east(2), true));
        assertFalse(MultiverseFeatures.BEAVER_DAM.get().place(new BeaverDamFeatureConfiguration(MISSING, true, 0), LEVEL, null, RandomSource.create(), origin));

        assertTrue(MultiverseFeatures.STRUCTURE.get().place(new StructureFeatureConfiguration(DAM), LEVEL, null, RandomSource.create(), origin));
        assertTrue(LEVEL.getBlockState(origin).is(Blocks.GREEN_GLAZED_TERRACOTTA));
        // The 5 by 1 by 5 layer around origin holds the template's three blocks: the marker left
        // in place plus the two dirt cells.
        assertEquals(3, count(origin.offset(-2, 0, -2), origin.offset(2, 0, 2), true));
        assertFalse(MultiverseFeatures.STRUCTURE.get().place(new StructureFeatureConfiguration(MISSING), LEVEL, null, RandomSource.create(), origin));
    }
}
