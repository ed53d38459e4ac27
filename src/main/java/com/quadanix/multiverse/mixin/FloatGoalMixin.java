/*
 * Turns off the floating goal for every mob in the Pandemonium by making canUse report false, so
 * the goal never starts there; elsewhere vanilla decides.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.FloatGoal;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FloatGoal.class)
public class FloatGoalMixin {
    @Shadow @Final
    private Mob mob;
    @Inject(at = @At("HEAD"), method = "canUse", cancellable = true)
    private void noFloatInPandemonium(CallbackInfoReturnable<Boolean> cir) {
        if (mob.level().dimension() == MultiverseDimensions.PANDEMONIUM) {
            // Answering at the head means vanilla's fluid checks are never reached in this
            // dimension.
            cir.setReturnValue(false);
        }
    }
}
