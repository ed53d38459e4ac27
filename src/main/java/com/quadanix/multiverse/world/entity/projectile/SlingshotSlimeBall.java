/*
 * Slime ball fired from a slingshot. It bounces off blocks until it outlives its lifespan and
 * bursts on the first entity it hits. Bounciness and lifespan sit in synced entity data, with
 * defaults of 1.0 and 200 ticks, and are saved under "bounciness" and "lifespan". A block hit
 * resets the velocity across the hit face from the bounciness value. Each server removal
 * broadcasts event 3, which handleEntityEvent turns into a burst of item particles.
 */
package com.quadanix.multiverse.world.entity.projectile;

import com.quadanix.multiverse.network.syncher.MultiverseEntityDataSerializers;
import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class SlingshotSlimeBall extends ThrowableItemProjectile {
    private static final EntityDataAccessor<Double> BOUNCINESS = SynchedEntityData.defineId(SlingshotSlimeBall.class, MultiverseEntityDataSerializers.DOUBLE.get());
    private static final EntityDataAccessor<Integer> LIFESPAN = SynchedEntityData.defineId(SlingshotSlimeBall.class, EntityDataSerializers.INT);

    public SlingshotSlimeBall(EntityType<? extends SlingshotSlimeBall> entityType, Level level) {
        super(entityType, level);
    }

    public SlingshotSlimeBall(LivingEntity thrower, Level level, ItemStack projectile) {
        super(MultiverseEntityTypes.SLINGSHOT_SLIME_BALL.get(), thrower, level);
        setItem(projectile);
    }

    public SlingshotSlimeBall(LivingEntity thrower, Level level, ItemStack projectile, double bounciness, int lifespan) {
        this(thrower, level, projectile);
        setBounciness(bounciness);
        setLifespan(lifespan);
    }

    @Override
    public void handleEntityEvent(byte id) {
        if (id == 3) {
            // Each of the 8 particles shows the current item and gets a velocity per axis of
            // (nextFloat - 0.5) * 0.08, which lies in [-0.04, 0.04). For example, nextFloat 0.75
            // gives 0.02.
            for (int i = 0; i < 8; ++i) {
                this.level().addParticle(new ItemParticleOption(ParticleTypes.ITEM, this.getItem()), this.getX(), this.getY(), this.getZ(), (this.random.nextFloat() - 0.5D) * 0.08D, (this.random.nextFloat() - 0.5D) * 0.08D, (this.random.nextFloat() - 0.5D) * 0.08D);
            }
        }
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        entityData.define(BOUNCINESS, 1.0D);
        entityData.define(LIFESPAN, 200);
    }

    public double getBounciness() {
        return entityData.get(BOUNCINESS);
    }

    public void setBounciness(double bounciness) {
        entityData.set(BOUNCINESS, bounciness);
    }

    public int getLifespan() {
        return entityData.get(LIFESPAN);
    }

    public void setLifespan(int lifespan) {
        entityData.set(LIFESPAN, lifespan);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // Missing keys read as 0.0 and 0. That gives no bounce speed, and a lifespan that is
        // already passed at the next block hit.
        setBounciness(compound.getDouble("bounciness"));
        setLifespan(compound.getInt("lifespan"));
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putDouble("bounciness", getBounciness());
        compound.putInt("lifespan", getLifespan());
    }

    protected Item getDefaultItem() {
        return Items.SLIME_BALL;
    }

    protected void onHitEntity(EntityHitResult hitResult) {
        hitResult.getEntity().hurt(this.damageSources().thrown(this, this.getOwner()), 4.0F);
        // Magma cream also sets the target burning for 6 seconds on top of the fixed 4 damage; any
        // other item only deals damage.
        if (getItem().is(Items.MAGMA_CREAM)) {
            hitResult.getEntity().setSecondsOnFire(6);
        }
        // On the server, an entity hit ends the ball whatever its age, unlike a block hit.
        if (!this.level().isClientSide) {
            this.level().broadcastEntityEvent(this, (byte)3);
            this.discard();
        }
    }

    protected Component getTypeName() {
        return getItem().getDisplayName();
    }

    protected void onHit(HitResult hitResult) {
        super.onHit(hitResult);
        // super.onHit first dispatches to onHitEntity or onHitBlock. Afterwards the ball is
        // removed only once it is past its lifespan: with a lifespan of 200, a block hit at tick
        // 150 just bounces and one at tick 201 ends it.
        if (this.tickCount > getLifespan() && !this.level().isClientSide) {
            this.level().broadcastEntityEvent(this, (byte)3);
            this.discard();
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult hit) {
        super.onHitBlock(hit);
        // Only the velocity component across the hit face is replaced, by a speed of bounciness /
        // 3 pointing away from the block, and the other two components keep their values. With
        // bounciness 1.0, hitting a top face (UP) sets y to about 0.333 blocks per tick, and
        // hitting a west face sets x to about -0.333.
        switch (hit.getDirection()) {
            case DOWN -> this.setDeltaMovement(this.getDeltaMovement().x, -getBounciness() / 3.0D, this.getDeltaMovement().z);
            case UP -> this.setDeltaMovement(this.getDeltaMovement().x, getBounciness() / 3.0D, this.getDeltaMovement().z);
            case NORTH -> this.setDeltaMovement(this.getDeltaMovement().x, this.getDeltaMovement().y, -getBounciness() / 3.0D);
            case SOUTH -> this.setDeltaMovement(this.getDeltaMovement().x, this.getDeltaMovement().y, getBounciness() / 3.0D);
            case WEST -> this.setDeltaMovement(-getBounciness() / 3.0D, this.getDeltaMovement().y, this.getDeltaMovement().z);
            case EAST -> this.setDeltaMovement(getBounciness() / 3.0D, this.getDeltaMovement().y, this.getDeltaMovement().z);
        }
    }
}
