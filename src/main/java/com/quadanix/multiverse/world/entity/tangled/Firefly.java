/*
 * An ambient flying creature with a glow level and a slow wandering flight. Each tick moves a glow
 * value between 0 and 1 and damps vertical speed. On the server, each AI step picks a random
 * nearby air block and steers velocity and yaw toward it. The glow value and its direction are
 * synced entity data and are saved to and loaded from NBT, so clients and reloaded worlds see the
 * same phase. A glass bottle or a jar in the player's hand captures it into a jar item, and it may
 * spawn only where it is dark enough for monsters.
 */
package com.quadanix.multiverse.world.entity.tangled;

import com.quadanix.multiverse.world.item.MultiverseItems;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class Firefly extends AmbientCreature
{
	/**
	 * Synced glow level kept in [0, 1] by setPulse; clients read it, presumably for rendering the
	 * glow.
	 */
	public static final EntityDataAccessor<Float> PULSE = SynchedEntityData.defineId(Firefly.class, EntityDataSerializers.FLOAT);
	/**
	 * True while the glow is rising, false while it is falling; tick flips it at either bound.
	 */
	public static final EntityDataAccessor<Boolean> PULSING_POSITIVE = SynchedEntityData.defineId(Firefly.class, EntityDataSerializers.BOOLEAN);

	/**
	 * Block the firefly flies toward; null until the first server AI step picks one, and reset to
	 * null when it becomes unusable.
	 */
	@Nullable
	private BlockPos targetPosition;

	public Firefly(EntityType<? extends Firefly> entityType, Level level)
	{
		super(entityType, level);
	}

	@Override
	public boolean isPushable()
	{
		return false;
	}

	@Override
	protected void doPush(Entity entity)
	{
	}

	@Override
	protected void pushEntities()
	{
	}

	@Override
	public boolean shouldRenderAtSqrDistance(double distance)
	{
		double maxDistance = 64.0D;
		// The argument is a squared distance, so it is compared against 64 * 64 = 4096, which
		// keeps the firefly rendered within 64 blocks.
		return distance < maxDistance * maxDistance;
	}

	public static AttributeSupplier.Builder createAttributes()
	{
		// One point of health, so any damage that lands kills it.
		return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 1D);
	}

	@Override
	public void tick()
	{
		super.tick();
		double ySpeedMultiplier = 0.6D;
		// The glow pulses back and forth between 0 and 1
		if (this.isPulsingPositive())
		{
			// Starting from the default 1 while rising, the first tick clamps 1.15 to 1 and flips
			// to falling; it then steps down 0.85, 0.70 and so on to about 0.1, then -0.05 clamps
			// to 0 and flips back, so each half-cycle takes about seven ticks.
			this.setPulse(this.getPulse() + 0.15f);
		}
		else
		{
			this.setPulse(this.getPulse() - 0.15f);
		}
		if (this.getPulse() <= 0)
		{
			this.setPulsingPositive(true);
		}
		else if (this.getPulse() >= 1)
		{
			this.setPulsingPositive(false);
		}
		// Runs every tick after the AI step has added its climb, scaling vertical velocity to 60%
		// so the flight hovers instead of shooting up.
		this.setDeltaMovement(this.getDeltaMovement().multiply(1D, ySpeedMultiplier, 1D));
	}

	public float getPulse()
	{
		return this.entityData.get(PULSE).floatValue();
	}

	public void setPulse(float pulse)
	{
		// Clamping here means callers, including tick and the NBT loader, can pass out-of-range
		// values safely and the bound checks in tick still fire.
		this.entityData.set(PULSE, Mth.clamp(pulse, 0f, 1f));
	}

	public boolean isPulsingPositive()
	{
		return this.entityData.get(PULSING_POSITIVE);
	}

	public void setPulsingPositive(boolean pulsingPositive)
	{
		this.entityData.set(PULSING_POSITIVE, Boolean.valueOf(pulsingPositive));
	}

	@Override
	protected void defineSynchedData()
	{
		super.defineSynchedData();
		this.entityData.define(PULSE, 1F);
		this.entityData.define(PULSING_POSITIVE, true);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compoundTag)
	{
		super.addAdditionalSaveData(compoundTag);
		compoundTag.putFloat("Pulse", this.getPulse());
		compoundTag.putBoolean("PulsingPositive", this.isPulsingPositive());
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compoundTag)
	{
		super.readAdditionalSaveData(compoundTag);
		this.setPulse(compoundTag.getFloat("Pulse"));
		// A tag without these keys reads as 0 and false; the next tick clamps the pulse at 0 and
		// flips it to rising, so the cycle restarts on its own.
		this.setPulsingPositive(compoundTag.getBoolean("PulsingPositive"));
	}

	@Override
	protected InteractionResult mobInteract(Player player, InteractionHand hand)
	{
		ItemStack stack = player.getItemInHand(hand);
		// A glass bottle becomes a jar holding one firefly; the bottle is spent, and the jar
		// replaces it in hand only when the stack is used up, otherwise it goes to the inventory,
		// or is dropped where the firefly was when the inventory is full.
		if (stack.is(Items.GLASS_BOTTLE))
		{
			ItemStack itemStack = new ItemStack(MultiverseItems.FIREFLY_JAR.get());
			// The jar records how many fireflies it holds in its own tag; a fresh jar starts at 1.
			itemStack.getOrCreateTag().putByte("Count", (byte) 1);
			stack.shrink(1);
			if (stack.isEmpty())
			{
				player.setItemInHand(hand, itemStack);
			}
			else if (!player.getInventory().add(itemStack))
			{
				this.spawnAtLocation(itemStack);
			}

			if (player instanceof ServerPlayer serverPlayer)
			{
				serverPlayer.getInventory().setChanged();
			}
			// The firefly is removed only after the jar has been placed in hand, in the inventory,
			// or in the world.
			this.discard();
		}
		else if (stack.is(MultiverseItems.FIREFLY_JAR))
		{
			// A jar holds at most 6 fireflies
			if (stack.getOrCreateTag().getByte("Count") < 6)
			{
				// A jar whose tag lacks "Count" reads 0 and becomes 1; at 5 it becomes 6, and at 6
				// nothing happens and the firefly stays.
				stack.getOrCreateTag().putByte("Count", (byte) (stack.getOrCreateTag().getByte("Count") + 1));
				this.discard();
			}
		}
		// PASS is returned in every branch, whether or not a firefly was taken.
		return InteractionResult.PASS;
	}

	@Override
	protected void customServerAiStep()
	{
		super.customServerAiStep();
		// Drop the target once it is blocked or below the world
		if (this.targetPosition != null && (!this.level().isEmptyBlock(this.targetPosition) || this.targetPosition.getY() <= this.level().getMinBuildHeight()))
		{
			this.targetPosition = null;
		}
		// Occasionally, or once reached, pick a new nearby spot to fly towards
		if (this.targetPosition == null || this.random.nextInt(30) == 0 || this.targetPosition.closerToCenterThan(this.position(), 2.0D))
		{
			// Offsets are drawn as nextInt(7) - nextInt(7), giving -6 to 6 on X and Z with small
			// offsets most likely, and nextInt(6) - 2, giving -2 to 3 on Y; for example, rolls of
			// 5 and 1 move the target 4 blocks along X.
			this.targetPosition = BlockPos.containing(this.getX() + this.random.nextInt(7) - this.random.nextInt(7), this.getY() + this.random.nextInt(6) - 2.0D, this.getZ() + this.random.nextInt(7) - this.random.nextInt(7));
		}
		double dx = this.targetPosition.getX() + 0.5D - this.getX();
		double dy = this.targetPosition.getY() + 0.1D - this.getY();
		double dz = this.targetPosition.getZ() + 0.5D - this.getZ();
		Vec3 vec3 = this.getDeltaMovement();
		// Each axis moves 10% of the way toward a fixed cruise speed of 0.5 horizontally or 0.7
		// vertically, signed toward the target; from rest below the target, vertical speed gains
		// 0.07 in one step.
		Vec3 newMotion = vec3.add((Math.signum(dx) * 0.5D - vec3.x) * 0.1F, (Math.signum(dy) * 0.7F - vec3.y) * 0.1F, (Math.signum(dz) * 0.5D - vec3.z) * 0.1F);
		this.setDeltaMovement(newMotion);
		// atan2 of the new motion gives its heading in degrees; subtracting 90 turns it into a yaw
		// for setYRot, and wrapDegrees keeps the turn within -180 to 180 so the full difference is
		// applied at once.
		float targetYaw = (float) (Mth.atan2(newMotion.z, newMotion.x) * (180F / (float) Math.PI)) - 90.0F;
		float yawDifference = Mth.wrapDegrees(targetYaw - this.getYRot());
		// Constant forward input of 0.5 while steering.
		this.zza = 0.5F;
		this.setYRot(this.getYRot() + yawDifference);
	}

	@Override
	protected MovementEmission getMovementEmission()
	{
		// Movement raises game events but plays no step sounds.
		return MovementEmission.EVENTS;
	}

	@Override
	public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource damageSource)
	{
		return false;
	}

	@Override
	protected void checkFallDamage(double y, boolean onGround, BlockState blockState, BlockPos blockPos)
	{
	}

	@Override
	public boolean isIgnoringBlockTriggers()
	{
		// The firefly does not trigger blocks it passes through or lands on.
		return true;
	}

	public static boolean checkFireflySpawnRules(EntityType<Firefly> entityType, ServerLevelAccessor serverLevelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource)
	{
		// Both checks must pass: the monster darkness test at the position and the ordinary mob
		// spawn rules.
		return Monster.isDarkEnoughToSpawn(serverLevelAccessor, blockPos, randomSource) && Firefly.checkMobSpawnRules(entityType, serverLevelAccessor, mobSpawnType, blockPos, randomSource);
	}
}
