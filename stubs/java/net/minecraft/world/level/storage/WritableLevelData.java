// Stand-in for Minecraft's WritableLevelData: level data the level itself advances.
package net.minecraft.world.level.storage;

public interface WritableLevelData extends LevelData {
    void setGameTime(long time);
    void setDayTime(long time);
}
