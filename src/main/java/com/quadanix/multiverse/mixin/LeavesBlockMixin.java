/*
 * Makes azalea and flowering azalea leaves report their collision shape as their block support
 * shape; every other leaves block keeps its normal result.
 */
package com.quadanix.multiverse.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LeavesBlock.class)
public abstract class LeavesBlockMixin extends Block {
	public LeavesBlockMixin(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Inject(at = @At("HEAD"), method = "getBlockSupportShape", cancellable = true)
	private void azaleaLeavesAreStable(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CallbackInfoReturnable<VoxelShape> cir) {
		// The test is on the block state because all leaves share this class; setting a return
		// value here cancels the method, so the rest of it is skipped.
		if (blockState.is(Blocks.AZALEA_LEAVES) || blockState.is(Blocks.FLOWERING_AZALEA_LEAVES)) {
			// An empty collision context asks for the shape without any particular entity in mind.
			cir.setReturnValue(this.getCollisionShape(blockState, blockGetter, blockPos, CollisionContext.empty()));
		}
	}
}
