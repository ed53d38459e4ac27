/*
 * A breedable ground animal in three colour variants that pricks players who touch it. The variant
 * is stored as a synced string in DATA_TYPE and is read and written through the HedgehogType enum,
 * both for the VariantHolder accessors and for NBT. On natural spawn, the first hedgehog of a
 * group rolls a weighted random variant and passes it to the rest through HedgehogGroupData. Bred
 * young inherit either parent's variant, with a small chance of albino. It eats fox food, is
 * tempted by it, and moves at double speed when named "Sonic".
 */
package com.quadanix.multiverse.world.entity.tangled;

import com.quadanix.multiverse.sounds.MultiverseSoundEvents;
import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.VariantHolder;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

public class Hedgehog extends Animal implements VariantHolder<Hedgehog.HedgehogType>
{
	/**
	 * Holds the variant's lowercase name, not its ordinal; getHedgehogType maps it back through
	 * byType.
	 */
	public static final EntityDataAccessor<String> DATA_TYPE = SynchedEntityData.defineId(Hedgehog.class, EntityDataSerializers.STRING);

	public Hedgehog(EntityType<? extends Animal> entityType, Level level)
	{
		super(entityType, level);
	}

	public static AttributeSupplier.Builder createAttributes()
	{
		return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 10D).add(Attributes.MOVEMENT_SPEED, 0.3D);
	}

	@Override
	protected void registerGoals()
	{
		this.goalSelector.addGoal(0, new FloatGoal(this));
		this.goalSelector.addGoal(1, new PanicGoal(this, 2D));
		this.goalSelector.addGoal(2, new BreedGoal(this, 1D));
		// Tempted by the same items that count as food in isFood; false means sudden player
		// movement doesn't scare it off.
		this.goalSelector.addGoal(3, new TemptGoal(this, 1.25D, Ingredient.of(ItemTags.FOX_FOOD), false));
		this.goalSelector.addGoal(4, new FollowParentGoal(this, 1.25D));
		this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1D));
		this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
	}

	public boolean isSonic()
	{
		// Matches the displayed name case-insensitively, so a custom name of "sonic" or "SONIC"
		// also counts.
		return this.getName().getString().equalsIgnoreCase("Sonic");
	}

	@Override
	public boolean isFood(ItemStack itemStack)
	{
		return itemStack.is(ItemTags.FOX_FOOD);
	}

	@Override
	protected void defineSynchedData()
	{
		super.defineSynchedData();
		// Every hedgehog starts as LIGHT until finalizeSpawn, breeding or loaded NBT sets a
		// variant.
		this.entityData.define(DATA_TYPE, HedgehogType.LIGHT.type);
	}

	// A hedgehog named "Sonic" moves twice as fast
	@Override
	public float getSpeed()
	{
		return super.getSpeed() * (this.isSonic() ? 2F : 1F);
	}

	@Override
	@Nullable
	protected SoundEvent getAmbientSound()
	{
		return MultiverseSoundEvents.HEDGEHOG_AMBIENT.get();
	}

	@Override
	@Nullable
	protected SoundEvent getHurtSound(DamageSource damageSource)
	{
		return MultiverseSoundEvents.HEDGEHOG_HURT.get();
	}

	@Override
	@Nullable
	protected SoundEvent getDeathSound()
	{
		return MultiverseSoundEvents.HEDGEHOG_DEATH.get();
	}

	public void setHedgehogType(HedgehogType hedgehogType)
	{
		this.entityData.set(DATA_TYPE, hedgehogType.type);
	}

	public HedgehogType getHedgehogType()
	{
		return HedgehogType.byType(this.entityData.get(DATA_TYPE));
	}

	@Override
	public void setVariant(Hedgehog.HedgehogType variant)
	{
		this.setHedgehogType(variant);
	}

	@Override
	public Hedgehog.HedgehogType getVariant()
	{
		return this.getHedgehogType();
	}

	private HedgehogType getOffspringType(Hedgehog partner)
	{
		HedgehogType ownType = this.getHedgehogType();
		HedgehogType partnerType = partner.getHedgehogType();
		// One in 1024 young are albino whatever the parents are; otherwise it's a coin flip
		// between this hedgehog's variant and its partner's.
		return this.random.nextInt(1024) == 0 ? HedgehogType.ALBINO : (this.random.nextBoolean() ? ownType : partnerType);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compoundTag)
	{
		super.addAdditionalSaveData(compoundTag);
		compoundTag.putString("Type", this.getHedgehogType().type);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compoundTag)
	{
		super.readAdditionalSaveData(compoundTag);
		// Goes through byType, so a stored name that matches no variant loads as LIGHT.
		this.setHedgehogType(HedgehogType.byType(compoundTag.getString("Type")));
	}

	@Override
	public void tick()
	{
		super.tick();
		// Players touching the hedgehog get pricked
		List<Player> players = level().getNearbyPlayers(TargetingConditions.forNonCombat().ignoreInvisibilityTesting().
				ignoreLineOfSight().range(2.0D), this, this.getBoundingBox().inflate(0.25D));

		for (Player player : players)
		{
			// Deals 2 damage to each such player on every tick that check passes.
			player.hurt(damageSources().mobAttack(this), 2F);
		}
	}

	@Nullable
	@Override
	public Hedgehog getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob)
	{
		Hedgehog hedgehog = MultiverseEntityTypes.HEDGEHOG.get().create(serverLevel);
		// The partner is cast to Hedgehog to read its variant for the inheritance roll.
		hedgehog.setHedgehogType(this.getOffspringType((Hedgehog) ageableMob));
		return hedgehog;
	}

	private static HedgehogType getRandomHedgehogType(RandomSource randomSource)
	{
		// Albino 1 in 128; otherwise dark 1 in 8, so about 12.4% dark and 86.8% light overall.
		return randomSource.nextInt(128) == 0 ? HedgehogType.ALBINO : (randomSource.nextInt(8) == 0 ? HedgehogType.DARK : HedgehogType.LIGHT);
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag)
	{
		SpawnGroupData groupData = spawnGroupData;
		// Rolled every time, but discarded when the group already carries a variant.
		HedgehogType hedgehogType = Hedgehog.getRandomHedgehogType(this.random);
		// Hedgehogs spawned in the same group share a variant
		if (spawnGroupData instanceof HedgehogGroupData)
		{
			hedgehogType = ((HedgehogGroupData) spawnGroupData).variant;
		}
		else
		{
			// The first hedgehog of a spawn group stores its rolled variant here, and the base
			// class passes this data on to later members of the group.
			groupData = new HedgehogGroupData(hedgehogType);
		}

		this.setHedgehogType(hedgehogType);
		return super.finalizeSpawn(serverLevelAccessor, difficultyInstance, mobSpawnType, groupData, compoundTag);
	}

	public static enum HedgehogType
	{
		LIGHT("light"),
		DARK("dark"),
		ALBINO("albino");

		final String type;

		public String getName()
		{
			return this.type;
		}

		private HedgehogType(String type)
		{
			this.type = type;
		}

		/**
		 * Linear scan over the three variants by exact, case-sensitive name; any name that matches
		 * none yields LIGHT.
		 */
		static HedgehogType byType(String name)
		{
			HedgehogType[] types = values();
			int length = types.length;

			for (int i = 0; i < length; ++i)
			{
				HedgehogType hedgehogType = types[i];
				if (hedgehogType.type.equals(name))
				{
					return hedgehogType;
				}
			}
			return LIGHT;
		}
	}

	public static class HedgehogGroupData extends AgeableMobGroupData
	{
		public final HedgehogType variant;

		public HedgehogGroupData(HedgehogType variant)
		{
			// 1.0 is the baby spawn chance given to the base group data.
			super(1.0F);
			this.variant = variant;
		}
	}
}
