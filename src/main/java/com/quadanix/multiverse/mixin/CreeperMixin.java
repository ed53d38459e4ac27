/*
 * Makes creepers flee from RegalTiger by adding an avoid goal once vanilla creeper goals are
 * registered.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.entity.tangled.RegalTiger;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PowerableMob;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Creeper.class)
public abstract class CreeperMixin extends Monster implements PowerableMob {
    /**
     * Needed only to satisfy the Monster superclass constructor.
     */
    protected CreeperMixin(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(at = @At("TAIL"), method = "registerGoals")
    private void bigCatScare(CallbackInfo ci) {
        // Priority 3; flees tigers within 6 blocks at 1.0× speed, or 1.2× when close.
        this.goalSelector.addGoal(3, new AvoidEntityGoal<>(this, RegalTiger.class, 6.0F, 1.0D, 1.2D));
    }
}
