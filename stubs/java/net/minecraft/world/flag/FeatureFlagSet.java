// Stand-in for Minecraft's FeatureFlagSet: an immutable set of feature flags as a bit mask.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    private static final FeatureFlagSet EMPTY = new FeatureFlagSet(0L);
    final long mask;

    private FeatureFlagSet(long mask) { this.mask = mask; }
    static FeatureFlagSet ofMask(long mask) { return mask == 0 ? EMPTY : new FeatureFlagSet(mask); }
    public static FeatureFlagSet of(FeatureFlag flag, FeatureFlag... more) {
        long m = flag.mask();
        for (FeatureFlag f : more) m |= f.mask();
        return ofMask(m);
    }
    public boolean isEmpty() { return mask == 0; }
    public boolean contains(FeatureFlag flag) { return (mask & flag.mask()) != 0; }
    /**
     * Only masks are compared here; Minecraft also checks that both sets belong to the same flag
     * universe.
     */
    public boolean isSubsetOf(FeatureFlagSet other) { return (mask & ~other.mask) == 0; }
    public FeatureFlagSet join(FeatureFlagSet other) { return ofMask(mask | other.mask); }
    @Override public boolean equals(Object o) { return o instanceof FeatureFlagSet s && s.mask == mask; }
    @Override public int hashCode() { return Long.hashCode(mask); }
}
