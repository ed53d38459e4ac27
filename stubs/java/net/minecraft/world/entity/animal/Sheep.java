// Stand-in for Minecraft's Sheep: wool colour (synced and saved, vanilla's random one on spawn), shearing and the eat-grass goal field.
package net.minecraft.world.entity.animal;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Shearable;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.goal.EatBlockGoal;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Sheep extends Animal implements Shearable {
    private static final EntityDataAccessor<Byte> DATA_WOOL_ID = SynchedEntityData.defineId(Sheep.class, EntityDataSerializers.BYTE);
    private EatBlockGoal eatBlockGoal;

    public Sheep(EntityType<? extends Sheep> type, Level level) { super(type, level); }
    /**
     * Adds only the eat-grass goal; vanilla Sheep also registers panic, breeding, tempting,
     * parent-following and wandering goals.
     */
    @Override protected void registerGoals() { eatBlockGoal = new EatBlockGoal(this); goalSelector.addGoal(5, eatBlockGoal); }
    @Override protected void defineSynchedData() { super.defineSynchedData(); entityData.define(DATA_WOOL_ID, (byte) 0); }
    public DyeColor getColor() { return DyeColor.byId(entityData.get(DATA_WOOL_ID) & 15); }
    public void setColor(DyeColor color) { byte b = entityData.get(DATA_WOOL_ID); entityData.set(DATA_WOOL_ID, (byte) (b & 240 | color.getId() & 15)); }
    public boolean isSheared() { return (entityData.get(DATA_WOOL_ID) & 16) != 0; }
    public void setSheared(boolean sheared) { byte b = entityData.get(DATA_WOOL_ID); entityData.set(DATA_WOOL_ID, (byte) (sheared ? b | 16 : b & -17)); }
    @Override
    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData groupData, @Nullable CompoundTag tag) {
        setColor(getRandomSheepColor(level.getRandom()));
        return super.finalizeSpawn(level, difficulty, spawnType, groupData, tag);
    }
    /** Vanilla's natural fleece: black, grey and light grey 5% each, brown 3%, else white, or pink one time in 500. */
    public static DyeColor getRandomSheepColor(RandomSource random) {
        int i = random.nextInt(100);
        return i < 5 ? DyeColor.BLACK : i < 10 ? DyeColor.GRAY : i < 15 ? DyeColor.LIGHT_GRAY : i < 18 ? DyeColor.BROWN : random.nextInt(500) == 0 ? DyeColor.PINK : DyeColor.WHITE;
    }
    /**
     * Gives no lamb; vanilla makes one with a dye colour mixed from both parents.
     */
    @Override @Nullable public Sheep getBreedOffspring(ServerLevel level, AgeableMob otherParent) { return null; }
    @Override public void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putBoolean("Sheared", isSheared()); tag.putByte("Color", (byte) getColor().getId()); }
    @Override public void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); setSheared(tag.getBoolean("Sheared")); setColor(DyeColor.byId(tag.getByte("Color"))); }
}
