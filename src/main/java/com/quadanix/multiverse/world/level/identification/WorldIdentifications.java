/*
 * Holds the registry keys and data-generation entries for the built-in world identifications, plus
 * queries over that registry. getVisibleIdentifications returns non-legendary entries sorted by
 * number, from the registry or from a given collection. getRandom draws a destination other than
 * the current level, weighting the roll by rarity. Every query keeps an entry only if it names no
 * required mod or ModList reports that mod as loaded.
 */
package com.quadanix.multiverse.world.level.identification;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.core.registries.MultiverseRegistries;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;
import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.Random;

import net.minecraft.core.RegistryAccess;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModList;

public class WorldIdentifications {

    /**
     * A ResourceLocation with no namespace falls into "minecraft", so this key shares the vanilla
     * overworld's path. TWILIGHT_FOREST uses another mod's namespace and gets no entry in
     * bootstrap below.
     */
    public static final ResourceKey<WorldIdentification> OVERWORLD = ResourceKey.create(MultiverseRegistries.WORLD_IDENTIFICATION, new ResourceLocation("overworld"));
    public static final ResourceKey<WorldIdentification> ILLAGER = ResourceKey.create(MultiverseRegistries.WORLD_IDENTIFICATION, IntoTheMultiverse.id("illager"));
    public static final ResourceKey<WorldIdentification> TANGLED = ResourceKey.create(MultiverseRegistries.WORLD_IDENTIFICATION, IntoTheMultiverse.id("tangled"));
    public static final ResourceKey<WorldIdentification> BLAZING = ResourceKey.create(MultiverseRegistries.WORLD_IDENTIFICATION, IntoTheMultiverse.id("blazing"));
    public static final ResourceKey<WorldIdentification> TWILIGHT_FOREST = ResourceKey.create(MultiverseRegistries.WORLD_IDENTIFICATION, new ResourceLocation("twilightforest", "twilight_forest"));
    public static final ResourceKey<WorldIdentification> PANDEMONIUM = ResourceKey.create(MultiverseRegistries.WORLD_IDENTIFICATION, IntoTheMultiverse.id("pandemonium"));

    public static void register() {
    }

    public static List<WorldIdentification> getVisibleIdentifications(RegistryAccess registryAccess) {
        // Legendary entries are hidden even when their mod is present; an entry naming a required
        // mod is kept only while ModList says that mod is loaded.
        List<WorldIdentification> visibleWorlds = registryAccess.registryOrThrow(MultiverseRegistries.WORLD_IDENTIFICATION)
                .stream()
                .filter(worldIdentification -> worldIdentification.rarity() != WorldIdentification.Rarity.LEGENDARY && (worldIdentification.requiredMod().isEmpty() || worldIdentification.requiredMod().filter(mod -> ModList.get().isLoaded(mod)).isPresent()))
                .toList();
        // toList gives an unmodifiable list, so it is copied into an ArrayList before sorting.
        List<WorldIdentification> worlds = new ArrayList<>(visibleWorlds);
        // A null comparator means natural order, which is WorldIdentification.compareTo: ascending
        // by number, e.g. 1, 114, 436.
        worlds.sort(null);
        return worlds;
    }

    /**
     * Applies the same filter and sort as the registry overload, but to a collection the caller
     * supplies.
     */
    public static List<WorldIdentification> getVisibleIdentifications(Collection<WorldIdentification> identifications) {
        List<WorldIdentification> worlds = new ArrayList<>(identifications.stream()
                .filter(worldIdentification -> worldIdentification.rarity() != WorldIdentification.Rarity.LEGENDARY && (worldIdentification.requiredMod().isEmpty() || worldIdentification.requiredMod().filter(mod -> ModList.get().isLoaded(mod)).isPresent()))
                .toList());
        worlds.sort(null);
        return worlds;
    }

