/*
 * A boat whose wood type lives in a synced int holding the Type ordinal, while saves store the
 * type's name instead. The drop item is looked up in the item registry from the name plus "_boat",
 * so each Type needs a matching registered item. The constructors that take coordinates also set
 * the previous-position fields, so the old position equals the spawn point from the first tick.
 */
package com.quadanix.multiverse.world.entity.vehicle;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * A boat of one of the mod's woods. Its wood type is synced (saved as "Type").
 */
public class MVBoat extends Boat {
    /**
     * Holds an ordinal, so reordering or inserting Type constants changes what an existing synced
     * value means. Saves are unaffected because they use names.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE = SynchedEntityData.defineId(MVBoat.class, EntityDataSerializers.INT);

    public MVBoat(EntityType<? extends MVBoat> entityType, Level level) {
        super(entityType, level);
    }

    public MVBoat(Level level, double x, double y, double z) {
        // Uses the mod's plain boat entity type; MVChestBoat supplies its own type through the
        // protected constructor.
        this(MultiverseEntityTypes.BOAT.get(), level);
        this.setPos(x, y, z);
        this.xo = x;
        this.yo = y;
        this.zo = z;
    }

    /**
     * Used by subclasses that bring their own entity type, such as the chest boat.
     */
    protected MVBoat(EntityType<? extends MVBoat> entityType, Level level, double x, double y, double z) {
        this(entityType, level);
        this.setPos(x, y, z);
        this.xo = x;
        this.yo = y;
        this.zo = z;
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        // ASHEN until setMVType or a loaded save changes it.
        this.entityData.define(DATA_ID_TYPE, Type.ASHEN.ordinal());
    }

    public void setMVType(Type type) {
        this.entityData.set(DATA_ID_TYPE, type.ordinal());
    }

    public Type getMVType() {
        // Indexes values() directly, so it relies on the stored int being a valid ordinal; the
        // default and setMVType only ever store ordinals.
        return Type.values()[this.entityData.get(DATA_ID_TYPE)];
    }

    @Override
    public Item getDropItem() {
        // For example JACARANDA looks up the item under IntoTheMultiverse.id("jacaranda_boat").
        return BuiltInRegistries.ITEM.get(IntoTheMultiverse.id(this.getMVType().getName() + "_boat"));
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putString("Type", this.getMVType().getName());
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A missing or non-string "Type" keeps the current type, ASHEN for a fresh boat; an
        // unknown string becomes ASHEN through byName.
        if (tag.contains("Type", Tag.TAG_STRING)) {
            this.setMVType(Type.byName(tag.getString("Type")));
        }
    }

    public enum Type {
        ASHEN("ashen"),
        JACARANDA("jacaranda"),
        GLEAM("gleam"),
        ASSACU("assacu");

        private final String name;

        Type(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Unknown names fall back to ashen.
         */
        public static Type byName(String name) {
            for (Type type : values()) {
                if (type.name.equals(name)) {
                    return type;
                }
            }
            return ASHEN;
        }
    }
}
