/*
 * Defines a breedable animal with one synced boolean for saddled. isSaddled reads the synced
 * value, and the save methods copy it to and from the "Saddle" tag. The value must be defined in
 * defineSynchedData before it is read. Loading writes straight to the synced data, so the restored
 * saddle also shows on clients.
 */
package com.quadanix.multiverse.world.entity.tangled;

import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

/**
 * The big cat of the Tangled dimension, which creepers flee. Whether it wears a saddle is synced (saved as "Saddle"); a render layer draws the saddle.
 */
public class RegalTiger extends Animal {
    /**
     * A synced boolean rather than a plain field, so clients see the same saddle state that the
     * server holds.
     */
    private static final EntityDataAccessor<Boolean> DATA_SADDLE_ID = SynchedEntityData.defineId(RegalTiger.class, EntityDataSerializers.BOOLEAN);

    public RegalTiger(EntityType<? extends RegalTiger> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 30.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3D);
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        // Defaults to false, so a new tiger starts without a saddle.
        this.entityData.define(DATA_SADDLE_ID, false);
    }

    public boolean isSaddled() {
        // Reads the synced value directly; there is no separate field to keep in step.
        return this.entityData.get(DATA_SADDLE_ID);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Saves the current synced value so that the saddle survives a reload.
        tag.putBoolean("Saddle", this.isSaddled());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Written straight into synced data so the loaded value reaches clients; a missing key
        // reads as false.
        this.entityData.set(DATA_SADDLE_ID, tag.getBoolean("Saddle"));
    }

    @Nullable
    @Override
    public RegalTiger getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // The other parent is not used; the cub comes from the registered type and starts
        // unsaddled.
        return MultiverseEntityTypes.REGAL_TIGER.get().create(level);
    }
}
