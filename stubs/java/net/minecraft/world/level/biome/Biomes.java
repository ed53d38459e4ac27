// Stand-in for Minecraft's Biomes: keys of the vanilla biomes the mod names.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds only some of Minecraft's biome keys, so any other vanilla biome has no constant here.
 */
public abstract class Biomes {
    public static final ResourceKey<Biome> BAMBOO_JUNGLE = key("bamboo_jungle");
    public static final ResourceKey<Biome> BIRCH_FOREST = key("birch_forest");
    public static final ResourceKey<Biome> CHERRY_GROVE = key("cherry_grove");
    public static final ResourceKey<Biome> DARK_FOREST = key("dark_forest");
    public static final ResourceKey<Biome> DESERT = key("desert");
    public static final ResourceKey<Biome> FROZEN_PEAKS = key("frozen_peaks");
    public static final ResourceKey<Biome> FROZEN_RIVER = key("frozen_river");
    public static final ResourceKey<Biome> GROVE = key("grove");
    public static final ResourceKey<Biome> ICE_SPIKES = key("ice_spikes");
    public static final ResourceKey<Biome> JAGGED_PEAKS = key("jagged_peaks");
    public static final ResourceKey<Biome> JUNGLE = key("jungle");
    public static final ResourceKey<Biome> MANGROVE_SWAMP = key("mangrove_swamp");
    public static final ResourceKey<Biome> OLD_GROWTH_BIRCH_FOREST = key("old_growth_birch_forest");
    public static final ResourceKey<Biome> OLD_GROWTH_PINE_TAIGA = key("old_growth_pine_taiga");
    public static final ResourceKey<Biome> OLD_GROWTH_SPRUCE_TAIGA = key("old_growth_spruce_taiga");
    public static final ResourceKey<Biome> SAVANNA = key("savanna");
    public static final ResourceKey<Biome> SAVANNA_PLATEAU = key("savanna_plateau");
    public static final ResourceKey<Biome> SNOWY_BEACH = key("snowy_beach");
    public static final ResourceKey<Biome> SNOWY_PLAINS = key("snowy_plains");
    public static final ResourceKey<Biome> SNOWY_SLOPES = key("snowy_slopes");
    public static final ResourceKey<Biome> SNOWY_TAIGA = key("snowy_taiga");
    public static final ResourceKey<Biome> SOUL_SAND_VALLEY = key("soul_sand_valley");
    public static final ResourceKey<Biome> SPARSE_JUNGLE = key("sparse_jungle");
    public static final ResourceKey<Biome> TAIGA = key("taiga");
    public static final ResourceKey<Biome> WARM_OCEAN = key("warm_ocean");
    public static final ResourceKey<Biome> WARPED_FOREST = key("warped_forest");
    public static final ResourceKey<Biome> WINDSWEPT_SAVANNA = key("windswept_savanna");
    public static final ResourceKey<Biome> PLAINS = key("plains");

    private static ResourceKey<Biome> key(String id) { return ResourceKey.create(Registries.BIOME, new ResourceLocation(id)); }
}
