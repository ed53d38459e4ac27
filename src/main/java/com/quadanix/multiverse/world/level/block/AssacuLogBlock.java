/*
 * A log that hurts whatever touches it, in the way a cactus does. Its collision box sits just
 * inside the block space, so a mob standing on it or pressed against its side overlaps that space.
 * That overlap makes the game call entityInside, which deals the damage.
 */
package com.quadanix.multiverse.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class AssacuLogBlock extends RotatedPillarBlock {
	
    public static final MapCodec<AssacuLogBlock> CODEC = simpleCodec(AssacuLogBlock::new);
	
	public AssacuLogBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
	
	@Override
	public MapCodec<AssacuLogBlock> codec() {
		return CODEC;
	}
	
	@Override
	public void entityInside(BlockState blockstate, Level world, BlockPos pos, Entity entity) {
		// This runs for every tick the entity overlaps the block, so contact deals 1 point of
		// cactus-type damage per call.
		entity.hurt(world.damageSources().cactus(), 1);
	}
	
	@Override
	public VoxelShape getCollisionShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
      // Units are sixteenths of a block. Each side is inset by 0.1 and the top is 15.9, which
      // leaves room for the overlap that triggers entityInside.
      return box(0.1D, 0.0D, 0.1D, 15.9D, 15.9D, 15.9D);
	}
}
