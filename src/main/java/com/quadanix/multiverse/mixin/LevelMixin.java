/*
 * In the Pandemonium dimension, makes the level report a still water source as the fluid at every
 * position, whatever block is actually there; other dimensions keep their normal fluid lookup.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Level.class)
public abstract class LevelMixin implements LevelAccessor {

    @Shadow
    public abstract ResourceKey<Level> dimension();

    @Shadow
    @Override
    public abstract BlockState getBlockState(BlockPos blockPos);

    /**
     * Runs before the level's own lookup, and setting the return value cancels it, so in
     * Pandemonium the block at the position is never consulted for its fluid.
     */
    @Inject(at = @At("HEAD"), method = "getFluidState", cancellable = true)
    private void dryWater(BlockPos blockPos, CallbackInfoReturnable<FluidState> cir) {
        if(this.dimension() == MultiverseDimensions.PANDEMONIUM) cir.setReturnValue(Fluids.WATER.getSource(false));
    }

}
