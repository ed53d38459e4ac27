// Stand-in for Minecraft's Slime: a synced size and the squish values its model reads.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Slime extends Mob implements Enemy {
    private static final EntityDataAccessor<Integer> ID_SIZE = SynchedEntityData.defineId(Slime.class, EntityDataSerializers.INT);
    public float targetSquish, squish, oSquish;

    public Slime(EntityType<? extends Slime> type, Level level) { super(type, level); }
    @Override protected void defineSynchedData() { super.defineSynchedData(); entityData.define(ID_SIZE, 1); }
    public void setSize(int size, boolean resetHealth) {
        int s = Math.max(1, Math.min(size, 127));
        entityData.set(ID_SIZE, s);
        // Only health follows size here; vanilla also scales speed, damage and experience and
        // resizes the hitbox.
        getAttribute(Attributes.MAX_HEALTH).setBaseValue(s * s);
        if (resetHealth) setHealth(getMaxHealth());
    }
    public int getSize() { return entityData.get(ID_SIZE); }
    @Override
    public void tick() {
        squish += (targetSquish - squish) * 0.5F;
        oSquish = squish;
        super.tick();
        // Landing never sets targetSquish here as in vanilla; it only decays.
        targetSquish *= 0.6F;
    }
    @Override public void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putInt("Size", getSize() - 1); }
    @Override public void readAdditionalSaveData(CompoundTag tag) { setSize(tag.getInt("Size") + 1, false); super.readAdditionalSaveData(tag); }
}
