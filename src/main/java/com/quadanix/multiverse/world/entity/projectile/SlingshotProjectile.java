/*
 * Slingshot shot that carries any item stack, a damage value, and a flag that decides whether the
 * stack drops where the shot lands. Damage and the flag live in synced entity data so clients see
 * the same values, and both are also written to and read from save data. An entity hit takes the
 * stored damage. On any hit, the server then either drops the carried stack or broadcasts event 3,
 * and removes the projectile.
 */
package com.quadanix.multiverse.world.entity.projectile;

import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;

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
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class SlingshotProjectile extends ThrowableItemProjectile {
    private static final EntityDataAccessor<Float> DAMAGE = SynchedEntityData.defineId(SlingshotProjectile.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Boolean> SPAWNS_ON_IMPACT = SynchedEntityData.defineId(SlingshotProjectile.class, EntityDataSerializers.BOOLEAN);

    public SlingshotProjectile(EntityType<? extends SlingshotProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public SlingshotProjectile(LivingEntity thrower, Level level, ItemStack projectile, float damage, boolean spawnsOnImpact) {
        super(MultiverseEntityTypes.SLINGSHOT_PROJECTILE.get(), thrower, level);
        // These setters run after super, whose Entity construction has already called
        // defineSynchedData. The keys therefore exist, and the defaults of 2.0 and true get
        // replaced.
        setItem(projectile);
        setDamage(damage);
        setSpawnsOnImpact(spawnsOnImpact);
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        entityData.define(DAMAGE, 2.0F);
        entityData.define(SPAWNS_ON_IMPACT, true);
    }

    public float getDamage() {
        return entityData.get(DAMAGE);
    }

    public void setDamage(float damage) {
        entityData.set(DAMAGE, damage);
    }

    public boolean spawnsOnImpact() {
        return entityData.get(SPAWNS_ON_IMPACT);
    }

    public void setSpawnsOnImpact(boolean spawnsOnImpact) {
        entityData.set(SPAWNS_ON_IMPACT, spawnsOnImpact);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // Keys absent from the tag read back as 0 and false, not as the 2.0 and true defaults.
        setDamage(compound.getFloat("damage"));
        setSpawnsOnImpact(compound.getBoolean("spawns_on_impact"));
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putFloat("damage", getDamage());
        compound.putBoolean("spawns_on_impact", spawnsOnImpact());
    }

    protected Item getDefaultItem() {
        // Air is the fallback when no item was set, as with the type factory constructor.
        return Items.AIR;
    }

    protected void onHitEntity(EntityHitResult hitResult) {
        hitResult.getEntity().hurt(this.damageSources().thrown(this, this.getOwner()), this.getDamage());
    }

    protected Component getTypeName() {
        // The shot's displayed name is the carried item's display name.
        return getItem().getDisplayName();
    }

    protected void onHit(HitResult hitResult) {
        super.onHit(hitResult);
        if (!this.level().isClientSide) {
            // Per hit exactly one of the two happens: either the carried stack drops or event 3 is
            // broadcast.
            if (spawnsOnImpact()) {
                this.spawnAtLocation(getItem());
            } else {
                this.level().broadcastEntityEvent(this, (byte) 3);
            }
            this.discard();
        }
    }
}
