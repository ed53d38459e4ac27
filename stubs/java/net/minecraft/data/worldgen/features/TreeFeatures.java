// Stand-in for Minecraft's TreeFeatures: keys of the vanilla tree and huge mushroom configured features.
package net.minecraft.data.worldgen.features;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class TreeFeatures {
    public static final ResourceKey<ConfiguredFeature<?, ?>> HUGE_BROWN_MUSHROOM = ResourceKey.create(Registries.CONFIGURED_FEATURE, new ResourceLocation("huge_brown_mushroom"));
    public static final ResourceKey<ConfiguredFeature<?, ?>> HUGE_RED_MUSHROOM = ResourceKey.create(Registries.CONFIGURED_FEATURE, new ResourceLocation("huge_red_mushroom"));
}
