/*
 * Keeps two booleans for a bee-like animal packed into one synced byte. getFlag tests a bit mask
 * against that byte, and setFlag rewrites one bit while leaving the others as they were. The save
 * methods turn each bit into its own boolean tag and back again. Every accessor goes through
 * entityData, so the byte must be defined in defineSynchedData before any flag is read or written.
 * Breeding builds a fresh bee from the registered type, and its byte starts at zero.
 */
package com.quadanix.multiverse.world.entity.blazing;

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
 * The bee of the Blazing dimension. Whether it is angry and whether it carries nectar are synced
 * flags (saved as "Angry" and "HasNectar"); the renderer picks its texture from them.
 */
public class Crispbee extends Animal {
    /**
     * One byte holds both flags, so a single synced value carries both states to clients.
     */
    private static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.defineId(Crispbee.class, EntityDataSerializers.BYTE);
    /**
     * Bit masks into the flag byte: 8 is bit 3 and 16 is bit 4, so the two flags never overlap.
     */
    private static final int FLAG_HAS_NECTAR = 8;
    private static final int FLAG_ANGRY = 16;

    public Crispbee(EntityType<? extends Crispbee> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 10.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3D)
                .add(Attributes.ATTACK_DAMAGE, 2.0D);
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        // Starts with every bit clear, so a new bee is neither angry nor carrying nectar.
        this.entityData.define(DATA_FLAGS_ID, (byte) 0);
    }

    public boolean isAngry() {
        return this.getFlag(FLAG_ANGRY);
    }

    public boolean hasNectar() {
        return this.getFlag(FLAG_HAS_NECTAR);
    }

    /**
     * A flag is on when its mask bit is set; for a byte of 24, both the 8 and the 16 tests are
     * true.
     */
    private boolean getFlag(int flag) {
        return (this.entityData.get(DATA_FLAGS_ID) & flag) != 0;
    }

    private void setFlag(int flag, boolean value) {
        byte flags = this.entityData.get(DATA_FLAGS_ID);
        // Sets or clears one bit and keeps the others. With flags 24, clearing 8 gives 24 & ~8 =
        // 16, and setting 8 on 16 gives 24. The cast back to byte is needed because the bitwise
        // operators widen to int.
        this.entityData.set(DATA_FLAGS_ID, (byte) (value ? flags | flag : flags & ~flag));
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("HasNectar", this.hasNectar());
        tag.putBoolean("Angry", this.isAngry());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A key that is missing reads as false, so a save without these keys loads with both flags
        // clear.
        this.setFlag(FLAG_HAS_NECTAR, tag.getBoolean("HasNectar"));
        this.setFlag(FLAG_ANGRY, tag.getBoolean("Angry"));
    }

    @Nullable
    @Override
    public Crispbee getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // The other parent is not used; the child is created from the registered type and may be
        // null if creation fails.
        return MultiverseEntityTypes.CRISPBEE.get().create(level);
    }
}
