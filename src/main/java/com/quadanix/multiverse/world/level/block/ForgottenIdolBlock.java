/*
 * Holds one item in an idol's hand inside its block entity. Right-clicking swaps that item with
 * the player's held stack. While a totem of undying is in the hand, the player's
 * ForgottenIdolComponent stores this position and dimension as an emergency point. The HAS_ITEM
 * state is kept in step with the hand by use and updateShape. Redstone output reads the block
 * entity directly: full strength while the hand is filled, plus a comparator value from the
 * container contents. Replacing the block with another one drops its contents and clears the
 * stored point of every online player bound to it.
 */
package com.quadanix.multiverse.world.level.block;

import com.quadanix.multiverse.sounds.MultiverseSoundEvents;
import com.quadanix.multiverse.world.entity.component.ForgottenIdolComponent;
import com.quadanix.multiverse.world.level.block.entity.ForgottenIdolBlockEntity;
import com.quadanix.multiverse.world.level.block.entity.MultiverseBlockEntityTypes;
import com.quadanix.multiverse.world.level.block.state.properties.Direction8;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class ForgottenIdolBlock extends BaseEntityBlock {
    public static final MapCodec<ForgottenIdolBlock> CODEC = simpleCodec(ForgottenIdolBlock::new);
    /**
     * Eight-way facing, so the idol can turn to diagonals as well as the four cardinal sides.
     */
    public static final EnumProperty<Direction8> FACING = EnumProperty.create("facing", Direction8.class);
    /**
     * Tracks whether the block entity's hand slot is filled; it starts false and is rewritten
     * after each interaction and neighbor update.
     */
    public static final BooleanProperty HAS_ITEM = BooleanProperty.create("has_item");

    protected ForgottenIdolBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction8.NORTH).setValue(HAS_ITEM, false));
    }

    protected MapCodec<ForgottenIdolBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Only FACING is taken from the placer's rotation; HAS_ITEM keeps its default false
        // because a fresh idol has an empty hand.
        return this.defaultBlockState().setValue(FACING, convertToDirection(context.getRotation()));
    }

    public static Direction8 convertToDirection(float direction) {
        // Turns yaw in degrees into one of eight 45-degree sectors, rounding to the nearest one.
        // For 100 degrees: 100*8/360 = 2.22, plus 0.5 gives 2.72, floored to 2, which is EAST. The
        // & 7 wraps negative and full-turn values: -45 gives -0.5, floored to -1, and -1 & 7 = 7,
        // which is NORTHWEST; 360 gives 8 & 7 = 0, which is NORTH. After masking, the default case
        // is reached only for 0.
        return switch(Mth.floor(direction * 8.0F / 360.0F + 0.5D) & 7) {
            default -> Direction8.NORTH;
            case 1 -> Direction8.NORTHEAST;
            case 2 -> Direction8.EAST;
            case 3 -> Direction8.SOUTHEAST;
            case 4 -> Direction8.SOUTH;
            case 5 -> Direction8.SOUTHWEST;
            case 6 -> Direction8.WEST;
            case 7 -> Direction8.NORTHWEST;
        };
    }

    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor levelAccessor, BlockPos pos, BlockPos neighborPos) {
        // Recomputes HAS_ITEM from the block entity whenever a neighbor changes, so the state
        // follows the contents even when they change without a click. Without a matching block
        // entity, the normal shape update applies.
        if (levelAccessor.getBlockEntity(pos) instanceof ForgottenIdolBlockEntity forgottenIdolBlockEntity) {
            return state.setValue(HAS_ITEM, !forgottenIdolBlockEntity.isEmpty());
        }
        return super.updateShape(state, direction, neighborState, levelAccessor, pos, neighborPos);
    }

    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // An 8x8 pixel column centered on the block, 19 pixels tall, so its outline rises above
        // the block's top face.
        return box(4.0D, 0.0D, 4.0D, 12.0D, 19.0D, 12.0D);
    }
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    public boolean hasAnalogOutputSignal(BlockState state) {
        return true;
    }

    @Override
    public int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) {
        // The comparator output comes from the container's fill level via the standard container
        // signal calculation; the superclass value is used only when the block entity is missing.
        return level.getBlockEntity(pos, MultiverseBlockEntityTypes.FORGOTTEN_IDOL.get()).map(AbstractContainerMenu::getRedstoneSignalFromContainer).orElseGet(() -> {
            return super.getAnalogOutputSignal(state, level, pos);
        });
    }

    public boolean isSignalSource(BlockState state) {
        return true;
    }

    @Override
    public int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Gives full strength 15 in every direction whenever the hand is non-empty, whatever the
        // item is; otherwise it falls back to the default, which is 0 for ordinary blocks.
        return level.getBlockEntity(pos, MultiverseBlockEntityTypes.FORGOTTEN_IDOL.get()).filter((idol) -> {
            return !idol.getItemInHand().isEmpty();
        }).isPresent() ? 15 : super.getSignal(state, level, pos, direction);
    }

    public int getDirectSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Returning the same value as getSignal makes the idol strongly power the block it
        // touches, so redstone also passes through that neighbor.
        return this.getSignal(state, level, pos, direction);
    }

    @Override
    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Three cases follow: an empty hand takes the idol's item, a held item goes into an empty
        // idol hand, and otherwise the two items are swapped. Whole stacks move each time.
        ItemStack itemStack = player.getItemInHand(hand);
        if (level.getBlockEntity(pos) instanceof ForgottenIdolBlockEntity forgottenIdolBlockEntity) {
            if (itemStack.isEmpty()) {
                // Copies the stack before the slot is cleared, so the player receives the item and
                // not the instance that is being emptied.
                ItemStack idolItem = forgottenIdolBlockEntity.getItemInHand().copy();
                forgottenIdolBlockEntity.setItemInHand(ItemStack.EMPTY);
                player.setItemInHand(hand, idolItem);
            } else if (forgottenIdolBlockEntity.getItemInHand().isEmpty()) {
                // Puts a copy of the full held stack in the idol and then empties the player's
                // hand, so the item moves instead of being duplicated.
                forgottenIdolBlockEntity.setItemInHand(itemStack.copy());
                player.setItemInHand(hand, ItemStack.EMPTY);
            } else {
                ItemStack idolItem = forgottenIdolBlockEntity.getItemInHand().copy();
                forgottenIdolBlockEntity.setItemInHand(itemStack.copy());
                player.setItemInHand(hand, idolItem);
            }
            // The binding is checked after every swap, so the result depends on what the idol
            // holds now, not on what the player handed over.
            if (forgottenIdolBlockEntity.getItemInHand().is(Items.TOTEM_OF_UNDYING)) {
                ForgottenIdolComponent.get(player).idolPos = pos;
                ForgottenIdolComponent.get(player).idolDimension = level.dimension();
                ForgottenIdolComponent.get(player).sync(player);
                if (player instanceof ServerPlayer serverPlayer) {
                    serverPlayer.sendSystemMessage(Component.translatable("block.multiverse.set_emergency_pos"));
                }
            } else if ((!forgottenIdolBlockEntity.getItemInHand().is(Items.TOTEM_OF_UNDYING)) && pos.equals(ForgottenIdolComponent.get(player).idolPos) && ForgottenIdolComponent.get(player).idolDimension == level.dimension()) {
                // Unbinds only when this player's stored point is this exact idol in this
                // dimension; a binding to another idol is left as it is.
                ForgottenIdolComponent.get(player).idolPos = null;
                ForgottenIdolComponent.get(player).idolDimension = null;
                ForgottenIdolComponent.get(player).sync(player);
            }
            // setBlockAndUpdate notifies neighbors, so redstone and comparator readers see the new
            // HAS_ITEM and signal strength.
            level.setBlockAndUpdate(pos, state.setValue(HAS_ITEM, !forgottenIdolBlockEntity.getItemInHand().isEmpty()));
            // A null player means the sound also reaches the player who clicked, not only those
            // nearby.
            level.playSound(null, pos, MultiverseSoundEvents.FORGOTTEN_IDOL_SET.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
            // Returns success on both sides, so the client swings the hand while the server does
            // the authoritative work.
            return InteractionResult.sidedSuccess(level.isClientSide);
        } else {
            return InteractionResult.PASS;
        }
    }

    @Nullable
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ForgottenIdolBlockEntity(pos, state);
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, HAS_ITEM);
    }

    @Override
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Skips state-only changes such as HAS_ITEM toggling; otherwise every interaction would
        // drop the held item and unbind players.
        if (!state.is(newState.getBlock())) {
            BlockEntity blockentity = level.getBlockEntity(pos);
            if (blockentity instanceof ForgottenIdolBlockEntity) {
                Containers.dropContents(level, pos, (ForgottenIdolBlockEntity)blockentity);
                // Lets comparators reading this position update now that the contents are gone.
                level.updateNeighbourForOutputSignal(pos, this);
                if (level instanceof ServerLevel serverLevel) {
                    // Clear the emergency position of every player bound to this idol
                    serverLevel.getServer().getPlayerList().getPlayers().forEach(player -> {
                        // Only players on the server's current player list are checked; a player
                        // who is offline keeps their stored point.
                        if (pos.equals(ForgottenIdolComponent.get(player).idolPos) && ForgottenIdolComponent.get(player).idolDimension == level.dimension()) {
                            ForgottenIdolComponent.get(player).idolPos = null;
                            ForgottenIdolComponent.get(player).idolDimension = null;
                            ForgottenIdolComponent.get(player).sync(player);
                        }
                    });
                }
            }

            super.onRemove(state, level, pos, newState, isMoving);
        }
    }
}
