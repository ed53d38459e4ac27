/*
 * Declares resource keys in the trim-material registry, built from paths under the mod namespace.
 * The keys hold no data; a lookup by one succeeds only if a matching datapack entry exists.
 */
package com.quadanix.multiverse.world.item.armortrim;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.armortrim.TrimMaterial;

/**
 * Keys of the mod's trim materials; the entries themselves are datapack data.
 */
public class MultiverseTrimMaterials {
    /**
     * Each id is the mod namespace plus the path given here, e.g. moss.
     */
    public static final ResourceKey<TrimMaterial> MOSS = ResourceKey.create(Registries.TRIM_MATERIAL, IntoTheMultiverse.id("moss"));
    public static final ResourceKey<TrimMaterial> PYROTITE = ResourceKey.create(Registries.TRIM_MATERIAL, IntoTheMultiverse.id("pyrotite"));
    public static final ResourceKey<TrimMaterial> PERVADIUM = ResourceKey.create(Registries.TRIM_MATERIAL, IntoTheMultiverse.id("pervadium"));
}
