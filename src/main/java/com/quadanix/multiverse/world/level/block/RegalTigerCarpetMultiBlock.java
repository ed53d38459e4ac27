/*
 * Defines one part cell of the multi-cell carpet. Its state records which cell it is and the
 * carpet's facing, and it has a one-pixel-thin shape. On the server it gets a ticking block
 * entity. FACING is the property object of RegalTigerCarpetBlock, so a part and its main block
 * share one facing property. Removing the part when the carpet is incomplete is left to the block
 * entity's tick.
 */
package com.quadanix.multiverse.world.level.block;

import com.quadanix.multiverse.world.level.block.entity.MultiverseBlockEntityTypes;
import com.quadanix.multiverse.world.level.block.entity.RegalTigerCarpetMultiBlockEntity;
import com.quadanix.multiverse.world.level.block.state.properties.CarpetPart;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import org.jetbrains.annotations.Nullable;

/**
 * One of the five part cells of the regal tiger carpet. PART says which cell it is and FACING is
 * the carpet's facing; its block entity breaks it when another cell of the carpet goes missing.
 */
public class RegalTigerCarpetMultiBlock extends BaseEntityBlock {
    public static final MapCodec<RegalTigerCarpetMultiBlock> CODEC = simpleCodec(RegalTigerCarpetMultiBlock::new);
    /**
     * Holds a CarpetPart value naming this cell's place in the rug.
     */
    public static final EnumProperty<CarpetPart> PART = EnumProperty.create("part", CarpetPart.class);
    /**
     * A one-pixel-high slab covering the whole cell. Because getShape is the only shape override,
     * it serves as both the outline and the collision shape.
     */
    private static final VoxelShape SHAPE = Block.box(0.0D, 0.0D, 0.0D, 16.0D, 1.0D, 16.0D);

    public RegalTigerCarpetMultiBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // With facing NORTH, clockwise is EAST, so the default TOP_RIGHT names the cell one block
        // east of the main block.
        this.registerDefaultState(this.stateDefinition.any().setValue(RegalTigerCarpetBlock.FACING, Direction.NORTH).setValue(PART, CarpetPart.TOP_RIGHT));
    }

    @Override
    protected MapCodec<RegalTigerCarpetMultiBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(RegalTigerCarpetBlock.FACING, PART);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        // BaseEntityBlock renders as INVISIBLE unless this is overridden, so MODEL is needed for
        // the block model to draw.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each part cell gets its own block entity, and that block entity does the check for
        // missing cells.
        return new RegalTigerCarpetMultiBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker exists only on the server, and only when the requested type matches the part
        // block entity type; createTickerHelper returns null otherwise.
        return level.isClientSide ? null : createTickerHelper(type, MultiverseBlockEntityTypes.REGAL_TIGER_CARPET_PART.get(), RegalTigerCarpetMultiBlockEntity::tick);
    }
}
