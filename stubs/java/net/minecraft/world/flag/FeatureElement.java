// Stand-in for Minecraft's FeatureElement: something that needs a set of feature flags to be enabled.
package net.minecraft.world.flag;

public interface FeatureElement {
    FeatureFlagSet requiredFeatures();
    default boolean isEnabled(FeatureFlagSet enabled) { return requiredFeatures().isSubsetOf(enabled); }
}
