/*
 * A golem whose kelp flag lives in synced entity data, so clients see the server's state. The flag
 * is copied to and from the "Kelp" tag on save and load. Within this class the flag is set only
 * when loading, and hasKelp is the read side for other code such as the renderer.
 */
package com.quadanix.multiverse.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.level.Level;

/**
 * A golem made of prismarine. Whether it is covered in kelp is synced (saved as "Kelp"); the
 * renderer draws it wet with kelp and sheared without.
 */
public class PrismarineGolem extends AbstractGolem {
    /**
     * Defined against PrismarineGolem, so it has to be registered in defineSynchedData before the
     * first get or set.
     */
    private static final EntityDataAccessor<Boolean> DATA_KELP_ID = SynchedEntityData.defineId(PrismarineGolem.class, EntityDataSerializers.BOOLEAN);

    public PrismarineGolem(EntityType<? extends PrismarineGolem> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.2D);
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        // Starts without kelp; a save with no "Kelp" tag loads as false, since getBoolean returns
        // false for an absent key.
        this.entityData.define(DATA_KELP_ID, false);
    }

    public boolean hasKelp() {
        return this.entityData.get(DATA_KELP_ID);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("Kelp", this.hasKelp());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.entityData.set(DATA_KELP_ID, tag.getBoolean("Kelp"));
    }
}
