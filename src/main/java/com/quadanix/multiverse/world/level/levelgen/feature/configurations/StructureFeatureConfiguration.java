/*
 * Configuration for StructureFeature holding just the id of the structure template to place.
 */
package com.quadanix.multiverse.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record StructureFeatureConfiguration(ResourceLocation structure) implements FeatureConfiguration {
    /**
     * .codec() turns the one-field map codec into a full codec, so the config is an object with a
     * single "structure" key.
     */
    public static final Codec<StructureFeatureConfiguration> CODEC = ResourceLocation.CODEC
            .fieldOf("structure")
            .xmap(StructureFeatureConfiguration::new, StructureFeatureConfiguration::structure)
            .codec();
}
