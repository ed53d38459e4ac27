/*
 * Defines a breedable animal with one synced boolean for standing. isStanding reads the synced
 * value, and the save methods copy it to and from the "Standing" tag. The value must be defined in
 * defineSynchedData before it is read. Loading writes straight to the synced data, so a restored
 * pose also reaches clients.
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
 * A beaver of the Tangled dimension. Whether it stands up on its hind legs is synced (saved as "Standing"); its model poses it when it stands still.
 */
public class Beaver extends Animal {
    /**
     * A synced boolean rather than a plain field, so clients see the same pose the server holds.
     */
    private static final EntityDataAccessor<Boolean> DATA_STANDING_ID = SynchedEntityData.defineId(Beaver.class, EntityDataSerializers.BOOLEAN);

    public Beaver(EntityType<? extends Beaver> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 10.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D);
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        // Defaults to false, so a new beaver is not standing.
        this.entityData.define(DATA_STANDING_ID, false);
    }

    public boolean isStanding() {
        // Reads the synced value directly; there is no separate field to keep in step.
        return this.entityData.get(DATA_STANDING_ID);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Saves the current synced value so that it survives a reload.
        tag.putBoolean("Standing", this.isStanding());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Written straight into synced data so the loaded value reaches clients; a missing key
        // reads as false.
        this.entityData.set(DATA_STANDING_ID, tag.getBoolean("Standing"));
    }

    @Nullable
    @Override
    public Beaver getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // The other parent is not used; the child comes from the registered type and starts out
        // not standing.
        return MultiverseEntityTypes.BEAVER.get().create(level);
    }
}
