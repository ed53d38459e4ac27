/*
 * Replaces the falling-block tick in the Pandemonium so blocks rise and settle against ceilings
 * instead of floors; other dimensions run vanilla's tick. Motion, time and drag update on both
 * sides, while landing, placement, dropping and expiry happen only on the server. A block lands
 * when it collides vertically or meets water, and is placed only if the spot is replaceable, it
 * can survive there and the block above it is not free. Shadowed fields carry the block state,
 * drop flags and saved block-entity data between ticks.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.DirectionalPlaceContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ConcretePowderBlock;
import net.minecraft.world.level.block.Fallable;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FallingBlockEntity.class)
public abstract class FallingBlockEntityMixin extends Entity {
    @Shadow public abstract void callOnBrokenAfterFall(Block brokenBlock, BlockPos pos);

    @Shadow private BlockState blockState;

    @Shadow public int time;

    @Shadow public boolean dropItem;

    @Shadow private boolean cancelDrop;

    @Shadow @Nullable public CompoundTag blockData;

    @Shadow @Final private static Logger LOGGER;

    /**
     * Exists so the class compiles as an Entity subclass, which lets the tick call inherited
     * methods directly.
     */
    public FallingBlockEntityMixin(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(at = @At("HEAD"), method = "tick", cancellable = true)
    private void screwGravity(CallbackInfo ci) {
        if (level().dimension() == MultiverseDimensions.PANDEMONIUM) {
            // An entity carrying air is removed at once, before time or motion change.
            if (this.blockState.isAir()) discard();
            else{
                Block block = this.blockState.getBlock();
                ++this.time;
                // Falling blocks rise instead of fall in the Pandemonium
                if (!this.isNoGravity()) this.setDeltaMovement(this.getDeltaMovement().add(0.0, 0.04, 0.0));
                this.move(MoverType.SELF, this.getDeltaMovement());
                if (!this.level().isClientSide) {
                    BlockPos blockPos = this.blockPosition();
                    boolean isConcretePowder = this.blockState.getBlock() instanceof ConcretePowderBlock;
                    boolean isInWater = isConcretePowder && this.level().getFluidState(blockPos).is(FluidTags.WATER);
                    double speedSqr = this.getDeltaMovement().lengthSqr();
                    // A squared speed above 1.0 means more than one block per tick, fast enough to
                    // pass a water source between ticks, so a ray from the last position to this
                    // one looks for one.
                    if (isConcretePowder && speedSqr > 1.0) {
                        BlockHitResult blockHitResult = this.level().clip(new ClipContext(new Vec3(this.xo, this.yo, this.zo), this.position(), ClipContext.Block.COLLIDER, ClipContext.Fluid.SOURCE_ONLY, this));
                        if (blockHitResult.getType() != HitResult.Type.MISS && this.level().getFluidState(blockHitResult.getBlockPos()).is(FluidTags.WATER)) {
                            blockPos = blockHitResult.getBlockPos();
                            isInWater = true;
                        }
                    }

                    // Example: a block that never touches anything is discarded once time passes
                    // 600, or after 100 if it is at or below the minimum build height or above the
                    // maximum; its item drops only when dropItem and doEntityDrops are both on.
                    if (!this.verticalCollision && !isInWater) {
                        if (!this.level().isClientSide && (this.time > 100 && (blockPos.getY() <= this.level().getMinBuildHeight() || blockPos.getY() > this.level().getMaxBuildHeight()) || this.time > 600)) {
                            if (this.dropItem && this.level().getGameRules().getBoolean(GameRules.RULE_DOENTITYDROPS)) spawnAtLocation(block);

                            discard();
                        }
                    } else {
                        BlockState blockState = this.level().getBlockState(blockPos);
                        // On contact horizontal motion is damped and vertical motion reversed at
                        // half size, so an upward 0.4 becomes -0.2.
                        this.setDeltaMovement(this.getDeltaMovement().multiply(0.7, -0.5, 0.7));
                        // Over a moving piston nothing is placed or removed, and the entity tries
                        // again next tick.
                        if (!blockState.is(Blocks.MOVING_PISTON)) {
                            if (!this.cancelDrop) {
                                boolean canBeReplaced = blockState.canBeReplaced(new DirectionalPlaceContext(this.level(), blockPos, Direction.UP, ItemStack.EMPTY, Direction.DOWN));
                                // The space above is tested, not below: sand rising into stone
                                // finds stone above, isFree is false, and it is placed if it can
                                // survive there. Concrete powder that met water never counts as
                                // free, so it settles in the water.
                                boolean isFree = FallingBlock.isFree(this.level().getBlockState(blockPos.above())) && (!isConcretePowder || !isInWater);
                                boolean isCorrect = this.blockState.canSurvive(this.level(), blockPos) && !isFree;
                                if (canBeReplaced && isCorrect) {
                                    if (this.level().setBlock(blockPos, this.blockState, Block.UPDATE_ALL)) {
                                        ((ServerLevel)this.level()).getChunkSource().chunkMap.broadcast(this, new ClientboundBlockUpdatePacket(blockPos, this.level().getBlockState(blockPos)));
                                        discard();
                                        // onLand receives both the new state and the state it
                                        // replaced.
                                        if (block instanceof Fallable) ((Fallable)block).onLand(this.level(), blockPos, this.blockState, blockState, (FallingBlockEntity) (Object) this);

                                        // Stored blockData is copied key by key over the placed
                                        // block entity's fresh save and reloaded; a load failure
                                        // is logged and the block entity is still marked changed.
                                        if (this.blockData != null && this.blockState.hasBlockEntity()) {
                                            BlockEntity blockEntity = this.level().getBlockEntity(blockPos);
                                            if (blockEntity != null) {
                                                CompoundTag compoundTag = blockEntity.saveWithoutMetadata();
                                                for(String key : this.blockData.getAllKeys()) {
                                                    compoundTag.put(key, this.blockData.get(key).copy());
                                                }
                                                try {
                                                    blockEntity.load(compoundTag);
                                                } catch (Exception exception) {
                                                    LOGGER.error("Failed to load block entity from falling block", exception);
                                                }
                                                blockEntity.setChanged();
                                            }
                                        }
                                    } else if (this.dropItem && this.level().getGameRules().getBoolean(GameRules.RULE_DOENTITYDROPS)) {
                                        discard();
                                        callOnBrokenAfterFall(block, blockPos);
                                        spawnAtLocation(block);
                                    }
                                } else {
                                    // Not placeable here: the entity is removed and, with drops
                                    // on, breaks into its item.
                                    discard();
                                    if (this.dropItem && this.level().getGameRules().getBoolean(GameRules.RULE_DOENTITYDROPS)) {
                                        callOnBrokenAfterFall(block, blockPos);
                                        spawnAtLocation(block);
                                    }
                                }
                            } else {
                                // cancelDrop removes the entity with the break callback but no
                                // item.
                                discard();
                                callOnBrokenAfterFall(block, blockPos);
                            }
                        }
                    }
                }
                // A 0.98 drag applies every tick on both sides, after any bounce.
                this.setDeltaMovement(this.getDeltaMovement().scale(0.98));
            }
            // Cancelling skips vanilla's tick entirely here, including its downward gravity.
            ci.cancel();
        }
    }
}
