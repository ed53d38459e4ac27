package com.quadanix.multiverse.world.item.armortrim;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.armortrim.TrimPattern;

/**
 * Keys of the mod's trim patterns; the entries themselves are datapack data.
 */
public class MultiverseTrimPatterns {
    /**
     * These names must match the trim_pattern files in data, or lookups by these keys find
     * nothing.
     */
    public static final ResourceKey<TrimPattern> TANGLED = ResourceKey.create(Registries.TRIM_PATTERN, IntoTheMultiverse.id("tangled"));
    public static final ResourceKey<TrimPattern> TOMB = ResourceKey.create(Registries.TRIM_PATTERN, IntoTheMultiverse.id("tomb"));
}
