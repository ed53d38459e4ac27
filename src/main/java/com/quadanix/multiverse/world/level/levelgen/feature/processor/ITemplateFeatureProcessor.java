package com.quadanix.multiverse.world.level.levelgen.feature.processor;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * A step run over a structure template after AbstractTemplateFeature has placed it.
 */
public interface ITemplateFeatureProcessor {
    /**
     * cornerPos and centerPos are the placement corner and the turned centre, as
     * AbstractTemplateFeature computes them.
     */
    void processTemplate(StructureTemplate template, WorldGenLevel level, RandomSource randomSource, BlockPos cornerPos, BlockPos centerPos, StructurePlaceSettings placementSettings);

    /**
     * Puts top at pos, then fills downward with pillar until the cell below has collision or the
     * bottom of the world is reached.
     */
    default void generatePillarDown(WorldGenLevel level, BlockPos pos, Supplier<BlockState> top, Supplier<BlockState> pillar) {
        // top is set whatever pos held before.
        level.setBlock(pos, top.get(), Block.UPDATE_CLIENTS);
        BlockPos.MutableBlockPos cursor = pos.mutable().move(0, -1, 0);
        // Cells without collision, such as air, fluids or plants, are replaced. The height check
        // ends the loop at the bottom of the world.
        while (cursor.getY() >= level.getMinBuildHeight() && level.getBlockState(cursor).getCollisionShape(level, cursor).isEmpty()) {
            // The supplier is called per cell, so the state may vary along the pillar.
            level.setBlock(cursor, pillar.get(), Block.UPDATE_CLIENTS);
            cursor.move(0, -1, 0);
        }
    }
}
