/*
 * Level keys for the mod's four dimensions, with the same ids as the dimension-type keys but in
 * the dimension registry.
 */
package com.quadanix.multiverse.world.level.dimension;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class MultiverseDimensions {

    /**
     * Keys in the level registry, so they identify the worlds themselves rather than their
     * dimension types.
     */
    public static final ResourceKey<Level> ILLAGER = ResourceKey.create(Registries.DIMENSION, IntoTheMultiverse.id("illager"));
    public static final ResourceKey<Level> TANGLED = ResourceKey.create(Registries.DIMENSION, IntoTheMultiverse.id("tangled"));
    public static final ResourceKey<Level> BLAZING = ResourceKey.create(Registries.DIMENSION, IntoTheMultiverse.id("blazing"));
    public static final ResourceKey<Level> PANDEMONIUM = ResourceKey.create(Registries.DIMENSION, IntoTheMultiverse.id("pandemonium"));

}
