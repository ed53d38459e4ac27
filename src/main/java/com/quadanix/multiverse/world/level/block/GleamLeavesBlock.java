/*
 * A leaves block that differs from vanilla leaves only in its support shape: it reports a full
 * cube, so blocks that need a sturdy face can rest on it. The codec rebuilds the block from its
 * properties alone.
 */
package com.quadanix.multiverse.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class GleamLeavesBlock extends LeavesBlock {
    public static final MapCodec<GleamLeavesBlock> CODEC = simpleCodec(GleamLeavesBlock::new);

    public GleamLeavesBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public MapCodec<GleamLeavesBlock> codec() {
        return CODEC;
    }

    /**
     * Treats the leaves as a full block for support checks.
     */
    public VoxelShape getBlockSupportShape(BlockState state, BlockGetter level, BlockPos pos) {
        return Shapes.block();
    }
}
