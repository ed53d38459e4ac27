/*
 * A thin floor pad that throws a living entity forward and slightly upward, plays an explosion
 * sound and gives the entity a hidden safe-fall effect. That effect also acts as a cooldown: an
 * entity that still has it is not launched again.
 */
package com.quadanix.multiverse.world.level.block;

import com.quadanix.multiverse.world.effect.MultiverseMobEffects;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CombustionPadBlock extends Block {
	
	public static final MapCodec<CombustionPadBlock> CODEC = simpleCodec(CombustionPadBlock::new);

	public CombustionPadBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
	
	@Override
	protected MapCodec<CombustionPadBlock> codec() {
		return CODEC;
	}
	
	@Override
	public VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
      // The pad is 1 pixel tall and inset by 1 pixel on each side.
      return Block.box(1.0D, 0.0D, 1.0D, 15.0D, 1.0D, 15.0D);
	}

	@Override
	public void entityInside(BlockState blockState, Level level, BlockPos pos, Entity entity) {
		// The safe-fall effect lasts 70 ticks, so an entity standing on the pad is launched at
		// most once per 3.5 seconds.
		if (entity instanceof LivingEntity living && !living.hasEffect(MultiverseMobEffects.SAFE_FALL.get())) {
			double velocityMultiplier = 25.0D;
			double height = 0.75D;
			// Horizontal speed is multiplied by 25 and vertical speed is replaced by 0.75. For
			// example, moving 0.1 along x gives 2.5 along x and 0.75 upward. An entity standing
			// still gets only the upward push.
			living.setDeltaMovement(living.getDeltaMovement().multiply(velocityMultiplier, 0.0D, velocityMultiplier).add(0, height, 0));
			// The arguments are amplifier 0, ambient true and visible false, so the effect shows
			// no particles.
			living.addEffect(new MobEffectInstance(MultiverseMobEffects.SAFE_FALL.get(), 70, 0, true, false));
			level.gameEvent(living, GameEvent.BLOCK_ACTIVATE, pos);
			// With a null player, the sound is sent to everyone nearby.
			level.playSound(null, pos, SoundEvents.GENERIC_EXPLODE, SoundSource.BLOCKS, 1.0F, 1.0F);
		}
	}
}
