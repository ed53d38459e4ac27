/*
 * Cancels every flowing-fluid tick in the Pandemonium and uses it to drain water at that position:
 * a water block becomes air, and a block with a waterlogged property is set to not waterlogged.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FlowingFluid.class)
public class FlowingFluidMixin {

    @Inject(at = @At("HEAD"), method = "tick", cancellable = true)
    private void noWaterInPandemonium(Level level, BlockPos blockPos, FluidState fluidState, CallbackInfo ci) {
        if (level.dimension() == MultiverseDimensions.PANDEMONIUM) {
            // The test is on the block, so a lava tick is cancelled too but leaves the lava in
            // place, and it does not spread.
            if (level.getBlockState(blockPos).is(Blocks.WATER)) level.setBlockAndUpdate(blockPos, Blocks.AIR.defaultBlockState());
            else if (level.getBlockState(blockPos).hasProperty(BlockStateProperties.WATERLOGGED))
                level.setBlockAndUpdate(blockPos, level.getBlockState(blockPos).setValue(BlockStateProperties.WATERLOGGED, false));
            ci.cancel();
        }
    }

}
