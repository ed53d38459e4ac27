/*
 * A golem whose arrow count lives in synced entity data, so clients see the server's value. The
 * count is copied to and from the "Arrows" tag on save and load. Within this class the count is
 * set only when loading, and getArrows is the read side for other code.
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
 * A golem made of planks. The number of arrows stuck in it is synced (saved as "Arrows"); its
 * model shows one more arrow for every 16.
 */
public class PlankGolem extends AbstractGolem {
    /**
     * Defined against PlankGolem, so it has to be registered in defineSynchedData before any get
     * or set uses it.
     */
    private static final EntityDataAccessor<Integer> DATA_ARROWS_ID = SynchedEntityData.defineId(PlankGolem.class, EntityDataSerializers.INT);

    public PlankGolem(EntityType<? extends PlankGolem> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D);
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        // Starts at 0 arrows; a save with no "Arrows" tag also loads as 0, since getInt returns 0
        // for an absent key.
        this.entityData.define(DATA_ARROWS_ID, 0);
    }

    public int getArrows() {
        return this.entityData.get(DATA_ARROWS_ID);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("Arrows", this.getArrows());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.entityData.set(DATA_ARROWS_ID, tag.getInt("Arrows"));
    }
}
