// Stand-in for Minecraft's AgeableMob: an age counter (negative while a baby) and breeding offspring.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    public static final int BABY_START_AGE = -24000;
    protected int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }
    @Nullable public abstract AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent);
    public int getAge() { return age; }
    /**
     * Only stores the number here; Minecraft also syncs the baby flag and reacts when the mob
     * grows up.
     */
    public void setAge(int age) { this.age = age; }
    @Override public boolean isBaby() { return age < 0; }
    @Override public void aiStep() { super.aiStep(); if (isAlive() && age != 0) age += age < 0 ? 1 : -1; }
    @Override public void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putInt("Age", age); }
    @Override public void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); age = tag.getInt("Age"); }

    public static class AgeableMobGroupData implements SpawnGroupData {
        public AgeableMobGroupData(float babySpawnChance) {}
    }
}
