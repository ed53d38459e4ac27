/*
 * Swaps the plain dirt blocks of a placed template for a weighted random mix of dirt kinds,
 * including the mod's dam block. It also builds a waterlogged variant of the same mix for
 * DynamicLegProcessor to use on pillars.
 */
package com.quadanix.multiverse.world.level.levelgen.feature.processor;

import com.quadanix.multiverse.world.level.block.MultiverseBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.MangroveRootsBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class RandomBlockProcessor implements ITemplateFeatureProcessor {
    /**
     * Shared by all instances; these are built once in the static block below.
     */
    protected final static BlockStateProvider dirtReplacer;
    protected final static BlockStateProvider waterDirtReplacer;

    static {
        BlockState shittyDirt = MultiverseBlocks.DAM_BLOCK.get().defaultBlockState();
        // setValue throws if the dam block's states lack the waterlogged property, so that block
        // must define it.
        BlockState waterShittyDirt = shittyDirt.setValue(MangroveRootsBlock.WATERLOGGED, true);

        // Weights sum to 100, so each dirt block here is plain dirt 40%, coarse dirt 30%, the dam
        // block 20% and rooted dirt 10% of the time.
        dirtReplacer = new WeightedStateProvider(SimpleWeightedRandomList.<BlockState>builder()
                .add(Blocks.DIRT.defaultBlockState(), 40)
                .add(Blocks.COARSE_DIRT.defaultBlockState(), 30)
                .add(shittyDirt, 20)
                .add(Blocks.ROOTED_DIRT.defaultBlockState(), 10));

        // Same odds as above, but the dam block slot is its waterlogged state.
        waterDirtReplacer = new WeightedStateProvider(SimpleWeightedRandomList.<BlockState>builder()
                .add(Blocks.DIRT.defaultBlockState(), 40)
                .add(Blocks.COARSE_DIRT.defaultBlockState(), 30)
                .add(waterShittyDirt, 20)
                .add(Blocks.ROOTED_DIRT.defaultBlockState(), 10));
    }

    @Override
    public void processTemplate(StructureTemplate template, WorldGenLevel level, RandomSource randomSource, BlockPos cornerPos, BlockPos centerPos, StructurePlaceSettings placementSettings) {
        // Only blocks saved as plain dirt in the template are replaced; other blocks keep what the
        // template placed.
        for(StructureTemplate.StructureBlockInfo blockInfo : template.filterBlocks(cornerPos, placementSettings, Blocks.DIRT)) {
            // UPDATE_CLIENTS sends the change to clients without neighbour updates, and each block
            // gets its own random pick.
            level.setBlock(blockInfo.pos(), dirtReplacer.getState(randomSource, blockInfo.pos()), Block.UPDATE_CLIENTS);
        }
    }
}
