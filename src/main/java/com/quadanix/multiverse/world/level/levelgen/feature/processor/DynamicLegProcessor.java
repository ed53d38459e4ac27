/*
 * Grows supports under a placed template: every green glazed terracotta marker in it becomes the
 * top of a pillar built downward. Blocks come from the waterlogged weighted dirt provider of
 * RandomBlockProcessor, which this class reaches because both share a package.
 */
package com.quadanix.multiverse.world.level.levelgen.feature.processor;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class DynamicLegProcessor implements ITemplateFeatureProcessor {
    @Override
    public void processTemplate(StructureTemplate template, WorldGenLevel level, RandomSource randomSource, BlockPos cornerPos, BlockPos centerPos, StructurePlaceSettings placementSettings) {
        // filterBlocks applies the same corner and placement settings as the placement, so the
        // returned positions are world positions after any rotation.
        for(StructureTemplate.StructureBlockInfo blockInfo : template.filterBlocks(cornerPos, placementSettings, Blocks.GREEN_GLAZED_TERRACOTTA)) {
            // Both suppliers draw again from the provider on each call, so blocks within one
            // pillar can differ.
            generatePillarDown(level, blockInfo.pos(),
                    () -> RandomBlockProcessor.waterDirtReplacer.getState(randomSource, blockInfo.pos()),
                    () -> RandomBlockProcessor.waterDirtReplacer.getState(randomSource, blockInfo.pos()));
        }
    }
}
