// Stand-in for Minecraft's DifficultyInstance: the difficulty at a place.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;
    private final float effectiveDifficulty;

    public DifficultyInstance(Difficulty base, long dayTime, long chunkInhabitedTime, float moonBrightness) { this.base = base; this.effectiveDifficulty = base == Difficulty.PEACEFUL ? 0.0F : base.getId(); }
    public Difficulty getDifficulty() { return base; }
}
