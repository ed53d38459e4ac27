// Stand-in for Minecraft's Raid: waves of raiders around a centre; spawning a wave is the hook a mixin replaces.
package net.minecraft.world.entity.raid;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.MobSpawnType;

public class Raid {
    private final Map<Integer, Raider> groupToLeaderMap = new HashMap<>();
    private final Map<Integer, Set<Raider>> groupRaiderMap = new HashMap<>();
    private final int id;
    private final ServerLevel level;
    private final RandomSource random = RandomSource.create();
    private boolean active = true;
    private int groupsSpawned;
    private float totalHealth;
    private final int numGroups;
    private Optional<BlockPos> waveSpawnPos = Optional.empty();
    private final ServerBossEvent raidEvent = new ServerBossEvent(Component.translatable("event.minecraft.raid"), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.NOTCHED_10);
    private Status status = Status.ONGOING;

    /**
     * The centre argument is ignored here; Minecraft keeps it as the raid's centre.
     */
    public Raid(int id, ServerLevel level, BlockPos center) { this.id = id; this.level = level; this.numGroups = getNumGroups(level.getDifficulty()); }

    public boolean isActive() { return active; }
    public boolean isOver() { return status != Status.ONGOING; }
    public int getNumGroups(Difficulty difficulty) { return switch (difficulty) { case EASY -> 3; case NORMAL -> 5; case HARD -> 7; default -> 0; }; }
    /**
     * Always false here, so no bonus wave; Minecraft allows one when the bad omen level is above
     * one.
     */
    private boolean shouldSpawnBonusGroup() { return false; }
    private void spawnGroup(BlockPos pos) {
        waveSpawnPos = Optional.empty();
        groupsSpawned++;
        updateBossbar();
        setDirty();
    }
    public void spawnNextWave(BlockPos pos) { if (groupsSpawned < numGroups) { playSound(pos); spawnGroup(pos); } }
    private void playSound(BlockPos pos) {}
    public void joinRaid(int wave, Raider raider, @Nullable BlockPos pos, boolean recruited) {
        groupRaiderMap.computeIfAbsent(wave, k -> new HashSet<>()).add(raider);
        raider.setCurrentRaid(this);
        raider.setWave(wave);
        raider.setCanJoinRaid(true);
        if (!recruited && pos != null) {
            raider.setPos(pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5);
            raider.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), MobSpawnType.EVENT, null, null);
            raider.applyRaidBuffs(wave, false);
            raider.setOnGround(true);
            level.addFreshEntityWithPassengers(raider);
        }
    }
    public static net.minecraft.world.item.ItemStack getLeaderBannerInstance() { return new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.WHITE_BANNER).setHoverName(Component.translatable("block.minecraft.ominous_banner")); }
    public void setLeader(int wave, Raider raider) { groupToLeaderMap.put(wave, raider); }
    @Nullable public Raider getLeader(int wave) { return groupToLeaderMap.get(wave); }
    /**
     * Progress here is waves spawned over wave count; Minecraft shows the living raiders' health
     * over their total health.
     */
    public void updateBossbar() { raidEvent.setProgress(Math.min(1.0F, groupsSpawned / (float) Math.max(1, numGroups))); }
    public void stop() { active = false; raidEvent.removeAllPlayers(); status = Status.STOPPED; }
    private void setDirty() {}

    enum Status { ONGOING, VICTORY, STOPPED }
}
