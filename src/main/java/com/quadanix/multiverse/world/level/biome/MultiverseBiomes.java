/*
 * Declares keys in the biome registry, all built from paths under the mod namespace: one biome
 * key, then 43 log-type tags and 2 villager-type tags. The keys carry no data. A check such as a
 * biome holder's is(tag) succeeds only once matching tag files exist. Creating a key needs no
 * registry to be loaded, so the constants can be used as soon as the class loads.
 */
package com.quadanix.multiverse.world.level.biome;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

/**
 * Keys of the mod's biomes, and the biome tags that pick log lurker log types and villager types.
 */
public class MultiverseBiomes {
    /**
     * Names a biome entry that has to be defined in datapack data for lookups by this key to
     * resolve.
     */
    public static final ResourceKey<Biome> TANGLED_BARREN_FIELDS = ResourceKey.create(Registries.BIOME, IntoTheMultiverse.id("tangled_barren_fields"));

    /**
     * Membership comes from tag data; the data generator writes the vanilla and mod entries.
     */
    public static class Tags {
        /**
         * Each constant name is its tag path in upper case. A new tag follows the same form,
         * LOG_TYPE_X = create("log_type_x"), placed in alphabetical order.
         */
        public static final TagKey<Biome> LOG_TYPE_ACACIA = create("log_type_acacia");
        public static final TagKey<Biome> LOG_TYPE_AETHER_SKYROOT = create("log_type_aether_skyroot");
        public static final TagKey<Biome> LOG_TYPE_BAMBOO = create("log_type_bamboo");
        /**
         * A second word before the wood name, as in biomesoplenty_fir, is only part of the path.
         * create puts every tag in the mod namespace, whatever words the path holds.
         */
        public static final TagKey<Biome> LOG_TYPE_BIOMESOPLENTY_DEAD = create("log_type_biomesoplenty_dead");
        public static final TagKey<Biome> LOG_TYPE_BIOMESOPLENTY_EMPYREAL = create("log_type_biomesoplenty_empyreal");
        public static final TagKey<Biome> LOG_TYPE_BIOMESOPLENTY_FIR = create("log_type_biomesoplenty_fir");
        public static final TagKey<Biome> LOG_TYPE_BIOMESOPLENTY_HELLBARK = create("log_type_biomesoplenty_hellbark");
        public static final TagKey<Biome> LOG_TYPE_BIOMESOPLENTY_JACARANDA = create("log_type_biomesoplenty_jacaranda");
        public static final TagKey<Biome> LOG_TYPE_BIOMESOPLENTY_MAGIC = create("log_type_biomesoplenty_magic");
        public static final TagKey<Biome> LOG_TYPE_BIOMESOPLENTY_MAHOGANY = create("log_type_biomesoplenty_mahogany");
        public static final TagKey<Biome> LOG_TYPE_BIOMESOPLENTY_PALM = create("log_type_biomesoplenty_palm");
        public static final TagKey<Biome> LOG_TYPE_BIOMESOPLENTY_PINE = create("log_type_biomesoplenty_pine");
        public static final TagKey<Biome> LOG_TYPE_BIOMESOPLENTY_REDWOOD = create("log_type_biomesoplenty_redwood");
        public static final TagKey<Biome> LOG_TYPE_BIOMESOPLENTY_UMBRAN = create("log_type_biomesoplenty_umbran");
        public static final TagKey<Biome> LOG_TYPE_BIOMESOPLENTY_WILLOW = create("log_type_biomesoplenty_willow");
        public static final TagKey<Biome> LOG_TYPE_BIRCH = create("log_type_birch");
        public static final TagKey<Biome> LOG_TYPE_BLUE_SKIES_BLUEBRIGHT = create("log_type_blue_skies_bluebright");
        public static final TagKey<Biome> LOG_TYPE_BLUE_SKIES_CHERRY = create("log_type_blue_skies_cherry");
        public static final TagKey<Biome> LOG_TYPE_BLUE_SKIES_DUSK = create("log_type_blue_skies_dusk");
        public static final TagKey<Biome> LOG_TYPE_BLUE_SKIES_FROSTBRIGHT = create("log_type_blue_skies_frostbright");
        public static final TagKey<Biome> LOG_TYPE_BLUE_SKIES_LUNAR = create("log_type_blue_skies_lunar");
        public static final TagKey<Biome> LOG_TYPE_BLUE_SKIES_MAPLE = create("log_type_blue_skies_maple");
        public static final TagKey<Biome> LOG_TYPE_BLUE_SKIES_STARLIT = create("log_type_blue_skies_starlit");
        public static final TagKey<Biome> LOG_TYPE_CHERRY = create("log_type_cherry");
        public static final TagKey<Biome> LOG_TYPE_CRIMSON = create("log_type_crimson");
        public static final TagKey<Biome> LOG_TYPE_DARK_OAK = create("log_type_dark_oak");
        public static final TagKey<Biome> LOG_TYPE_JUNGLE = create("log_type_jungle");
        public static final TagKey<Biome> LOG_TYPE_MANGROVE = create("log_type_mangrove");
        /**
         * The multiverse_ group is named like the other prefixed groups, and here too the prefix
         * belongs to the path, not to a namespace.
         */
        public static final TagKey<Biome> LOG_TYPE_MULTIVERSE_ASHEN = create("log_type_multiverse_ashen");
        public static final TagKey<Biome> LOG_TYPE_MULTIVERSE_ASSACU = create("log_type_multiverse_assacu");
        public static final TagKey<Biome> LOG_TYPE_MULTIVERSE_GLEAM = create("log_type_multiverse_gleam");
        public static final TagKey<Biome> LOG_TYPE_MULTIVERSE_JACARANDA = create("log_type_multiverse_jacaranda");
        /**
         * Plain vanilla wood names such as oak are sorted in among the prefixed ones, with no
         * prefix of their own.
         */
        public static final TagKey<Biome> LOG_TYPE_OAK = create("log_type_oak");
        public static final TagKey<Biome> LOG_TYPE_SPRUCE = create("log_type_spruce");
        public static final TagKey<Biome> LOG_TYPE_TWILIGHTFOREST_CANOPY = create("log_type_twilightforest_canopy");
        public static final TagKey<Biome> LOG_TYPE_TWILIGHTFOREST_DARK = create("log_type_twilightforest_dark");
        public static final TagKey<Biome> LOG_TYPE_TWILIGHTFOREST_MANGROVE = create("log_type_twilightforest_mangrove");
        public static final TagKey<Biome> LOG_TYPE_TWILIGHTFOREST_MINING = create("log_type_twilightforest_mining");
        public static final TagKey<Biome> LOG_TYPE_TWILIGHTFOREST_SORTING = create("log_type_twilightforest_sorting");
        public static final TagKey<Biome> LOG_TYPE_TWILIGHTFOREST_TIME = create("log_type_twilightforest_time");
        public static final TagKey<Biome> LOG_TYPE_TWILIGHTFOREST_TRANSFORMATION = create("log_type_twilightforest_transformation");
        public static final TagKey<Biome> LOG_TYPE_TWILIGHTFOREST_TWILIGHT_OAK = create("log_type_twilightforest_twilight_oak");
        public static final TagKey<Biome> LOG_TYPE_WARPED = create("log_type_warped");
        /**
         * Villager-type tags follow the log types under a villager_type_ prefix. Tags do not
         * exclude each other, so one biome may belong to a log-type tag and a villager-type tag at
         * the same time.
         */
        public static final TagKey<Biome> VILLAGER_TYPE_CHERRY = create("villager_type_cherry");
        public static final TagKey<Biome> VILLAGER_TYPE_CORAL = create("villager_type_coral");

        /**
         * Builds a biome-registry tag key in the mod namespace; e.g. create("log_type_oak") gives
         * the mod's own log_type_oak tag, not one in the minecraft namespace.
         */
        private static TagKey<Biome> create(String path) {
            return TagKey.create(Registries.BIOME, IntoTheMultiverse.id(path));
        }
    }
}
