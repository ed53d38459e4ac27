/*
 * Scatters ash on the surface near the feature's origin: each try picks a random column, reads its
 * surface height and places only where that cell is empty and rests on a sturdy top face, and
 * success means at least one try placed.
 */
package com.quadanix.multiverse.world.level.levelgen.feature;

import com.quadanix.multiverse.world.level.block.MultiverseBlocks;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Scatters ash over the surface around the origin: up to 16 tries within 7 blocks, each laying
 * 1 to 3 layers of ash on a free cell above a sturdy top face.
 */
public class AshLayerFeature extends Feature<NoneFeatureConfiguration> {
    public AshLayerFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        boolean placed = false;
        for (int i = 0; i < 16; i++) {
            // nextInt(15) gives 0 to 14, so subtracting 7 makes the offset -7 to 7; a roll of 0
            // lands 7 blocks toward negative x.
            int x = context.origin().getX() + random.nextInt(15) - 7;
            int z = context.origin().getZ() + random.nextInt(15) - 7;
            // The MOTION_BLOCKING heightmap gives the first cell above the highest motion-blocking
            // block of the column, so pos is where ash would rest.
            BlockPos pos = new BlockPos(x, level.getHeight(Heightmap.Types.MOTION_BLOCKING, x, z), z);
            BlockPos below = pos.below();
            if (level.isEmptyBlock(pos) && level.getBlockState(below).isFaceSturdy(level, below, Direction.UP)) {
                this.setBlock(level, pos, MultiverseBlocks.ASH.get().defaultBlockState().setValue(SnowLayerBlock.LAYERS, 1 + random.nextInt(3)));
                placed = true;
            }
        }
        // False only when every try was rejected and nothing was placed.
        return placed;
    }
}
