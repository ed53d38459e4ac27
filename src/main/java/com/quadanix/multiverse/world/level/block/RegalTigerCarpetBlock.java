package com.quadanix.multiverse.world.level.block;

import com.quadanix.multiverse.world.level.block.entity.MultiverseBlockEntityTypes;
import com.quadanix.multiverse.world.level.block.entity.RegalTigerCarpetBlockEntity;
import com.quadanix.multiverse.world.level.block.state.properties.CarpetPart;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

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
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import org.jetbrains.annotations.Nullable;

/**
 * The main cell of the regal tiger carpet, a rug two cells wide and three long. The main block
 * sits in the TOP_LEFT cell; the carpet runs FACING-wards from it and to the right of FACING. The
 * five other cells hold part blocks. Its block entity breaks the carpet when a cell goes missing.
 */
public class RegalTigerCarpetBlock extends BaseEntityBlock {
    public static final MapCodec<RegalTigerCarpetBlock> CODEC = simpleCodec(RegalTigerCarpetBlock::new);
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    /**
     * A flat slab one pixel high over the whole cell, the same shape as every part cell.
     */
    private static final VoxelShape SHAPE = Block.box(0.0D, 0.0D, 0.0D, 16.0D, 1.0D, 16.0D);

    public RegalTigerCarpetBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected MapCodec<RegalTigerCarpetBlock> codec() {
        return CODEC;
    }

    /**
     * Where a part cell lies relative to the main cell: rows run along facing, the right column
     * is one step clockwise of facing.
     */
    private static BlockPos offset(BlockPos main, Direction facing, CarpetPart part) {
        // The row counts cells along facing from the main cell: 0, 1 or 2.
        int row = switch (part) {
            case TOP_LEFT, TOP_RIGHT -> 0;
            case LEFT, RIGHT -> 1;
            case BOTTOM_LEFT, BOTTOM_RIGHT -> 2;
        };
        boolean right = part == CarpetPart.TOP_RIGHT || part == CarpetPart.RIGHT || part == CarpetPart.BOTTOM_RIGHT;
        // Facing NORTH with the main cell at (0,0,0), BOTTOM_RIGHT lands at (1,0,-2): two cells
        // north, then one east.
        BlockPos pos = main.relative(facing, row);
        return right ? pos.relative(facing.getClockWise()) : pos;
    }

    /**
     * The five part cells of a carpet whose main block is at pos.
     */
    public static Map<CarpetPart, BlockPos> getPartPositions(BlockPos pos, Direction facing) {
        Map<CarpetPart, BlockPos> parts = new EnumMap<>(CarpetPart.class);
        for (CarpetPart part : CarpetPart.values()) {
            // TOP_LEFT is the main cell itself, so the map holds exactly five entries.
            if (part != CarpetPart.TOP_LEFT) parts.put(part, offset(pos, facing, part));
        }
        return parts;
    }

    public static Iterable<BlockPos> getExtraPlacementPositions(BlockPos pos, Direction facing) {
        // Gives the five part cells when placing from the main cell.
        return getPartPositions(pos, facing).values();
    }

    /**
     * The five other cells of the carpet that has the given part at pos, the main cell included.
     */
    public static Iterable<BlockPos> getExtraPlacementPositions(BlockPos pos, Direction facing, CarpetPart part) {
        // Undoing the part's offset from the origin finds the main cell. A RIGHT part facing NORTH
        // at (5,0,5) gives a main cell at (4,0,6).
        BlockPos main = pos.subtract(offset(BlockPos.ZERO, facing, part));
        List<BlockPos> cells = new ArrayList<>();
        for (CarpetPart other : CarpetPart.values()) {
            BlockPos cell = offset(main, facing, other);
            // Skips only the given cell, so the list holds the main cell and the four other parts.
            if (!cell.equals(pos)) cells.add(cell);
        }
        return cells;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        // Needed because BaseEntityBlock renders nothing by default.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new RegalTigerCarpetBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the server ticks the block entity, so only the server checks the carpet for missing
        // cells.
        return level.isClientSide ? null : createTickerHelper(type, MultiverseBlockEntityTypes.REGAL_TIGER_CARPET.get(), RegalTigerCarpetBlockEntity::tick);
    }
}
