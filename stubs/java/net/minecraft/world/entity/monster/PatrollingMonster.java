// Stand-in for Minecraft's PatrollingMonster: patrol leader and patrolling flags.
package net.minecraft.world.entity.monster;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class PatrollingMonster extends Monster {
    private boolean patrolLeader;
    private boolean patrolling;

    protected PatrollingMonster(EntityType<? extends PatrollingMonster> type, Level level) { super(type, level); }

    @Override
    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData groupData, @Nullable CompoundTag tag) {
        // Vanilla also makes a random few natural spawns patrol leaders carrying a banner; this
        // stub never does.
        if (spawnType == MobSpawnType.PATROL) patrolling = true;
        return super.finalizeSpawn(level, difficulty, spawnType, groupData, tag);
    }
    public static boolean checkPatrollingMonsterSpawnRules(EntityType<? extends PatrollingMonster> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        return level.getBrightness(LightLayer.BLOCK, pos) <= 8 && level.getDifficulty() != net.minecraft.world.Difficulty.PEACEFUL && checkMobSpawnRules(type, level, spawnType, pos, random);
    }
    public boolean canBeLeader() { return true; }
    public boolean isPatrolLeader() { return patrolLeader; }
    public void setPatrolLeader(boolean leader) { patrolLeader = leader; patrolling = true; }
    @Override public void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putBoolean("PatrolLeader", patrolLeader); tag.putBoolean("Patrolling", patrolling); }
    @Override public void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); patrolLeader = tag.getBoolean("PatrolLeader"); patrolling = tag.getBoolean("Patrolling"); }
}
