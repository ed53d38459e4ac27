/*
 * Configuration that holds a set of placed features, decoded from a "features" field. It can hand
 * back the set itself or a flattened stream of the configured features behind it.
 */
package com.quadanix.multiverse.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.stream.Stream;

import net.minecraft.MethodsReturnNonnullByDefault;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

@MethodsReturnNonnullByDefault
public class MultipleAttemptSingleRandomFeatureConfiguration implements FeatureConfiguration {
    /**
     * The set is decoded by PlacedFeature.LIST_CODEC, so "features" names placed-feature entries
     * rather than inline configured features.
     */
    public static final Codec<MultipleAttemptSingleRandomFeatureConfiguration> CODEC = RecordCodecBuilder.create(config -> config.group(
            PlacedFeature.LIST_CODEC.fieldOf("features").forGetter(c -> c.features)
    ).apply(config, MultipleAttemptSingleRandomFeatureConfiguration::new));

    public final HolderSet<PlacedFeature> features;

    public MultipleAttemptSingleRandomFeatureConfiguration(HolderSet<PlacedFeature> features) {
        this.features = features;
    }

    /**
     * Returns the same holder set the codec wrote, which also serves as the codec's getter value.
     */
    public HolderSet<PlacedFeature> getPlacedFeatures() {
        return this.features;
    }

    /**
     * Each placed feature's getFeatures stream is concatenated in the order of the holder set, so
     * an empty set gives an empty stream.
     */
    public Stream<ConfiguredFeature<?, ?>> getFeatures() {
        return this.getPlacedFeatures().stream().flatMap((feature) -> {
            return feature.value().getFeatures();
        });
    }
}
