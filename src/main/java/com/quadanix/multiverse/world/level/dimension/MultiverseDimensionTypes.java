/*
 * Registry keys for the mod's four dimension types, plus a location for the blazing dimension's
 * effects and a dimension-type tag.
 */
package com.quadanix.multiverse.world.level.dimension;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.dimension.DimensionType;

public class MultiverseDimensionTypes {

    /**
     * Only keys, so the dimension types themselves come from registry data with the same id; the
     * paths match the level keys in MultiverseDimensions.
     */
    public static final ResourceKey<DimensionType> ILLAGER = ResourceKey.create(Registries.DIMENSION_TYPE, IntoTheMultiverse.id("illager"));
    public static final ResourceKey<DimensionType> TANGLED = ResourceKey.create(Registries.DIMENSION_TYPE, IntoTheMultiverse.id("tangled"));
    public static final ResourceKey<DimensionType> BLAZING = ResourceKey.create(Registries.DIMENSION_TYPE, IntoTheMultiverse.id("blazing"));
    public static final ResourceKey<DimensionType> PANDEMONIUM = ResourceKey.create(Registries.DIMENSION_TYPE, IntoTheMultiverse.id("pandemonium"));

    /**
     * Shares the "blazing" id with the BLAZING keys but is a plain location, not tied to a
     * registry.
     */
    public static final ResourceLocation BLAZING_EFFECTS = IntoTheMultiverse.id("blazing");

    public static class Tags {
        /**
         * Which dimension types belong to this tag is decided by tag data, not here.
         */
        public static final TagKey<DimensionType> UNSTABLE_DIMENSIONS = TagKey.create(Registries.DIMENSION_TYPE, IntoTheMultiverse.id("unstable_dimensions"));
    }
}
