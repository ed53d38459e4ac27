/*
 * A container block whose block entity ticks on the server only. Right-clicking on the server
 * opens the block entity's menu and counts a statistic, while the client just reports success. A
 * custom name on the placed item carries over to the block entity. The slot contents drop when the
 * block is replaced by a different block. ACTIVE defaults to false and is only declared here. The
 * outline is built from a body, four posts, four feet and four rails, and the interaction shape is
 * the empty space left around them.
 */
package com.quadanix.multiverse.world.level.block;

import com.quadanix.multiverse.stats.MultiverseStats;
import com.quadanix.multiverse.world.level.block.entity.MultiverseBlockEntityTypes;
import com.quadanix.multiverse.world.level.block.entity.PearlStabilizerBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class PearlStabilizerBlock extends BaseEntityBlock {
    public static final MapCodec<PearlStabilizerBlock> CODEC = simpleCodec(PearlStabilizerBlock::new);
    /**
     * Registered with a default of false in the constructor; nothing in this class ever sets it to
     * true.
     */
    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");

    public PearlStabilizerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(ACTIVE, false));
    }

    @Override
    protected MapCodec<PearlStabilizerBlock> codec() {
        return CODEC;
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(ACTIVE);
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity entity, ItemStack stack) {
        // Only items renamed with a custom hover name pass a name on; unnamed stacks leave the
        // block entity with its default name.
        if (stack.hasCustomHoverName()) {
            BlockEntity blockentity = level.getBlockEntity(pos);
            if (blockentity instanceof PearlStabilizerBlockEntity) {
                ((PearlStabilizerBlockEntity)blockentity).setCustomName(stack.getHoverName());
            }
        }
    }

    @Override
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Breaking the block drops the pearls and copper in its slots.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof PearlStabilizerBlockEntity stabilizer) Containers.dropContents(level, pos, stabilizer);
        // Runs for every removal, including changes of state within this block, which keep the
        // contents because of the check above.
        super.onRemove(state, level, pos, newState, isMoving);
    }

    @Override
    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand interactionHand, BlockHitResult hitResult) {
        if (level.isClientSide) {
            // On the client, returning SUCCESS only swings the arm; the menu itself is opened by
            // the server branch.
            return InteractionResult.SUCCESS;
        } else {
            // The block entity serves as the menu provider, so the opened screen shows its slots.
            player.openMenu((PearlStabilizerBlockEntity)level.getBlockEntity(pos));
            player.awardStat(MultiverseStats.INTERACT_WITH_PEARL_STABILIZER.get());
            return InteractionResult.CONSUME;
        }
    }

    public VoxelShape getShape(BlockState state, BlockGetter source, BlockPos pos, CollisionContext context) {
        // All sizes are in pixels. The body is a centered 10x12x10 block with four 3x11x3 posts on
        // the corners above four 5x3x5 feet. Four thin rails, 2 pixels high, run along the sides
        // between the feet.
        return Shapes.or(box(3.0D, 0.0D, 3.0D, 13.0D, 12.0D, 13.0D),
                box(1, 3, 1, 4, 14, 4),
                box(0, 0, 0, 5, 3, 5),
                box(11, 0, 0, 16, 3, 5),
                box(11, 0, 11, 16, 3, 16),
                box(0, 0, 11, 5, 3, 16),
                box(1, 3, 12, 4, 14, 15),
                box(12, 3, 12, 15, 14, 15),
                box(12, 3, 1, 15, 14, 4),
                box(2, 0, 5, 3, 2, 11),
                box(13, 0, 5, 14, 2, 11),
                box(5, 0, 2, 11, 2, 3),
                box(5, 0, 13, 11, 2, 14));
    }

    public VoxelShape getInteractionShape(BlockState state, BlockGetter source, BlockPos pos) {
        // ONLY_FIRST keeps the parts of a 16x14x16 box that the model shape does not cover, so
        // clicks in the gaps between posts still hit the block. The null context is passed because
        // getShape never reads it.
        return Shapes.join(box(0, 0, 0, 16, 14, 16), this.getShape(state, source, pos, null), BooleanOp.ONLY_FIRST);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new PearlStabilizerBlockEntity(blockPos, blockState);
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // Returns no ticker on the client, so tick runs only on the server. createTickerHelper
        // also yields null when the requested type is not the pearl stabilizer type.
        return !level.isClientSide ? createTickerHelper(blockEntityType, MultiverseBlockEntityTypes.PEARL_STABILIZER.get(), (tickLevel, tickPos, tickState, blockEntity) -> {
            PearlStabilizerBlockEntity.tick(tickLevel, tickPos, tickState, blockEntity);
        }) : null;
    }
}
