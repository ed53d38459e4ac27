package com.quadanix.multiverse.world.flag;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import net.minecraft.world.flag.FeatureFlag;
import net.minecraft.world.flag.FeatureFlags;

/**
 * The mod's feature flags. FeatureFlagRegistryBuilderMixin adds them while vanilla builds its flag
 * registry, so they are read back from there by name.
 */
public class MultiverseFeatureFlags {
    /**
     * Enabled by the experimental datapack; content needing it stays hidden otherwise.
     */
    public static final FeatureFlag EXPERIMENTAL = FeatureFlags.REGISTRY.names.get(IntoTheMultiverse.id("experimental"));
}
