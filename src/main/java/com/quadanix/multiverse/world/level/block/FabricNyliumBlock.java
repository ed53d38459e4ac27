/*
 * Lets a nylium-like block turn back into netherrack when it is covered. On each random tick it
 * checks whether the block above renders as a solid full cube.
 */
package com.quadanix.multiverse.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A nylium: covered by a block that stops light, it turns back into netherrack on a random
 * tick.
 */
public class FabricNyliumBlock extends Block {
    public FabricNyliumBlock(List<?> vegetation, BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos above = pos.above();
        // Only the block directly above is checked, so partial or see-through blocks above leave
        // the nylium as it is.
        if (level.getBlockState(above).isSolidRender(level, above)) {
            level.setBlockAndUpdate(pos, Blocks.NETHERRACK.defaultBlockState());
        }
    }
}