    public static WorldIdentification getRandom(ResourceKey<Level> currentLevel, RegistryAccess registryAccess) {
        Random random = new Random();
        List<WorldIdentification> common = new ArrayList<>();
        List<WorldIdentification> rare = new ArrayList<>();
        List<WorldIdentification> epic = new ArrayList<>();
        List<WorldIdentification> legendary = new ArrayList<>();

        // Unlike the visible lists, legendary entries stay in the pool here. The current level is
        // dropped using an identity comparison of keys.
        registryAccess.registryOrThrow(MultiverseRegistries.WORLD_IDENTIFICATION).stream().filter(worldIdentification -> worldIdentification.dimension() != currentLevel && (worldIdentification.requiredMod().isEmpty() || worldIdentification.requiredMod().filter(mod -> ModList.get().isLoaded(mod)).isPresent())).forEach((identification) -> {
            switch (identification.rarity()) {
                case COMMON -> common.add(identification);
                case RARE -> rare.add(identification);
                case EPIC -> epic.add(identification);
                case LEGENDARY -> legendary.add(identification);
            }
        });
        // Higher rolls pick rarer tiers, falling back to lower tiers when a tier is empty
        float chance = random.nextFloat();
        // nextFloat is in [0, 1), which gives 0.5% legendary, 4.5% epic, 30% rare and 65% common.
        // An empty tier passes the roll down: 0.97 with no epic entries still meets the 0.65 rare
        // threshold.
        if (chance >= 0.995F && !legendary.isEmpty()) {
            return legendary.get(random.nextInt(legendary.size()));
        } else if (chance >= 0.95F && !epic.isEmpty()) {
            return epic.get(random.nextInt(epic.size()));
        } else if (chance >= 0.65F && !rare.isEmpty()) {
            return rare.get(random.nextInt(rare.size()));
        } else {
            // The common pool must not be empty here, because nextInt(0) throws
            // IllegalArgumentException.
            return common.get(random.nextInt(common.size()));
        }
    }

    public static void bootstrap(BootstapContext<WorldIdentification> bootstap) {
        // Number 1 displays as "DIM-0001"; the four COMMON entries registered here use an
        // imageCount of 5.
        bootstap.register(OVERWORLD, new WorldIdentification(Level.OVERWORLD, 1, Component.translatable("dimension.minecraft.overworld"), WorldIdentification.Environment.SAFE, WorldIdentification.DangerLevel.LOW, 2, List.of(), WorldIdentification.Rarity.COMMON, new WorldIdentification.Icon(Items.GRASS_BLOCK), 5, Optional.empty()));
        // The leader banner is an ItemStack, so the stack constructor keeps its tag for build to
        // reapply.
        bootstap.register(WorldIdentifications.ILLAGER, new WorldIdentification(MultiverseDimensions.ILLAGER, 114, Component.translatable("dimension.multiverse.illager"), WorldIdentification.Environment.SAFE, WorldIdentification.DangerLevel.LOW, 2, List.of(), WorldIdentification.Rarity.COMMON, new WorldIdentification.Icon(Raid.getLeaderBannerInstance()), 5, Optional.empty()));
        bootstap.register(WorldIdentifications.TANGLED, new WorldIdentification(MultiverseDimensions.TANGLED, 436, Component.translatable("dimension.multiverse.tangled"), WorldIdentification.Environment.SAFE, WorldIdentification.DangerLevel.LOW, 2, List.of(), WorldIdentification.Rarity.COMMON, new WorldIdentification.Icon(Items.MOSS_BLOCK), 5, Optional.empty()));
        bootstap.register(WorldIdentifications.BLAZING, new WorldIdentification(MultiverseDimensions.BLAZING, 1134, Component.translatable("dimension.multiverse.blazing"), WorldIdentification.Environment.SAFE, WorldIdentification.DangerLevel.MEDIUM, 3, List.of(), WorldIdentification.Rarity.COMMON, new WorldIdentification.Icon(MultiverseBlocks.BLAZING_NYLIUM), 5, Optional.empty()));
        // The only EPIC entry registered here has an imageCount of 1, and getRandom can pick it
        // when its tier's roll succeeds.
        bootstap.register(WorldIdentifications.PANDEMONIUM, new WorldIdentification(MultiverseDimensions.PANDEMONIUM, 7176, Component.translatable("dimension.multiverse.pandemonium"), WorldIdentification.Environment.SAFE, WorldIdentification.DangerLevel.MEDIUM, 3, List.of(), WorldIdentification.Rarity.EPIC, new WorldIdentification.Icon(Items.WET_SPONGE), 1, Optional.empty()));
    }
}
