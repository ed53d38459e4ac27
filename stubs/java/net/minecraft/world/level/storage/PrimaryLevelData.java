// Stand-in for Minecraft's PrimaryLevelData: plain mutable level data.
package net.minecraft.world.level.storage;

import net.minecraft.world.Difficulty;
import net.minecraft.world.level.GameRules;

public class PrimaryLevelData implements WritableLevelData {
    private final GameRules gameRules = new GameRules();
    private long gameTime, dayTime;
    private boolean raining, thundering;
    private Difficulty difficulty = Difficulty.NORMAL;

    @Override public long getGameTime() { return gameTime; }
    @Override public void setGameTime(long time) { gameTime = time; }
    @Override public long getDayTime() { return dayTime; }
    @Override public void setDayTime(long time) { dayTime = time; }
    @Override public boolean isRaining() { return raining; }
    @Override public void setRaining(boolean raining) { this.raining = raining; }
    /**
     * Thundering is stored but there is no isThundering to read it, unlike Minecraft's level data.
     */
    public void setThundering(boolean thundering) { this.thundering = thundering; }
    @Override public GameRules getGameRules() { return gameRules; }
    @Override public Difficulty getDifficulty() { return difficulty; }
}
