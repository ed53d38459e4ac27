// Stand-in for Minecraft's FeatureFlag: one bit of a feature flag universe.
package net.minecraft.world.flag;

public final class FeatureFlag {
    final int bit;

    FeatureFlag(int bit) { this.bit = bit; }
    long mask() { return 1L << bit; }
}
