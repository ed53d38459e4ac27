/*
 * Each attempt uses the context's level, chunk generator, random source and origin, so all
 * candidates compete for the same spot and draw from one random stream shared with the picks.
 */
package com.quadanix.multiverse.world.level.levelgen.feature;

import com.quadanix.multiverse.world.level.levelgen.feature.configurations.MultipleAttemptSingleRandomFeatureConfiguration;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Tries the configured placed features one at a time in random order and stops at the first
 * that places, so at most one of them is placed.
 */
public class MultipleAttemptSingleRandomFeature extends Feature<MultipleAttemptSingleRandomFeatureConfiguration> {
    public MultipleAttemptSingleRandomFeature(Codec<MultipleAttemptSingleRandomFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<MultipleAttemptSingleRandomFeatureConfiguration> context) {
        // The list from the stream cannot be changed, so it is copied into an ArrayList that can
        // shrink; duplicate entries stay and can be tried twice.
        List<Holder<PlacedFeature>> remaining = new ArrayList<>(context.config().getPlacedFeatures().stream().toList());
        while (!remaining.isEmpty()) {
            // Removing the drawn entry tries each at most once; with 3 left, nextInt(3) picks
            // index 0, 1 or 2 and leaves 2.
            Holder<PlacedFeature> feature = remaining.remove(context.random().nextInt(remaining.size()));
            if (feature.value().place(context.level(), context.chunkGenerator(), context.random(), context.origin())) {
                return true;
            }
        }
        // Reached when every candidate failed or none was configured.
        return false;
    }
}
