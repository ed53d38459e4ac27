/*
 * A directional block with a block entity. FACING is its only state property, set at placement to
 * the opposite of the player's horizontal direction. Each placed block gets a new
 * CrispbeeHiveBlockEntity. The codec rebuilds the block from its properties alone, matching the
 * single-argument constructor.
 */
package com.quadanix.multiverse.world.level.block;

import com.quadanix.multiverse.world.level.block.entity.CrispbeeHiveBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import org.jetbrains.annotations.Nullable;

/**
 * A crispbee nest or hive: a block facing away from the player who placed it, with a crispbee
 * hive block entity.
 */
public class CrispbeeHiveBlock extends BaseEntityBlock {
    public static final MapCodec<CrispbeeHiveBlock> CODEC = simpleCodec(CrispbeeHiveBlock::new);
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    public CrispbeeHiveBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // NORTH is the facing of the default state, used whenever the block is set without a
        // placement context.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected MapCodec<CrispbeeHiveBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING has to be added here, because setting a value for a property the state definition
        // lacks throws in the constructor.
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // A player facing north places a hive that faces south, so its front faces the player.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        // BaseEntityBlock renders nothing by default, so MODEL is needed for the block's model to
        // be drawn.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Called for each placed state. The new entity is given the block's position and state.
        return new CrispbeeHiveBlockEntity(pos, state);
    }
}
