/*
 * Holds what every shroomer kind shares: a synced baby flag and a synced mushroom type, kept in
 * step with the entity's saved tag. defineSynchedData registers both keys with their defaults, and
 * the getters read the live synced values. The save and load pair copies those values to and from
 * the tag. The type travels as its lowercase string in both places and becomes an enum again
 * through byType.
 */
package com.quadanix.multiverse.world.entity.tangled.shroomer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * What the shroomer and its guard share, as vanilla's piglin and brute share AbstractPiglin:
 * being a baby and the mushroom type are synced (saved as "IsBaby" and "Type").
 */
public abstract class AbstractShroomer extends PathfinderMob {
    /**
     * Both keys are defined on this shared class, so the shroomer and the guard sync the same two
     * slots.
     */
    private static final EntityDataAccessor<Boolean> DATA_BABY_ID = SynchedEntityData.defineId(AbstractShroomer.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<String> DATA_TYPE = SynchedEntityData.defineId(AbstractShroomer.class, EntityDataSerializers.STRING);

    protected AbstractShroomer(EntityType<? extends AbstractShroomer> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        // Defaults until a save is read or something sets them: an adult with red mushrooms.
        this.entityData.define(DATA_BABY_ID, false);
        this.entityData.define(DATA_TYPE, MushroomType.RED.type);
    }

    @Override
    public boolean isBaby() {
        return this.entityData.get(DATA_BABY_ID);
    }

    public boolean isAdult() {
        return !this.isBaby();
    }

    public MushroomType getMushroomType() {
        // A synced string that matches no constant reads as RED instead of failing.
        return MushroomType.byType(this.entityData.get(DATA_TYPE));
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("IsBaby", this.isBaby());
        tag.putString("Type", this.getMushroomType().type);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.entityData.set(DATA_BABY_ID, tag.getBoolean("IsBaby"));
        // The loaded string goes through byType and back to its name, so a missing or unknown
        // "Type" is stored as "red" and the synced value always names a real constant.
        this.entityData.set(DATA_TYPE, MushroomType.byType(tag.getString("Type")).type);
    }

    public enum MushroomType {
        RED("red"),
        BROWN("brown");

        /**
         * The lowercase name used both for the synced string and for the saved "Type" tag.
         */
        final String type;

        MushroomType(String type) {
            this.type = type;
        }

        /**
         * Unknown names fall back to red.
         */
        static MushroomType byType(String name) {
            // Scans the two constants in order; a null name matches none of them and so also falls
            // back to RED.
            for (MushroomType type : values()) {
                if (type.type.equals(name)) {
                    return type;
                }
            }
            return RED;
        }
    }
}
