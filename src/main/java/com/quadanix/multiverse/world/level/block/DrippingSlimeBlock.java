/*
 * The growing tip of a vine that hangs and grows downward. Below it, the tip leaves the registered
 * dripping slime plant as the body block. Bone meal does not lengthen it, and it grows only into
 * states that nether vines accept.
 */
package com.quadanix.multiverse.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.NetherVines;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DrippingSlimeBlock extends GrowingPlantHeadBlock {
	
	public static final MapCodec<DrippingSlimeBlock> CODEC = simpleCodec(DrippingSlimeBlock::new);
    protected static final VoxelShape SHAPE = Block.box(4.0D, 0.0D, 4.0D, 12.0D, 16.0D, 12.0D);

	public DrippingSlimeBlock(BlockBehaviour.Properties properties) {
		// It grows downward, schedules no fluid ticks, and has a 0.1 chance per random tick to
		// grow.
		super(properties, Direction.DOWN, SHAPE, false, 0.1D);
	}
	
	@Override
	protected MapCodec<DrippingSlimeBlock> codec() {
		return CODEC;
	}
	
	@Override
	protected int getBlocksToGrowWhenBonemealed(RandomSource random) {
	   // Returning zero means bone meal adds no length, so only random ticks extend the vine.
	   return 0;
	}

	@Override
	protected Block getBodyBlock() {
		// When the tip moves down, the block left above it becomes this body block.
		return MultiverseBlocks.DRIPPING_SLIME_PLANT.get();
	}

	@Override
	protected boolean canGrowInto(BlockState state) {
		// This uses the same growth-target test as vanilla nether vines.
		return NetherVines.isValidGrowthState(state);
	}

}
