/*
 * Writes datapack JSON for dynamic registry entries by giving DatapackBuiltinEntriesProvider a
 * RegistrySetBuilder. Each add call registers entries under keys from other classes: four
 * dimension types, three trim materials and two trim patterns, with world identifications filled
 * in by WorldIdentifications.bootstrap. The provider resolves these against the registry lookup
 * future it receives and writes only entries in the listed namespaces.
 */
package com.quadanix.multiverse.datagen;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.core.registries.MultiverseRegistries;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.item.armortrim.MultiverseTrimMaterials;
import com.quadanix.multiverse.world.item.armortrim.MultiverseTrimPatterns;
import com.quadanix.multiverse.world.level.dimension.MultiverseDimensionTypes;
import com.quadanix.multiverse.world.level.identification.WorldIdentifications;

import java.util.Map;
import java.util.OptionalLong;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.item.armortrim.TrimPattern;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraft.world.level.dimension.DimensionType;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;

public class MultiverseDynamicRegistryProvider extends DatapackBuiltinEntriesProvider
{
    public MultiverseDynamicRegistryProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries)
    {
        super(output, registries, new RegistrySetBuilder()
                .add(Registries.DIMENSION_TYPE, bootstrap ->
                {
                    // DimensionType arguments in order are fixed time, skylight, ceiling,
                    // ultraWarm, natural, coordinate scale, beds work, respawn anchors work, minY,
                    // height, logical height, infiniburn tag, effects id and ambient light, then
                    // the monster settings. minY -64 with height 384 gives a build range from -64
                    // up to 320. In MonsterSettings, the second flag enables raids: true here but
                    // false in TANGLED, the only difference between the two.
                    bootstrap.register(MultiverseDimensionTypes.ILLAGER, new DimensionType(OptionalLong.empty(), true, false, false, true, 1.0, true, false, -64, 384, 384, BlockTags.INFINIBURN_OVERWORLD, BuiltinDimensionTypes.OVERWORLD_EFFECTS, 0.0F, new DimensionType.MonsterSettings(false, true, UniformInt.of(0, 7), 0)));
                    bootstrap.register(MultiverseDimensionTypes.TANGLED, new DimensionType(OptionalLong.empty(), true, false, false, true, 1.0, true, false, -64, 384, 384, BlockTags.INFINIBURN_OVERWORLD, BuiltinDimensionTypes.OVERWORLD_EFFECTS, 0.0F, new DimensionType.MonsterSettings(false, false, UniformInt.of(0, 7), 0)));
                    // Differs from the overworld-like types: ultraWarm, not natural, nether
                    // infiniburn, its own effects key, and piglin-safe with raids off.
                    bootstrap.register(MultiverseDimensionTypes.BLAZING, new DimensionType(OptionalLong.empty(), true, false, true, false, 1.0, true, false, -64, 384, 384, BlockTags.INFINIBURN_NETHER, MultiverseDimensionTypes.BLAZING_EFFECTS, 0.0F, new DimensionType.MonsterSettings(true, false, UniformInt.of(0, 7), 0)));
                    // Combines ultraWarm and natural with working respawn anchors, and turns on
                    // both piglin safety and raids.
                    bootstrap.register(MultiverseDimensionTypes.PANDEMONIUM, new DimensionType(OptionalLong.empty(), true, false, true, true, 1.0, true, true, -64, 384, 384, BlockTags.INFINIBURN_OVERWORLD, BuiltinDimensionTypes.OVERWORLD_EFFECTS, 0.0F, new DimensionType.MonsterSettings(true, true, UniformInt.of(0, 7), 0)));
                })
                .add(Registries.TRIM_MATERIAL, bootstrap ->
                {
                    // Arguments are the asset name, the ingredient item, the item model index, no
                    // per-armor-material overrides, and a translated description whose text color
                    // is the given integer RGB value.
                    bootstrap.register(MultiverseTrimMaterials.MOSS, new TrimMaterial("moss", MultiverseItems.MOSS_BALL, 0.7F, Map.of(), Component.translatable("trim_material.multiverse.moss").withStyle(Style.EMPTY.withColor(7180074))));
                    bootstrap.register(MultiverseTrimMaterials.PYROTITE, new TrimMaterial("pyrotite", MultiverseItems.PYROTITE_INGOT, 0.6F, Map.of(), Component.translatable("trim_material.multiverse.pyrotite").withStyle(Style.EMPTY.withColor(15817503))));
                    bootstrap.register(MultiverseTrimMaterials.PERVADIUM, new TrimMaterial("pervadium", MultiverseItems.PERVADIUM_INGOT, 0.7F, Map.of(), Component.translatable("trim_material.multiverse.pervadium").withStyle(Style.EMPTY.withColor(3511881))));
                })
                .add(Registries.TRIM_PATTERN, bootstrap ->
                {
                    // The final false marks the pattern as not a decal.
                    bootstrap.register(MultiverseTrimPatterns.TANGLED, new TrimPattern(IntoTheMultiverse.id("tangled"), MultiverseItems.TANGLED_ARMOR_TRIM_SMITHING_TEMPLATE, Component.translatable("trim_pattern.multiverse.tangled"), false));
                    bootstrap.register(MultiverseTrimPatterns.TOMB, new TrimPattern(IntoTheMultiverse.id("tomb"), MultiverseItems.TOMB_ARMOR_TRIM_SMITHING_TEMPLATE, Component.translatable("trim_pattern.multiverse.tomb"), false));
                })
                .add(MultiverseRegistries.WORLD_IDENTIFICATION, WorldIdentifications::bootstrap),
                Set.of("minecraft", "multiverse"));
    }
}
