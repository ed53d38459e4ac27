/*
 * Lets the vanilla temptation goal lure a mob toward a forgotten idol block whose held item
 * matches the goal's tempting ingredient, falling back to the nearest-player lure when no idol is
 * found. canUse runs the idol search and stores the hit in idolPos. start, tick and stop then aim
 * at the idol, walk to it and finally forget it, and start and tick cancel their vanilla bodies
 * while an idol is the target. The shadowed fields are the goal's own state, so the cooldown, the
 * player and the target coordinates stay shared with the vanilla code.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.level.block.entity.ForgottenIdolBlockEntity;
import com.quadanix.multiverse.world.level.block.entity.MultiverseBlockEntityTypes;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TemptGoal.class)
public abstract class TemptGoalMixin {
    @Shadow
    private int calmDown;
    @Shadow
    @Nullable
    protected Player player;
    @Shadow
    @Final
    protected PathfinderMob mob;
    @Shadow
    @Final
    private TargetingConditions targetingConditions;
    @Shadow
    @Final
    private Ingredient items;
    @Shadow
    private double px;
    @Shadow
    private double py;
    @Shadow
    private double pz;
    @Shadow
    private boolean isRunning;
    @Shadow
    @Final
    private double speedModifier;
    /**
     * Idol chosen by the last search; null means the goal is following a player or has no target.
     */
    @Unique
    @Nullable
    private BlockPos idolPos;

    @Shadow
    protected abstract boolean canScare();

    @Shadow
    public abstract boolean canUse();

    @Inject(at = @At("HEAD"), method = "canUse", cancellable = true)
    private void canUseIdol(CallbackInfoReturnable<Boolean> cir) {
        // While calmDown is positive, each call only counts it down and refuses to start, so no
        // search runs during the cooldown.
        if (this.calmDown > 0) {
            --this.calmDown;
            cir.setReturnValue(false);
        } else if (findNearestBlock()) {
            // findNearestBlock returns true only after it has set idolPos, so this always yields
            // true.
            cir.setReturnValue(idolPos != null);
        } else {
            // With no idol in range, the goal falls back to the nearest player that passes the
            // targeting conditions.
            this.player = this.mob.level().getNearestPlayer(this.targetingConditions, this.mob);
            cir.setReturnValue(this.player != null);
        }
    }

    @Inject(at = @At("HEAD"), method = "canContinueToUse", cancellable = true)
    private void canContinueToUseIdol(CallbackInfoReturnable<Boolean> cir) {
        // When an idol is the target, player is null, so on mobs that can be scared, continuing is
        // decided by a fresh canUse. That reruns the cooldown check and the idol search each time.
        // Otherwise the vanilla check runs.
        if (this.player == null && canScare()) {
            cir.setReturnValue(canUse());
        }
    }

    @Inject(at = @At("HEAD"), method = "start", cancellable = true)
    private void startIdol(CallbackInfo ci) {
        // Stores the idol as the target coordinates and marks the goal running. Cancelling skips
        // vanilla start, which expects a player.
        if (idolPos != null) {
            this.px = idolPos.getX();
            this.py = idolPos.getY();
            this.pz = idolPos.getZ();
            this.isRunning = true;
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "stop")
    private void stopIdol(CallbackInfo ci) {
        // Clearing the idol here keeps a stale idol from steering the next start or tick.
        idolPos = null;
    }

    @Inject(at = @At("HEAD"), method = "tick", cancellable = true)
    private void tickIdol(CallbackInfo ci) {
        if (idolPos != null) {
            // The mob looks 0.75 above the idol's block coordinate, with its head turn allowed 20
            // degrees beyond its usual maximum.
            this.mob.getLookControl().setLookAt(idolPos.getX(), idolPos.getY() + 0.75, idolPos.getZ(), this.mob.getMaxHeadYRot() + 20.0F, this.mob.getMaxHeadXRot());

            // 6.25 is 2.5 squared. A mob 2 blocks from the idol gives 4 and stops; one 3 blocks
            // away gives 9 and keeps walking.
            if (this.mob.blockPosition().distSqr(idolPos) < 6.25) {
                this.mob.getNavigation().stop();
            } else {
                this.mob.getNavigation().moveTo(idolPos.getX(), idolPos.getY(), idolPos.getZ(), this.speedModifier);
            }
            ci.cancel();
        }
    }

    // Searches outward around the mob for a forgotten idol holding a tempting item
    protected boolean findNearestBlock() {
        // Checks the nearest positions first, one vertical layer at a time. Within a layer it
        // walks square rings of growing radius, and the first idol inside the mob's restriction
        // area wins.
        BlockPos blockPos = mob.blockPosition();
        BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();
        // dy runs 0, 1, -1, 2, -2 … 10, -10 and ends at 11. After the dy - 1 offset below, the
        // layers checked are -1, 0, -2, 1, -3 … 9, -11 relative to the mob's block.
        for (int dy = 0; dy <= 10; dy = dy > 0 ? -dy : 1 - dy) {
            for (int radius = 0; radius < 10; ++radius) {
                // dx alternates 0, 1, -1 … radius, -radius across the ring's width.
                for (int dx = 0; dx <= radius; dx = dx > 0 ? -dx : 1 - dx) {
                    // On inner columns (|dx| < radius) only the two edges dz = radius and -radius
                    // are visited. On the end columns dz sweeps 0, 1, -1 … radius, -radius, so
                    // only the perimeter is checked. Radius 0 visits just (0, 0), and radius 1
                    // visits 8 cells.
                    for (int dz = dx < radius && dx > -radius ? radius : 0; dz <= radius; dz = dz > 0 ? -dz : 1 - dz) {
                        mutableBlockPos.setWithOffset(blockPos, dx, dy - 1, dz);
                        if (mob.isWithinRestriction(mutableBlockPos) && isValidTarget(mob.level(), mutableBlockPos)) {
                            // The mutable position itself is stored, not a copy; the method
                            // returns at once, so this call does not move it again.
                            this.idolPos = mutableBlockPos;
                            return true;
                        }

                        // A miss clears the target, so a search that finds nothing leaves idolPos
                        // null.
                        this.idolPos = null;
                    }
                }
            }
        }
        return false;
    }

    private boolean isValidTarget(Level level, BlockPos blockPos) {
        Optional<ForgottenIdolBlockEntity> forgottenIdolBlockEntity = level.getBlockEntity(blockPos, MultiverseBlockEntityTypes.FORGOTTEN_IDOL.get());
        // Valid only when the block entity there is a forgotten idol and its held item matches the
        // tempting ingredient; a different or missing block entity gives false.
        return forgottenIdolBlockEntity.filter(entity -> items.test(entity.getItemInHand())).isPresent();
    }
}
