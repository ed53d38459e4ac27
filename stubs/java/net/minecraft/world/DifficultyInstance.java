// Stand-in for Minecraft's DifficultyInstance: the difficulty at a place.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;

    /**
     * Ignores time and moon, from which Minecraft derives the effective difficulty.
     */
    public DifficultyInstance(Difficulty base, long dayTime, long chunkInhabitedTime, float moonBrightness) { this.base = base; }
    public Difficulty getDifficulty() { return base; }
}
