/*
 * A sapling that grows the tree chosen by the given grower. It accepts extra ground by overriding
 * mayPlaceOn, which the parent calls when the sapling is placed and when it checks whether it
 * survives.
 */
package com.quadanix.multiverse.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A sapling that, besides the usual ground, grows on nylium, soul soil and mossy scorched stone.
 */
public class BlazingSaplingBlock extends SaplingBlock {
    public BlazingSaplingBlock(TreeGrower treeGrower, BlockBehaviour.Properties properties) {
        super(treeGrower, properties);
    }

    @Override
    protected boolean mayPlaceOn(BlockState groundState, BlockGetter level, BlockPos pos) {
        // Any one match is enough. Soul soil, for example, returns true before the parent rule is
        // asked; ground the parent accepts still passes through the last term.
        return groundState.is(BlockTags.NYLIUM) || groundState.is(Blocks.SOUL_SOIL) || groundState.is(MultiverseBlocks.MOSSY_SCORCHED_STONE) || super.mayPlaceOn(groundState, level, pos);
    }
}
