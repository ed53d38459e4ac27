/*
 * Lets a plant attach to any face of a neighbouring block. Placement stores the clicked face in
 * FACING, and canSurvive checks that the block behind the plant has a sturdy face turned toward
 * it. updateShape runs that check again whenever that particular neighbour changes and turns the
 * plant into air if the check fails.
 */
package com.quadanix.multiverse.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * A plant that grows out of the face it was placed on, in any of the six directions. FACING
 * points away from its support; it breaks when that support goes.
 */
public class FaceAttachedPlantBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.FACING;

    public FaceAttachedPlantBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default of UP means a plant standing on the block below it.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.UP));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The clicked face already points away from the clicked block, so it is used directly as
        // FACING; for example, clicking the top of a block gives UP.
        BlockState state = this.defaultBlockState().setValue(FACING, context.getClickedFace());
        // Returning null cancels placement, so the plant is never placed where it could not stay.
        return state.canSurvive(context.getLevel(), context.getClickedPos()) ? state : null;
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        Direction facing = state.getValue(FACING);
        // Stepping opposite to FACING reaches the supporting block; for FACING UP that is the
        // block below.
        BlockPos support = pos.relative(facing.getOpposite());
        // The face of the support that must be sturdy is the one pointing back at the plant, which
        // is FACING itself.
        return level.getBlockState(support).isFaceSturdy(level, support, facing);
    }

    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighbourState, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        // Only a change on the support side triggers the check, and any other neighbour change
        // returns the state unchanged.
        return direction == state.getValue(FACING).getOpposite() && !state.canSurvive(level, pos) ? Blocks.AIR.defaultBlockState() : state;
    }
}
