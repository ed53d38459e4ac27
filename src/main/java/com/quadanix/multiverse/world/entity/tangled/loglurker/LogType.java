/*
 * Describes one kind of log through a LogProperties bundle: its normal and stripped blocks, fire
 * resistance, associated mushroom stacks, a variant count provider, an optional biome tag and home
 * dimension, and the feature flags it needs. LogProperties doubles as a chainable builder whose
 * setters mutate and return the same instance. Both classes carry codecs, so a LogType can be
 * encoded or decoded with all of its settings nested under a "properties" field. LogType itself
 * offers read accessors and match checks over these values.
 */
package com.quadanix.multiverse.world.entity.tangled.loglurker;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.flag.FeatureElement;
import net.minecraft.world.flag.FeatureFlag;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;

/**
 * Through FeatureElement, the flags returned by requiredFeatures decide whether this log type
 * counts as enabled for a given flag set.
 */
public class LogType implements FeatureElement {
    public static final Codec<LogType> CODEC = RecordCodecBuilder.create(instance -> instance
            .group(LogProperties.CODEC.fieldOf("properties").forGetter(logType -> logType.logProperties))
            .apply(instance, LogType::new));

    private final LogProperties logProperties;

    public LogType(LogProperties logProperties) {
        this.logProperties = logProperties;
    }

    public Block getLog() {
        return this.logProperties.log;
    }

    public Block getStrippedLog() {
        return this.logProperties.strippedLog;
    }

    public boolean isFireproof() {
        return this.logProperties.fireproof;
    }

    /**
     * Returns an immutable copy, so callers cannot change the list held by the properties; copyOf
     * throws if the list contains a null element.
     */
    public List<ItemStack> getMushrooms() {
        return ImmutableList.copyOf(this.logProperties.mushrooms);
    }

    public IntProvider getVariants() {
        return this.logProperties.variants;
    }

    /**
     * With no biome tag set, this is false for every biome; otherwise it is true only when the
     * given biome holder carries the tag.
     */
    public boolean spawnsInBiome(Holder<Biome> biome) {
        return this.logProperties.biomesToSpawn.filter(biome::is).isPresent();
    }

    /**
     * Compares by reference with ==, which works because ResourceKey.create interns its keys, so
     * equal dimension keys share one instance; with no default dimension set, this is always
     * false.
     */
    public boolean isDefaultForDimension(ResourceKey<Level> level) {
        return this.logProperties.dimensionDefault.filter(key -> key == level).isPresent();
    }
    
    @Override
    public FeatureFlagSet requiredFeatures() {
        return this.logProperties.requiredFeatures;
    }

    public static class LogProperties {
        /**
         * Only log and strippedLog are required. Each other field falls back to the same default
         * that the two-argument constructor uses, so data naming just the two blocks decodes like
         * new LogProperties(log, strippedLog). The variants provider must be positive.
         */
        public static final Codec<LogType.LogProperties> CODEC = RecordCodecBuilder.create(instance -> instance
                .group(
                        BuiltInRegistries.BLOCK.byNameCodec().fieldOf("log").forGetter(properties -> properties.log),
                        BuiltInRegistries.BLOCK.byNameCodec().fieldOf("strippedLog").forGetter(properties -> properties.strippedLog),
                        Codec.BOOL.optionalFieldOf("fireproof", false).forGetter(properties -> properties.fireproof),
                        ItemStack.CODEC.listOf().optionalFieldOf("mushrooms", List.of()).forGetter(properties -> properties.mushrooms),
                        IntProvider.POSITIVE_CODEC.optionalFieldOf("variants", ConstantInt.of(1)).forGetter(properties -> properties.variants),
                        TagKey.codec(Registries.BIOME).optionalFieldOf("biomesToSpawn").forGetter(properties -> properties.biomesToSpawn),
                        ResourceKey.codec(Registries.DIMENSION).optionalFieldOf("dimensionDefault").forGetter(properties -> properties.dimensionDefault),
                        FeatureFlags.CODEC.optionalFieldOf("requiredFeatures", FeatureFlags.DEFAULT_FLAGS).forGetter(properties -> properties.requiredFeatures)
                ).apply(instance, (log, strippedLog, fireproof, mushrooms, variants, biomesToSpawn, dimensionDefault, requiredFeatures) ->
                        new LogType.LogProperties(log, strippedLog, fireproof, mushrooms, variants, biomesToSpawn, dimensionDefault, requiredFeatures))
        );
        private final Block log;
        private final Block strippedLog;
        /**
         * These fields are not final because the builder methods below change them in place; a
         * LogType holds this same object, so changes made after it is built are visible through
         * it.
         */
        private boolean fireproof;
        private List<ItemStack> mushrooms;
        private IntProvider variants;
        private Optional<TagKey<Biome>> biomesToSpawn;
        private Optional<ResourceKey<Level>> dimensionDefault;
        private FeatureFlagSet requiredFeatures;

