/*
 * Builds the registry of log types for the log lurker. Each constant pairs a log block and a
 * stripped log block with optional mushroom stacks, a biome tag, fireproofing and a default
 * dimension, and stores them as a supplier in a shared map keyed by id. An entry whose id
 * namespace names another mod is queued only when that mod is loaded; otherwise the constant is
 * simply the holder of a vanilla fallback type. When the registry event for the log type registry
 * fires, every queued supplier is registered, which binds the deferred holders. The lookup methods
 * then scan the filled registry to check held items and to pick a type per dimension or per block
 * position, with biome matches overriding the dimension default.
 */
package com.quadanix.multiverse.world.entity.tangled.loglurker;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.core.registries.MultiverseBuiltInRegistries;
import com.quadanix.multiverse.core.registries.MultiverseRegistries;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.level.biome.MultiverseBiomes;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;
import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class LogTypes {
	/**
	 * Collects id-to-supplier pairs during static initialization, before the registry event drains
	 * them. It is a HashMap, so the later registration loop does not follow declaration order.
	 * Putting the same id twice keeps only the later supplier.
	 */
	private static final Map<ResourceLocation, Supplier<LogType>> REGISTER = Maps.newHashMap();

	/**
	 * The base type and the final fallback: the two-argument modDependent, getTypeForDimension
	 * when no type claims the dimension, and getTypeForLocation on an exception all end here. It
	 * is declared first so the static initializer has set it before any modDependent call reads
	 * it.
	 */
	public static final DeferredHolder<LogType, LogType> OAK = register(new ResourceLocation("oak"), () -> new LogType(new LogType.LogProperties(Blocks.OAK_LOG, Blocks.STRIPPED_OAK_LOG)
		.mushrooms(new ItemStack(Items.BROWN_MUSHROOM), new ItemStack(Items.BROWN_MUSHROOM), new ItemStack(Items.BROWN_MUSHROOM))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_OAK)
		.dimensionDefault(Level.OVERWORLD)
	));
	/**
	 * Several mod types below use SPRUCE as their fallback, so it must stay declared above them. A
	 * fallback field read before its own initializer has run would still be null, and that null
	 * would be stored in the dependent constant.
	 */
	public static final DeferredHolder<LogType, LogType> SPRUCE = register(new ResourceLocation("spruce"), () -> new LogType(new LogType.LogProperties(Blocks.SPRUCE_LOG, Blocks.STRIPPED_SPRUCE_LOG)
		.mushrooms(new ItemStack(Items.BROWN_MUSHROOM), new ItemStack(Items.RED_MUSHROOM), new ItemStack(Items.BROWN_MUSHROOM))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_SPRUCE)
	));
	public static final DeferredHolder<LogType, LogType> BIRCH = register(new ResourceLocation("birch"), () -> new LogType(new LogType.LogProperties(Blocks.BIRCH_LOG, Blocks.STRIPPED_BIRCH_LOG)
		.mushrooms(new ItemStack(Items.RED_MUSHROOM), new ItemStack(Items.RED_MUSHROOM), new ItemStack(Items.RED_MUSHROOM))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_BIRCH)
	));
	public static final DeferredHolder<LogType, LogType> JUNGLE = register(new ResourceLocation("jungle"), () -> new LogType(new LogType.LogProperties(Blocks.JUNGLE_LOG, Blocks.STRIPPED_JUNGLE_LOG)
		.mushrooms(new ItemStack(Items.RED_MUSHROOM), new ItemStack(Items.BROWN_MUSHROOM), new ItemStack(Items.BROWN_MUSHROOM))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_JUNGLE)
	));
	public static final DeferredHolder<LogType, LogType> ACACIA = register(new ResourceLocation("acacia"), () -> new LogType(new LogType.LogProperties(Blocks.ACACIA_LOG, Blocks.STRIPPED_ACACIA_LOG)
		.mushrooms(new ItemStack(Items.BROWN_MUSHROOM), new ItemStack(Items.BROWN_MUSHROOM), new ItemStack(Items.RED_MUSHROOM))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_ACACIA)
	));
	/**
	 * The default dimension here is a key for one of this mod's own dimensions.
	 * getTypeForDimension returns this type for that dimension unless a type met later in the
	 * registry scan also claims it.
	 */
	public static final DeferredHolder<LogType, LogType> DARK_OAK = register(new ResourceLocation("dark_oak"), () -> new LogType(new LogType.LogProperties(Blocks.DARK_OAK_LOG, Blocks.STRIPPED_DARK_OAK_LOG)
		.mushrooms(new ItemStack(Items.RED_MUSHROOM), new ItemStack(Items.BROWN_MUSHROOM), new ItemStack(Items.RED_MUSHROOM))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_DARK_OAK)
		.dimensionDefault(MultiverseDimensions.ILLAGER)
	));
	/**
	 * This is the fallback for TWILIGHTFOREST_MANGROVE, so without that mod that constant resolves
	 * to this vanilla type.
	 */
	public static final DeferredHolder<LogType, LogType> MANGROVE = register(new ResourceLocation("mangrove"), () -> new LogType(new LogType.LogProperties(Blocks.MANGROVE_LOG, Blocks.STRIPPED_MANGROVE_LOG)
		.mushrooms(new ItemStack(Items.RED_MUSHROOM), new ItemStack(Items.RED_MUSHROOM), new ItemStack(Items.BROWN_MUSHROOM))
			.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_MANGROVE)
	));
	public static final DeferredHolder<LogType, LogType> CHERRY = register(new ResourceLocation("cherry"), () -> new LogType(new LogType.LogProperties(Blocks.CHERRY_LOG, Blocks.STRIPPED_CHERRY_LOG)
		.mushrooms(new ItemStack(Items.BROWN_MUSHROOM), new ItemStack(Items.RED_MUSHROOM), new ItemStack(Items.RED_MUSHROOM))
			.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_CHERRY)
	));
	/**
	 * No mushrooms are set here. The same holds for the ashen, gleam and assacu types and for
	 * every mod-dependent type, so whatever LogProperties holds by default applies to them.
	 */
	public static final DeferredHolder<LogType, LogType> BAMBOO = register(new ResourceLocation("bamboo"), () -> new LogType(new LogType.LogProperties(Blocks.BAMBOO_BLOCK, Blocks.STRIPPED_BAMBOO_BLOCK)
	    .biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_BAMBOO)
	));
	/**
	 * Only the crimson, warped and ashen types call fireproof.
	 */
	public static final DeferredHolder<LogType, LogType> CRIMSON = register(new ResourceLocation("crimson"), () -> new LogType(new LogType.LogProperties(Blocks.CRIMSON_STEM, Blocks.STRIPPED_CRIMSON_STEM).fireproof()
		.mushrooms(new ItemStack(Items.CRIMSON_FUNGUS), new ItemStack(Items.CRIMSON_FUNGUS), new ItemStack(Items.CRIMSON_FUNGUS))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_CRIMSON)
		.dimensionDefault(Level.NETHER)
	));
	public static final DeferredHolder<LogType, LogType> WARPED = register(new ResourceLocation("warped"), () -> new LogType(new LogType.LogProperties(Blocks.WARPED_STEM, Blocks.STRIPPED_WARPED_STEM).fireproof()
		.mushrooms(new ItemStack(Items.WARPED_FUNGUS), new ItemStack(Items.WARPED_FUNGUS), new ItemStack(Items.WARPED_FUNGUS))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_WARPED)
	));
	/**
	 * Namespaced with IntoTheMultiverse.id and registered unconditionally. The block holders are
	 * read with get() inside the supplier, so they are dereferenced only when registerTypes runs
	 * the supplier, not when this class loads.
	 */
	public static final DeferredHolder<LogType, LogType> MULTIVERSE_ASHEN = register(IntoTheMultiverse.id("ashen"), () -> new LogType(new LogType.LogProperties(MultiverseBlocks.ASHEN_LOG.get(), MultiverseBlocks.STRIPPED_ASHEN_LOG.get()).fireproof()
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_MULTIVERSE_ASHEN)
		.dimensionDefault(MultiverseDimensions.BLAZING)
	));
	public static final DeferredHolder<LogType, LogType> MULTIVERSE_JACARANDA = register(IntoTheMultiverse.id("jacaranda"), () -> new LogType(new LogType.LogProperties(MultiverseBlocks.JACARANDA_LOG.get(), MultiverseBlocks.STRIPPED_JACARANDA_LOG.get())
		.mushrooms(new ItemStack(MultiverseItems.ENCHANTED_MUSHROOM.get()), new ItemStack(MultiverseItems.ENCHANTED_MUSHROOM.get()), new ItemStack(MultiverseItems.ENCHANTED_MUSHROOM.get()))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_MULTIVERSE_JACARANDA)
	));
	public static final DeferredHolder<LogType, LogType> MULTIVERSE_GLEAM = register(IntoTheMultiverse.id("gleam"), () -> new LogType(new LogType.LogProperties(MultiverseBlocks.GLEAM_LOG.get(), MultiverseBlocks.STRIPPED_GLEAM_LOG.get())
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_MULTIVERSE_GLEAM)
	));
	public static final DeferredHolder<LogType, LogType> MULTIVERSE_ASSACU = register(IntoTheMultiverse.id("assacu"), () -> new LogType(new LogType.LogProperties(MultiverseBlocks.ASSACU_LOG.get(), MultiverseBlocks.STRIPPED_ASSACU_LOG.get())
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_MULTIVERSE_ASSACU)
	));
	/**
	 * The id namespace doubles as the mod id that modDependent checks. The other mod's blocks are
	 * looked up by name inside the supplier, so that lookup runs only if the supplier is queued
	 * and run. The dimension default uses the ResourceLocation overload.
	 */
	public static final DeferredHolder<LogType, LogType> TWILIGHTFOREST_TWILIGHT_OAK = modDependent(new ResourceLocation("twilightforest:twilight_oak"), () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("twilightforest:twilight_oak_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("twilightforest:stripped_twilight_oak_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_TWILIGHTFOREST_TWILIGHT_OAK)
		.dimensionDefault(new ResourceLocation("twilightforest:twilight_forest"))
	));
	/**
	 * Because a fallback is given, this field is the very same holder as SPRUCE when the mod is
	 * absent. TWILIGHTFOREST_CANOPY.get() then yields the spruce type, and no canopy entry exists
	 * in the registry.
	 */
	public static final DeferredHolder<LogType, LogType> TWILIGHTFOREST_CANOPY = modDependent(new ResourceLocation("twilightforest:canopy"), SPRUCE, () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("twilightforest:canopy_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("twilightforest:stripped_canopy_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_TWILIGHTFOREST_CANOPY)
	));
	public static final DeferredHolder<LogType, LogType> TWILIGHTFOREST_MANGROVE = modDependent(new ResourceLocation("twilightforest:mangrove"), MANGROVE, () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("twilightforest:mangrove_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("twilightforest:stripped_mangrove_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_TWILIGHTFOREST_MANGROVE)
	));
	public static final DeferredHolder<LogType, LogType> TWILIGHTFOREST_DARK = modDependent(new ResourceLocation("twilightforest:dark"), DARK_OAK, () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("twilightforest:dark_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("twilightforest:stripped_dark_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_TWILIGHTFOREST_DARK)
	));
	public static final DeferredHolder<LogType, LogType> TWILIGHTFOREST_TIME = modDependent(new ResourceLocation("twilightforest:time"), SPRUCE, () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("twilightforest:time_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("twilightforest:stripped_time_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_TWILIGHTFOREST_TIME)
	));
	public static final DeferredHolder<LogType, LogType> TWILIGHTFOREST_TRANSFORMATION = modDependent(new ResourceLocation("twilightforest:transformation"), () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("twilightforest:transformation_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("twilightforest:stripped_transformation_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_TWILIGHTFOREST_TRANSFORMATION)
	));
	public static final DeferredHolder<LogType, LogType> TWILIGHTFOREST_MINING = modDependent(new ResourceLocation("twilightforest:mining"), BIRCH, () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("twilightforest:mining_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("twilightforest:stripped_mining_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_TWILIGHTFOREST_MINING)
	));
	public static final DeferredHolder<LogType, LogType> TWILIGHTFOREST_SORTING = modDependent(new ResourceLocation("twilightforest:sorting"), DARK_OAK, () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("twilightforest:sorting_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("twilightforest:stripped_sorting_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_TWILIGHTFOREST_SORTING)
	));
	/**
	 * Falls back to OAK through the two-argument overload when the mod is missing.
	 */
	public static final DeferredHolder<LogType, LogType> AETHER_SKYROOT = modDependent(new ResourceLocation("aether:skyroot"), () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("aether:skyroot_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("aether:stripped_skyroot_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_AETHER_SKYROOT)
		.dimensionDefault(new ResourceLocation("aether:the_aether"))
	));
	public static final DeferredHolder<LogType, LogType> BIOMESOPLENTY_DEAD = modDependent(new ResourceLocation("biomesoplenty:dead"), () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("biomesoplenty:dead_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("biomesoplenty:stripped_dead_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_BIOMESOPLENTY_DEAD)
	));
	/**
	 * The fallback can be any earlier constant, including a fireproof one such as WARPED.
	 */
	public static final DeferredHolder<LogType, LogType> BIOMESOPLENTY_EMPYREAL = modDependent(new ResourceLocation("biomesoplenty:empyreal"), WARPED, () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("biomesoplenty:empyreal_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("biomesoplenty:stripped_empyreal_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_BIOMESOPLENTY_EMPYREAL)
	));
	public static final DeferredHolder<LogType, LogType> BIOMESOPLENTY_FIR = modDependent(new ResourceLocation("biomesoplenty:fir"), SPRUCE, () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("biomesoplenty:fir_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("biomesoplenty:stripped_fir_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_BIOMESOPLENTY_FIR)
	));
	public static final DeferredHolder<LogType, LogType> BIOMESOPLENTY_HELLBARK = modDependent(new ResourceLocation("biomesoplenty:hellbark"), BIRCH, () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("biomesoplenty:hellbark_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("biomesoplenty:stripped_hellbark_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_BIOMESOPLENTY_HELLBARK)
	));
	public static final DeferredHolder<LogType, LogType> BIOMESOPLENTY_JACARANDA = modDependent(new ResourceLocation("biomesoplenty:jacaranda"), () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("biomesoplenty:jacaranda_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("biomesoplenty:stripped_jacaranda_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_BIOMESOPLENTY_JACARANDA)
	));
	public static final DeferredHolder<LogType, LogType> BIOMESOPLENTY_MAGIC = modDependent(new ResourceLocation("biomesoplenty:magic"), WARPED, () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("biomesoplenty:magic_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("biomesoplenty:stripped_magic_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_BIOMESOPLENTY_MAGIC)
	));
	public static final DeferredHolder<LogType, LogType> BIOMESOPLENTY_MAHOGANY = modDependent(new ResourceLocation("biomesoplenty:mahogany"), JUNGLE, () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("biomesoplenty:mahogany_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("biomesoplenty:stripped_mahogany_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_BIOMESOPLENTY_MAHOGANY)
	));
	public static final DeferredHolder<LogType, LogType> BIOMESOPLENTY_PALM = modDependent(new ResourceLocation("biomesoplenty:palm"), JUNGLE, () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("biomesoplenty:palm_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("biomesoplenty:stripped_palm_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_BIOMESOPLENTY_PALM)
	));
	public static final DeferredHolder<LogType, LogType> BIOMESOPLENTY_PINE = modDependent(new ResourceLocation("biomesoplenty:pine"), SPRUCE, () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("biomesoplenty:pine_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("biomesoplenty:stripped_pine_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_BIOMESOPLENTY_PINE)
	));
	public static final DeferredHolder<LogType, LogType> BIOMESOPLENTY_REDWOOD = modDependent(new ResourceLocation("biomesoplenty:redwood"), SPRUCE, () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("biomesoplenty:redwood_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("biomesoplenty:stripped_redwood_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_BIOMESOPLENTY_REDWOOD)
	));
	public static final DeferredHolder<LogType, LogType> BIOMESOPLENTY_UMBRAN = modDependent(new ResourceLocation("biomesoplenty:umbran"), DARK_OAK, () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("biomesoplenty:umbran_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("biomesoplenty:stripped_umbran_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_BIOMESOPLENTY_UMBRAN)
	));
	public static final DeferredHolder<LogType, LogType> BIOMESOPLENTY_WILLOW = modDependent(new ResourceLocation("biomesoplenty:willow"), () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("biomesoplenty:willow_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("biomesoplenty:stripped_willow_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_BIOMESOPLENTY_WILLOW)
	));
	/**
	 * Sets both a fallback and a dimension default. When the mod is absent, the SPRUCE holder is
	 * returned instead, so this dimension default and the other properties here are never applied.
	 */
	public static final DeferredHolder<LogType, LogType> BLUE_SKIES_BLUEBRIGHT = modDependent(new ResourceLocation("blue_skies:bluebright"), SPRUCE, () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("blue_skies:bluebright_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("blue_skies:stripped_bluebright_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_BLUE_SKIES_BLUEBRIGHT)
		.dimensionDefault(new ResourceLocation("blue_skies:everbright"))
	));
	public static final DeferredHolder<LogType, LogType> BLUE_SKIES_CHERRY = modDependent(new ResourceLocation("blue_skies:cherry"), CHERRY, () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("blue_skies:cherry_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("blue_skies:stripped_cherry_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_BLUE_SKIES_CHERRY)
	));
	public static final DeferredHolder<LogType, LogType> BLUE_SKIES_DUSK = modDependent(new ResourceLocation("blue_skies:dusk"), () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("blue_skies:dusk_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("blue_skies:stripped_dusk_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_BLUE_SKIES_DUSK)
	));
	public static final DeferredHolder<LogType, LogType> BLUE_SKIES_FROSTBRIGHT = modDependent(new ResourceLocation("blue_skies:frostbright"), DARK_OAK, () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("blue_skies:frostbright_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("blue_skies:stripped_frostbright_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_BLUE_SKIES_FROSTBRIGHT)
	));
	public static final DeferredHolder<LogType, LogType> BLUE_SKIES_LUNAR = modDependent(new ResourceLocation("blue_skies:lunar"), () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("blue_skies:lunar_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("blue_skies:stripped_lunar_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_BLUE_SKIES_LUNAR)
		.dimensionDefault(new ResourceLocation("blue_skies:everdawn"))
	));
	public static final DeferredHolder<LogType, LogType> BLUE_SKIES_MAPLE = modDependent(new ResourceLocation("blue_skies:maple"), SPRUCE, () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("blue_skies:maple_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("blue_skies:stripped_maple_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_BLUE_SKIES_MAPLE)
	));
	public static final DeferredHolder<LogType, LogType> BLUE_SKIES_STARLIT = modDependent(new ResourceLocation("blue_skies:starlit"), () -> new LogType(new LogType.LogProperties(BuiltInRegistries.BLOCK.get(new ResourceLocation("blue_skies:starlit_log")), BuiltInRegistries.BLOCK.get(new ResourceLocation("blue_skies:stripped_starlit_log")))
		.biomesToSpawn(MultiverseBiomes.Tags.LOG_TYPE_BLUE_SKIES_STARLIT)
	));

	/**
	 * Queues the supplier and returns a holder that refers to the entry only by registry key and
	 * id. The holder is bound only after registerTypes has added the entry under that id.
	 */
	private static DeferredHolder<LogType, LogType> register(ResourceLocation id, Supplier<LogType> supplier) {
		REGISTER.put(id, supplier);
		return DeferredHolder.create(MultiverseRegistries.LOG_TYPE, id);
	}

	/**
	 * Shorthand for mod-dependent types whose fallback is OAK.
	 */
	private static DeferredHolder<LogType, LogType> modDependent(ResourceLocation id, Supplier<LogType> supplier) {
		return modDependent(id, OAK, supplier);
	}

	// Registers the type only when the owning mod is loaded; otherwise the fallback type is used
	private static DeferredHolder<LogType, LogType> modDependent(ResourceLocation id, DeferredHolder<LogType, LogType> fallback, Supplier<LogType> supplier) {
		// Example: for id biomesoplenty:fir the namespace biomesoplenty is checked. When that mod
		// is loaded, the supplier is queued and a fresh holder is returned. Otherwise the SPRUCE
		// holder passed as fallback is returned and the supplier is never run, so the missing
		// mod's blocks are never looked up.
		if (ModList.get().isLoaded(id.getNamespace()))
			return register(id, supplier);

		return fallback;
	}

	/**
	 * The class subscribes to the mod event bus, so this handler receives a RegisterEvent for each
	 * registry being filled, not only the log type registry.
	 */
	@SubscribeEvent
	public static void registerTypes(RegisterEvent event) {
		// Events for other registries are ignored, so the queued suppliers are handed over only
		// while the log type registry is being filled.
		if (event.getRegistryKey().equals(MultiverseRegistries.LOG_TYPE)) {
			for (Map.Entry<ResourceLocation, Supplier<LogType>> entry : REGISTER.entrySet()) {
				// Passing the supplier rather than its result lets the event call it. That call is
				// where the block lookups and property setup in each constant actually run.
				event.register(MultiverseRegistries.LOG_TYPE, entry.getKey(), entry.getValue());
			}
		}
	}

	/**
	 * Scans every registered type and compares the item form of its log block with the held item
	 * by identity. A type whose isEnabled check fails against the level's enabled feature flags is
	 * skipped. Returns true on the first match and false when no type matches.
	 */
	public static boolean isValidLog(Holder<Item> itemHolder, Level level) {
		for (LogType logType : MultiverseBuiltInRegistries.LOG_TYPE) {
			if (logType.getLog().asItem() == itemHolder.value() && logType.isEnabled(level.enabledFeatures()))
				return true;
		}
		return false;
	}

	/**
	 * Same scan as isValidLog but against the stripped log, so a plain log and its stripped form
	 * are accepted by different methods.
	 */
	public static boolean isValidStrippedLog(Holder<Item> itemHolder, Level level) {
		for (LogType logType : MultiverseBuiltInRegistries.LOG_TYPE) {
			if (logType.getStrippedLog().asItem() == itemHolder.value() && logType.isEnabled(level.enabledFeatures()))
				return true;
		}
		return false;
	}

	/**
	 * Starts from OAK and overwrites the result on every match, so when several types name the
	 * same dimension, the one met last in registry iteration wins. Enabled feature flags are not
	 * checked here. Example: for Level.NETHER the scan meets CRIMSON, whose default is the Nether,
	 * and returns it unless a later type also claims the Nether; for a dimension no type names,
	 * OAK is returned.
	 */
	public static LogType getTypeForDimension(ResourceKey<Level> dimension) {
		LogType logType = OAK.get();
		for (LogType type : MultiverseBuiltInRegistries.LOG_TYPE) {
			if (type.isDefaultForDimension(dimension))
				logType = type;
		}

		return logType;
	}

	/**
	 * Combines both choices: the dimension default is the starting value, and any enabled type
	 * whose spawnsInBiome accepts the biome at pos replaces it, with the last match winning.
	 * Example: in the overworld, a position in a biome accepted by the birch type starts as OAK
	 * and becomes BIRCH.
	 */
	public static LogType getTypeForLocation(BlockPos pos, Level level) {
		try {
			LogType logType = getTypeForDimension(level.dimension());
			for (LogType type : MultiverseBuiltInRegistries.LOG_TYPE) {
				// Testing isEnabled first means a disabled type never replaces the starting value,
				// even if its biome matches. The dimension default taken above is not put through
				// that check.
				if (type.isEnabled(level.enabledFeatures()) && type.spawnsInBiome(level.getBiome(pos)))
					logType = type;
			}

			return logType;
		} catch (Exception e) {
			return OAK.get();
		}
	}
}
