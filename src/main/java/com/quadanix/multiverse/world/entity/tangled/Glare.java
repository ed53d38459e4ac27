/*
 * A ground mob that seeks out places where monsters could spawn and acts out a "grumpy" state once
 * it stands in one. Each server AI step sets the grumpy flag from the light level at the glare's
 * block and broadcasts entity event 4 or 5, which handleEntityEvent applies so the client copy
 * holds the same flag. While not grumpy, a goal walks it to a dark air block nearby; once it is
 * grumpy, that goal stops and random wandering is allowed. The flag also picks the ambient sound.
 * The same server step grants an advancement to players near the glare.
 */
package com.quadanix.multiverse.world.entity.tangled;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.sounds.MultiverseSoundEvents;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.LightLayer;

public class Glare extends PathfinderMob
{
	/**
	 * Set on the server each AI step and on clients only through entity events 4 and 5; it is not
	 * saved to NBT.
	 */
	private boolean isGrumpy;
	/**
	 * Client-side idle animation clock, started by tick and read by whatever animates the model.
	 */
	public final AnimationState idleAnimationState = new AnimationState();

	public Glare(EntityType<? extends Glare> entityType, Level level)
	{
		super(entityType, level);
	}

	public static AttributeSupplier.Builder createAttributes()
	{
		return Mob.createMobAttributes()
				.add(Attributes.MAX_HEALTH, 10D)
				.add(Attributes.MOVEMENT_SPEED, 0.2D)
				.add(Attributes.ATTACK_DAMAGE);
	}

	@Override
	protected void registerGoals()
	{
		// The float goal comes first, so it takes over from seeking darkness when the glare is in
		// water.
		this.goalSelector.addGoal(0, new FloatGoal(this));
		// Runs only while the glare is not grumpy; the 12 and 6 are the horizontal and vertical
		// search range handed to the base block-search goal.
		this.goalSelector.addGoal(1, new MoveToUnlitBlockGoal(this, 1.2D, 12, 6));
		this.goalSelector.addGoal(2, new PanicGoal(this, 2D));
		// Wandering is allowed only when grumpy, so a glare that isn't grumpy doesn't wander away
		// from its search for darkness.
		this.goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, 1D)
		{
			@Override
			public boolean canUse()
			{
				return Glare.this.isGrumpy() && super.canUse();
			}
		});
		this.goalSelector.addGoal(4, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.goalSelector.addGoal(5, new RandomLookAroundGoal(this));
	}

	@Override
	protected SoundEvent getAmbientSound()
	{
		return this.isGrumpy() ? MultiverseSoundEvents.GLARE_GRUMPY.get() : MultiverseSoundEvents.GLARE_AMBIENT.get();
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource damageSource)
	{
		return SoundEvents.AZALEA_HIT;
	}

	@Override
	protected SoundEvent getDeathSound()
	{
		return SoundEvents.AZALEA_BREAK;
	}

	@Override
	public void tick()
	{
		if (this.level().isClientSide())
		{
			// startIfStopped starts the animation only once, so it keeps running from the first
			// client tick.
			this.idleAnimationState.startIfStopped(this.tickCount);
		}
		super.tick();
	}

	public boolean isGrumpy()
	{
		return this.isGrumpy;
	}

	// Events 4 and 5 sync the grumpy state from the server
	@Override
	public void handleEntityEvent(byte pId)
	{
		switch (pId)
		{
			case 4:
				this.isGrumpy = true;
				break;
			case 5:
				this.isGrumpy = false;
				break;
			default:
				super.handleEntityEvent(pId);
		}
	}

	// Grumpy where the light level would allow monsters to spawn
	public boolean wouldBeGrumpyAt(BlockPos blockPos)
	{
		int light;
		// Raw sky light doesn't dim at night or in rain, so those cases count block light alone;
		// otherwise the brighter of block and sky light is used.
		if (this.level().isNight() || this.level().isRainingAt(blockPos))
		{
			light = this.level().getBrightness(LightLayer.BLOCK, blockPos);
		}
		else
		{
			light = Math.max(this.level().getBrightness(LightLayer.BLOCK, blockPos), this.level().getBrightness(LightLayer.SKY, blockPos));
		}
		// Both ends of the dimension's monster spawn light range are inclusive.
		return light <= this.level().dimensionType().monsterSpawnLightTest().getMaxValue() && light >= this.level().dimensionType().monsterSpawnLightTest().getMinValue();
	}

	@Override
	protected void customServerAiStep()
	{
		super.customServerAiStep();
		// Only the glare's own block is checked, every server AI step, so the flag can change as
		// soon as it moves or the light changes.
		this.isGrumpy = this.wouldBeGrumpyAt(this.blockPosition());
		// Sent every AI step, whether or not the flag changed.
		this.level().broadcastEntityEvent(this, this.isGrumpy ? (byte) 4 : (byte) 5);
		if (this.getServer() != null)
		{
			this.getServer().getPlayerList().getPlayers().forEach(player ->
			{
				// The advancement is looked up again for each player; if it isn't registered, no
				// one is awarded it.
				AdvancementHolder glareAdvancement = this.getServer().getAdvancements().get(IntoTheMultiverse.id("tangled/glare"));
				// Only players in the same level whose box touches the glare's box grown by 30
				// blocks horizontally and 8 vertically qualify.
				if (glareAdvancement != null && player.level() == this.level() && this.getBoundingBox().inflate(30D, 8D, 30D).intersects(player.getBoundingBox()))
				{
					player.getAdvancements().award(glareAdvancement, "custom");
				}
			});
		}
	}

	/**
	 * Searches blocks around the glare for an air block dark enough to make it grumpy, and walks
	 * there.
	 */
	public static class MoveToUnlitBlockGoal extends MoveToBlockGoal
	{
		private final Glare glare;

		public MoveToUnlitBlockGoal(Glare glare, double speedModifier, int searchRange, int verticalSearchRange)
		{
			super(glare, speedModifier, searchRange, verticalSearchRange);
			this.glare = glare;
		}

		@Override
		public double acceptedDistance()
		{
			// The glare must come within half a block of the target to count as arrived.
			return 0.5D;
		}

		@Override
		protected boolean isValidTarget(LevelReader levelReader, BlockPos blockPos)
		{
			// The target is the air block the glare will occupy, not a surface beneath it.
			return this.glare.wouldBeGrumpyAt(blockPos) && levelReader.getBlockState(blockPos).isAir();
		}

		@Override
		public boolean canUse()
		{
			return super.canUse() && !this.glare.isGrumpy();
		}

		protected int nextStartTick(PathfinderMob pathfinderMob)
		{
			// Fixed delay of 100 ticks between searches when no target is available.
			return 100;
		}

		@Override
		public boolean canContinueToUse()
		{
			// Stops as soon as the glare turns grumpy, even before it reaches the block.
			return super.canContinueToUse() && !this.glare.isGrumpy();
		}

		protected void moveMobToBlock()
		{
			// Aims at the horizontal centre of the target block and at its own Y, since the glare
			// should stand inside that air block.
			this.mob.getNavigation().moveTo((float) this.blockPos.getX() + 0.5D, this.blockPos.getY(), (float) this.blockPos.getZ() + 0.5D, this.speedModifier);
		}
	}
}
