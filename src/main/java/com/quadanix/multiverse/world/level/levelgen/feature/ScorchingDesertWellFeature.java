/*
 * Sinks the origin through empty cells to the ground and, only if that ground is scorching sand,
 * builds the well: a 5x5 brick layer replaces the ground level, an eight-block ring of bricks sits
 * on it, and lava takes the centre.
 */
package com.quadanix.multiverse.world.level.levelgen.feature;

import com.quadanix.multiverse.world.level.block.MultiverseBlocks;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * A small well in the scorching desert: on scorching sand, a 5x5 floor of scorched stone bricks
 * with a lava pool in its centre and a one-block rim around the pool.
 */
public class ScorchingDesertWellFeature extends Feature<NoneFeatureConfiguration> {
    public ScorchingDesertWellFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        // Stops at the first non-empty cell or two blocks above the world's minimum height; an
        // all-empty column stops on air and then fails the sand check.
        while (level.isEmptyBlock(origin) && origin.getY() > level.getMinBuildHeight() + 2) {
            origin = origin.below();
        }
        // Nothing is placed when the ground is not scorching sand.
        if (!level.getBlockState(origin).is(MultiverseBlocks.SCORCHING_SAND.get())) {
            return false;
        }
        BlockState bricks = MultiverseBlocks.SCORCHED_STONE_BRICKS.get().defaultBlockState();
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                this.setBlock(level, origin.offset(x, 0, z), bricks);
                // The ring is the 3x3 around the centre minus the centre: x=1, z=-1 qualifies, x=2
                // lies outside, and x=0, z=0 is the pool.
                boolean rim = Math.abs(x) <= 1 && Math.abs(z) <= 1 && (x != 0 || z != 0);
                if (rim) this.setBlock(level, origin.offset(x, 1, z), bricks);
            }
        }
        // Set after the loop, which put bricks at the centre, so the lava overwrites them.
        this.setBlock(level, origin, Blocks.LAVA.defaultBlockState());
        return true;
    }
}
