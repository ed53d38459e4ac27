// Stand-in for Minecraft's RandomState: the seeded randomness of a level's generation.
package net.minecraft.world.level.levelgen;

import net.minecraft.util.Mth;

public class RandomState {
    private final PositionalRandomFactory aquiferRandom;

    public RandomState(long seed) { this.aquiferRandom = (x, y, z) -> new LegacyRandomSource(Mth.getSeed(x, y, z) ^ seed); }
    public PositionalRandomFactory aquiferRandom() { return aquiferRandom; }
}
