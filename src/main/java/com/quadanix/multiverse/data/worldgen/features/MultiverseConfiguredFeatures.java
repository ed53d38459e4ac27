/*
 * Declares resource keys in the configured-feature registry for four features, each id built
 * through IntoTheMultiverse.id from a plain name. The keys carry no feature data; they only
 * identify entries by registry and id, for code that registers or looks them up.
 */
package com.quadanix.multiverse.data.worldgen.features;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class MultiverseConfiguredFeatures
{
    public static final ResourceKey<ConfiguredFeature<?, ?>> ASHEN = ResourceKey.create(Registries.CONFIGURED_FEATURE, IntoTheMultiverse.id("ashen"));
    public static final ResourceKey<ConfiguredFeature<?, ?>> JACARANDA = ResourceKey.create(Registries.CONFIGURED_FEATURE, IntoTheMultiverse.id("jacaranda"));
    public static final ResourceKey<ConfiguredFeature<?, ?>> GLEAM = ResourceKey.create(Registries.CONFIGURED_FEATURE, IntoTheMultiverse.id("gleam"));
    public static final ResourceKey<ConfiguredFeature<?, ?>> ASSACU = ResourceKey.create(Registries.CONFIGURED_FEATURE, IntoTheMultiverse.id("assacu"));
}