        /**
         * Full-argument form used by the codec and by copy, with no defaults applied.
         */
        private LogProperties(
                Block log, Block strippedLog, boolean fireproof, List<ItemStack> mushrooms, IntProvider variants, Optional<TagKey<Biome>> biomesToSpawn,
                Optional<ResourceKey<Level>> dimensionDefault, FeatureFlagSet requiredFeatures
        ) {
            this.log = log;
            this.strippedLog = strippedLog;
            this.fireproof = fireproof;
            this.mushrooms = mushrooms;
            this.variants = variants;
            this.biomesToSpawn = biomesToSpawn;
            this.dimensionDefault = dimensionDefault;
            this.requiredFeatures = requiredFeatures;
        }

        public LogProperties(Block log, Block strippedLog) {
            this.log = log;
            this.strippedLog = strippedLog;
            this.fireproof = false;
            this.mushrooms = List.of();
            this.variants = ConstantInt.of(1);
            this.biomesToSpawn = Optional.empty();
            this.dimensionDefault = Optional.empty();
            this.requiredFeatures = FeatureFlags.DEFAULT_FLAGS;
        }

        /**
         * The copy reuses the same list, provider and Optional objects, but since the builder
         * methods replace fields instead of editing them, calling them on the copy leaves the
         * source unchanged.
         */
        public static LogType.LogProperties copy(LogType.LogProperties properties) {
            return new LogType.LogProperties(
                    properties.log, properties.strippedLog, properties.fireproof, properties.mushrooms,
                    properties.variants, properties.biomesToSpawn, properties.dimensionDefault, properties.requiredFeatures
            );
        }

        /**
         * Each builder method mutates this instance and returns it, so calls chain, e.g. new
         * LogProperties(log, stripped).fireproof().variants(ConstantInt.of(3)).
         */
        public LogType.LogProperties fireproof() {
            this.fireproof = true;
            return this;
        }

        public LogType.LogProperties mushrooms(List<ItemStack> mushrooms) {
            this.mushrooms = mushrooms;
            return this;
        }

        /**
         * Arrays.asList gives a fixed-size list backed by the varargs array; getMushrooms copies
         * it again on every read.
         */
        public LogType.LogProperties mushrooms(ItemStack... mushrooms) {
            return this.mushrooms(Arrays.asList(mushrooms));
        }

        public LogType.LogProperties variants(IntProvider variants) {
            this.variants = variants;
            return this;
        }

        public LogType.LogProperties biomesToSpawn(TagKey<Biome> biomesToSpawn) {
            this.biomesToSpawn = Optional.of(biomesToSpawn);
            return this;
        }

        public LogType.LogProperties dimensionDefault(ResourceKey<Level> dimensionDefault) {
            this.dimensionDefault = Optional.of(dimensionDefault);
            return this;
        }

        /**
         * Turns a dimension id into a key in the dimension registry, so it can match level keys in
         * isDefaultForDimension.
         */
        public LogType.LogProperties dimensionDefault(ResourceLocation dimensionDefault) {
            return this.dimensionDefault(ResourceKey.create(Registries.DIMENSION, dimensionDefault));
        }
        
        /**
         * Replaces any flags set earlier instead of adding to them; called with no arguments, it
         * leaves an empty flag set.
         */
        public LogType.LogProperties requiredFeatures(FeatureFlag... requiredFeatures){
            this.requiredFeatures = FeatureFlags.REGISTRY.subset(requiredFeatures);
            return this;
        }
    }
}
