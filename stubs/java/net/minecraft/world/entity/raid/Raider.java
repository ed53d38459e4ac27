// Stand-in for Minecraft's Raider: the raid and wave it belongs to.
package net.minecraft.world.entity.raid;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.PatrollingMonster;
import net.minecraft.world.level.Level;

public abstract class Raider extends PatrollingMonster {
    @Nullable protected Raid raid;
    private int wave;
    private boolean canJoinRaid;

    protected Raider(EntityType<? extends Raider> type, Level level) { super(type, level); }
    @Override protected void registerGoals() { super.registerGoals(); goalSelector.addGoal(1, new ObtainRaidLeaderBannerGoal<>(this)); }
    public abstract void applyRaidBuffs(int wave, boolean unused);
    public abstract SoundEvent getCelebrateSound();
    public void setCanJoinRaid(boolean canJoinRaid) { this.canJoinRaid = canJoinRaid; }
    public void setCurrentRaid(@Nullable Raid raid) { this.raid = raid; }
    @Nullable public Raid getCurrentRaid() { return raid; }
    public boolean hasActiveRaid() { return raid != null && raid.isActive(); }
    public void setWave(int wave) { this.wave = wave; }
    public int getWave() { return wave; }
    /**
     * Minecraft also saves the raid id here and finds the raid again on load; this stub does not.
     */
    @Override public void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putInt("Wave", wave); tag.putBoolean("CanJoinRaid", canJoinRaid); }
    @Override public void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); wave = tag.getInt("Wave"); canJoinRaid = tag.getBoolean("CanJoinRaid"); }

    public class ObtainRaidLeaderBannerGoal<T extends Raider> extends Goal {
        private final T mob;

        public ObtainRaidLeaderBannerGoal(T mob) { this.mob = mob; setFlags(EnumSet.of(Flag.MOVE)); }
        /**
         * Always false here; Minecraft's goal fetches a nearby leader banner.
         */
        @Override public boolean canUse() { return false; }
    }
}
