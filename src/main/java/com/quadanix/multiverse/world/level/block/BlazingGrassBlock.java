/*
 * A short grass plant for the same blazing grounds as the flower. When bone meal is used, it grows
 * into a two-block plant, but only if the state is tusk grass. Its placement rule matches the
 * blazing flower's.
 */
package com.quadanix.multiverse.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.TallGrassBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BlazingGrassBlock extends TallGrassBlock {
	
	/**
	 * The codec is typed to TallGrassBlock so it matches the parent's codec() return type.
	 */
	public static final MapCodec<TallGrassBlock> CODEC = simpleCodec(BlazingGrassBlock::new);

	public BlazingGrassBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
	
	@Override
	public MapCodec<TallGrassBlock> codec() {
		return CODEC;
	}
	
	@Override
	public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
		// Only tusk grass has a tall form. Any other state gives null, and the bone meal then
		// changes nothing. The registered tall tusk grass must be a BlazingDoublePlantBlock, or
		// this cast fails.
		BlazingDoublePlantBlock tallGrass = (BlazingDoublePlantBlock)(state.is(MultiverseBlocks.TUSK_GRASS.get()) 
		? MultiverseBlocks.TALL_TUSK_GRASS.get() : null);
		// The double plant fills this block and the one above, so the space above must be empty
		// and the lower half must be able to survive here.
		if (tallGrass != null && tallGrass.defaultBlockState().canSurvive(level, pos) && level.isEmptyBlock(pos.above())) {
			// The flag sends the change to clients and does not trigger a neighbor shape update.
			BlazingDoublePlantBlock.placeAt(level, tallGrass.defaultBlockState(), pos, Block.UPDATE_CLIENTS);
		}

	}
	@Override
	protected boolean mayPlaceOn(BlockState groundState, BlockGetter level, BlockPos pos) {
		// The extra grounds are checked first, and anything else falls back to the parent's rule.
		return groundState.is(BlockTags.NYLIUM) || groundState.is(Blocks.SOUL_SOIL) || groundState.is(MultiverseBlocks.MOSSY_SCORCHED_STONE) || super.mayPlaceOn(groundState, level, pos);
	}
}
