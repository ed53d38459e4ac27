/*
 * Stops water's ambient animation ticks in the Pandemonium dimension, cancelling animateTick
 * before vanilla can produce its particles or sounds.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.WaterFluid;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WaterFluid.class)
public class WaterFluidMixin {

    @Inject(at = @At("HEAD"), method = "animateTick", cancellable = true)
    private void noParticlesInPandemonium(Level level, BlockPos blockPos, FluidState fluidState, RandomSource randomSource, CallbackInfo ci) {
        // The check runs for each water block on each animation tick; water in every other
        // dimension keeps the vanilla effects.
        if (level.dimension() == MultiverseDimensions.PANDEMONIUM) {
            ci.cancel();
        }
    }
}
