// Stand-in for Minecraft's AmethystClusterBlock: a crystal cluster attached to a face.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class AmethystClusterBlock extends Block {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    public static final DirectionProperty FACING = BlockStateProperties.FACING;

    /**
     * Ignores height and aabbOffset, which Minecraft uses to build a shape for each facing.
     */
    public AmethystClusterBlock(float height, float aabbOffset, Properties properties) { super(properties); registerDefaultState(stateDefinition.any().setValue(WATERLOGGED, false).setValue(FACING, Direction.UP)); }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(WATERLOGGED, FACING); }
}
