/*
 * A chicken subtype whose mushroom kind is kept as a name string in synced data. The getter maps
 * that string back to the enum through byType, and the setter stores the enum's name. Saving
 * writes the name to "Type", and loading maps it back the same way. Breeding copies this parent's
 * kind to the child.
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
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

/**
 * A mushroom chicken of the Tangled dimension. It flaps like a chicken; its mushroom type is
 * synced (saved as "Type") and picks its texture.
 */
public class Cluckshroom extends Chicken {
    /**
     * A string is stored rather than an ordinal, so the synced and saved values are the enum's
     * names.
     */
    private static final EntityDataAccessor<String> DATA_TYPE = SynchedEntityData.defineId(Cluckshroom.class, EntityDataSerializers.STRING);

    public Cluckshroom(EntityType<? extends Cluckshroom> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 4.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D);
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        // Defaults to the red name, so a new cluckshroom is red until it is set otherwise.
        this.entityData.define(DATA_TYPE, MushroomType.RED.type);
    }

    public MushroomType getMushroomType() {
        // Any string it does not know maps to RED, so this getter never returns null.
        return MushroomType.byType(this.entityData.get(DATA_TYPE));
    }

    public void setMushroomType(MushroomType type) {
        // The enum's name string is what goes into synced data, so type must not be null.
        this.entityData.set(DATA_TYPE, type.type);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Goes through getMushroomType, so an unrecognised synced string is saved as red.
        tag.putString("Type", this.getMushroomType().type);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A missing key reads as an empty string, which byType maps to RED.
        this.setMushroomType(MushroomType.byType(tag.getString("Type")));
    }

    @Nullable
    @Override
    public Cluckshroom getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // The other parent is not used; the child is created from the registered type and may be
        // null.
        Cluckshroom child = MultiverseEntityTypes.CLUCKSHROOM.get().create(level);
        if (child != null) {
            // The child takes the kind of the parent this method is called on. A brown one bred
            // with a red one yields brown when the brown one is this.
            child.setMushroomType(this.getMushroomType());
        }
        return child;
    }

    public enum MushroomType {
        RED("red"),
        BROWN("brown");

        /**
         * The string used in both synced data and saves; renaming it would stop saved values from
         * matching, and they would fall back to red.
         */
        final String type;

        MushroomType(String type) {
            this.type = type;
        }

        /**
         * Unknown names fall back to red.
         */
        static MushroomType byType(String name) {
            // A linear search over both constants. Calling equals with a null name returns false,
            // so null also ends at RED.
            for (MushroomType type : values()) {
                if (type.type.equals(name)) {
                    return type;
                }
            }
            return RED;
        }
    }
}
