/*
 * Declares a noise-settings tag key, under the mod's namespace, that data files can fill with
 * island generator settings and code can look up by key.
 */
package com.quadanix.multiverse.world.level.levelgen;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;

public class MultiverseNoiseGeneratorSettings {
    public static class Tags {
        public static final TagKey<NoiseGeneratorSettings> ISLAND_SETTINGS = TagKey.create(Registries.NOISE_SETTINGS, IntoTheMultiverse.id("island_settings"));
    }
}
