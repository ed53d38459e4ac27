/*
 * Defines a breedable animal with one synced boolean for sheared. isSheared reads the synced
 * value, and the save methods copy it to and from the "Sheared" tag. The value must be defined in
 * defineSynchedData before it is read. Loading writes straight to the synced data, so the restored
 * state also reaches clients.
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
 * A horned sheep of the Tangled dimension. Whether it is sheared is synced (saved as "Sheared"); a render layer draws its fur until then.
 */
public class HornedSheep extends Animal {
    /**
     * A synced boolean rather than a plain field, so clients see the same sheared state that the
     * server holds.
     */
    private static final EntityDataAccessor<Boolean> DATA_SHEARED_ID = SynchedEntityData.defineId(HornedSheep.class, EntityDataSerializers.BOOLEAN);

    public HornedSheep(EntityType<? extends HornedSheep> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 8.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.23D);
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        // Defaults to false, so a new horned sheep starts unsheared.
        this.entityData.define(DATA_SHEARED_ID, false);
    }

    public boolean isSheared() {
        // Reads the synced value directly; there is no separate field to keep in step.
        return this.entityData.get(DATA_SHEARED_ID);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Saves the current synced value so that it survives a reload.
        tag.putBoolean("Sheared", this.isSheared());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Written straight into synced data so the loaded value reaches clients; a missing key
        // reads as false.
        this.entityData.set(DATA_SHEARED_ID, tag.getBoolean("Sheared"));
    }

    @Nullable
    @Override
    public HornedSheep getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // The other parent is not used; the lamb comes from the registered type and starts
        // unsheared.
        return MultiverseEntityTypes.HORNED_SHEEP.get().create(level);
    }
}
