/*
 * Generates the mod's tag data for blocks, items, entity types, game events, points of interest,
 * biomes, dimension types, villager professions and noise generator settings. A data-generation
 * handler passes in the event, and addProviders registers one provider per registry with the
 * event's generator, each gated on server data being requested. Each provider fills its tags in
 * its addTags override by chaining add, addTag, addTags and addOptional onto the builder that
 * tag() returns. The block and item providers are linked: the item provider receives the block
 * provider's tag contents so its copy calls can mirror block tags into item tags, so the block
 * provider is registered first.
 */
package com.quadanix.multiverse.datagen;

import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.quadanix.multiverse.world.entity.ai.village.poi.MultiversePoiTypes;
import com.quadanix.multiverse.world.entity.npc.MultiverseVillagerProfessions;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.level.biome.MultiverseBiomes;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;
import com.quadanix.multiverse.world.level.dimension.MultiverseDimensionTypes;
import com.quadanix.multiverse.world.level.gameevent.MultiverseGameEvents;
import com.quadanix.multiverse.world.level.levelgen.MultiverseNoiseGeneratorSettings;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.BiomeTagsProvider;
import net.minecraft.data.tags.EntityTypeTagsProvider;
import net.minecraft.data.tags.GameEventTagsProvider;
import net.minecraft.data.tags.IntrinsicHolderTagsProvider;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.PoiTypeTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.PoiTypeTags;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

import org.jetbrains.annotations.Nullable;

/**
 * Holds the registration entry point and the nine nested provider classes; it keeps no state of
 * its own.
 */
public class MultiverseTagProvider {

	/**
	 * Builds every tag provider from the event's generator, lookup provider and existing-file
	 * helper, and adds each under includeServer(), so none of them produces output in a run that
	 * does not include server data. Only the first call's return value is kept, because the item
	 * provider needs it; the other providers are only registered.
	 */
	public static void addProviders(GatherDataEvent event) {
		// The item provider's lambda below captures blockTags, so this registration has to come
		// first; moving it after that call would not compile.
		var blockTags = event.getGenerator().addProvider(event.includeServer(), (PackOutput output) -> {
			return new BlockTagProvider(output, event.getLookupProvider(), event.getExistingFileHelper());
		});

		// Passing blockTags.contentsGetter() is what lets ItemTagProvider.copy read the block tags
		// built by this same run; without it the copy calls would have no block tag contents to
		// read.
		event.getGenerator().addProvider(event.includeServer(), (PackOutput output) -> {
			return new ItemTagProvider(output, event.getLookupProvider(), blockTags.contentsGetter(), event.getExistingFileHelper());
		});

		event.getGenerator().addProvider(event.includeServer(), (PackOutput output) -> {
			return new EntityTypeTagProvider(output, event.getLookupProvider(), event.getExistingFileHelper());
		});

		event.getGenerator().addProvider(event.includeServer(), (PackOutput output) -> {
			return new GameEventTagProvider(output, event.getLookupProvider(), event.getExistingFileHelper());
		});

		event.getGenerator().addProvider(event.includeServer(), (PackOutput output) -> {
			return new PoiTypeTagProvider(output, event.getLookupProvider(), event.getExistingFileHelper());
		});

		event.getGenerator().addProvider(event.includeServer(), (PackOutput output) -> {
			return new BiomeTagProvider(output, event.getLookupProvider(), event.getExistingFileHelper());
		});

		event.getGenerator().addProvider(event.includeServer(), (PackOutput output) -> {
			return new DimensionTypeTagProvider(output, event.getLookupProvider(), event.getExistingFileHelper());
		});

		event.getGenerator().addProvider(event.includeServer(), (PackOutput output) -> {
			return new VillagerProfessionTagProvider(output, event.getLookupProvider(), event.getExistingFileHelper());
		});

		event.getGenerator().addProvider(event.includeServer(), (PackOutput output) -> {
			return new NoiseGeneratorSettingsTagProvider(output, event.getLookupProvider(), event.getExistingFileHelper());
		});
	}

	/**
	 * Adds the mod's blocks to vanilla block tags and defines the mod's own block tags. Entries
	 * are added to vanilla tags, not replacing their contents. The mod id given to the parent is
	 * "multiverse", and the existing-file helper may be null.
	 */
	public static class BlockTagProvider extends BlockTagsProvider {
		public BlockTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
			super(output, lookupProvider, "multiverse", existingFileHelper);
		}

		/**
		 * Each tag() call returns the builder for that key, creating it on first use, so repeated
		 * calls for one key add to the same builder. A block may sit in several tags at once, such
		 * as a scorched ore that is both in the pickaxe tag and in its vanilla ore tag; each
		 * listing stands on its own.
		 */
		@Override
		protected void addTags(HolderLookup.Provider lookupProvider) {
			// Every block of the four wood sets goes here, including the standing, wall, hanging
			// and wall-hanging sign forms, plus the scavenging table, the dam blocks and the ashen
			// bookshelf. The leaves of the same four sets go under the hoe tag instead.
			tag(BlockTags.MINEABLE_WITH_AXE)
					.add(MultiverseBlocks.SCAVENGING_TABLE.get())
					.add(MultiverseBlocks.DAM_BLOCK.get()).add(MultiverseBlocks.DAM_STAIRS.get()).add(MultiverseBlocks.DAM_SLAB.get())
					.add(MultiverseBlocks.ASHEN_PLANKS.get()).add(MultiverseBlocks.ASHEN_LOG.get()).add(MultiverseBlocks.STRIPPED_ASHEN_LOG.get()).add(MultiverseBlocks.ASHEN_WOOD.get()).add(MultiverseBlocks.STRIPPED_ASHEN_WOOD.get()).add(MultiverseBlocks.ASHEN_PRESSURE_PLATE.get()).add(MultiverseBlocks.ASHEN_TRAPDOOR.get()).add(MultiverseBlocks.ASHEN_BUTTON.get()).add(MultiverseBlocks.ASHEN_STAIRS.get()).add(MultiverseBlocks.ASHEN_SLAB.get()).add(MultiverseBlocks.ASHEN_FENCE_GATE.get()).add(MultiverseBlocks.ASHEN_FENCE.get()).add(MultiverseBlocks.ASHEN_DOOR.get()).add(MultiverseBlocks.ASHEN_BOOKSHELF.get()).add(MultiverseBlocks.ASHEN_SIGN.get()).add(MultiverseBlocks.ASHEN_WALL_SIGN.get()).add(MultiverseBlocks.ASHEN_HANGING_SIGN.get()).add(MultiverseBlocks.ASHEN_WALL_HANGING_SIGN.get())
					.add(MultiverseBlocks.JACARANDA_PLANKS.get()).add(MultiverseBlocks.JACARANDA_LOG.get()).add(MultiverseBlocks.STRIPPED_JACARANDA_LOG.get()).add(MultiverseBlocks.JACARANDA_WOOD.get()).add(MultiverseBlocks.STRIPPED_JACARANDA_WOOD.get()).add(MultiverseBlocks.JACARANDA_PRESSURE_PLATE.get()).add(MultiverseBlocks.JACARANDA_TRAPDOOR.get()).add(MultiverseBlocks.JACARANDA_BUTTON.get()).add(MultiverseBlocks.JACARANDA_STAIRS.get()).add(MultiverseBlocks.JACARANDA_SLAB.get()).add(MultiverseBlocks.JACARANDA_FENCE_GATE.get()).add(MultiverseBlocks.JACARANDA_FENCE.get()).add(MultiverseBlocks.JACARANDA_DOOR.get()).add(MultiverseBlocks.JACARANDA_SIGN.get()).add(MultiverseBlocks.JACARANDA_WALL_SIGN.get()).add(MultiverseBlocks.JACARANDA_HANGING_SIGN.get()).add(MultiverseBlocks.JACARANDA_WALL_HANGING_SIGN.get())
					.add(MultiverseBlocks.GLEAM_PLANKS.get()).add(MultiverseBlocks.GLEAM_MOSAIC.get()).add(MultiverseBlocks.GLEAM_LOG.get()).add(MultiverseBlocks.STRIPPED_GLEAM_LOG.get()).add(MultiverseBlocks.GLEAM_WOOD.get()).add(MultiverseBlocks.STRIPPED_GLEAM_WOOD.get()).add(MultiverseBlocks.GLEAM_PRESSURE_PLATE.get()).add(MultiverseBlocks.GLEAM_TRAPDOOR.get()).add(MultiverseBlocks.GLEAM_BUTTON.get()).add(MultiverseBlocks.GLEAM_STAIRS.get()).add(MultiverseBlocks.GLEAM_MOSAIC_STAIRS.get()).add(MultiverseBlocks.GLEAM_SLAB.get()).add(MultiverseBlocks.GLEAM_MOSAIC_SLAB.get()).add(MultiverseBlocks.GLEAM_FENCE_GATE.get()).add(MultiverseBlocks.GLEAM_FENCE.get()).add(MultiverseBlocks.GLEAM_DOOR.get()).add(MultiverseBlocks.GLEAM_SIGN.get()).add(MultiverseBlocks.GLEAM_WALL_SIGN.get()).add(MultiverseBlocks.GLEAM_HANGING_SIGN.get()).add(MultiverseBlocks.GLEAM_WALL_HANGING_SIGN.get())
					.add(MultiverseBlocks.ASSACU_PLANKS.get()).add(MultiverseBlocks.ASSACU_MOSAIC.get()).add(MultiverseBlocks.ASSACU_LOG.get()).add(MultiverseBlocks.STRIPPED_ASSACU_LOG.get()).add(MultiverseBlocks.ASSACU_WOOD.get()).add(MultiverseBlocks.STRIPPED_ASSACU_WOOD.get()).add(MultiverseBlocks.ASSACU_PRESSURE_PLATE.get()).add(MultiverseBlocks.ASSACU_TRAPDOOR.get()).add(MultiverseBlocks.ASSACU_BUTTON.get()).add(MultiverseBlocks.ASSACU_STAIRS.get()).add(MultiverseBlocks.ASSACU_MOSAIC_STAIRS.get()).add(MultiverseBlocks.ASSACU_SLAB.get()).add(MultiverseBlocks.ASSACU_MOSAIC_SLAB.get()).add(MultiverseBlocks.ASSACU_FENCE_GATE.get()).add(MultiverseBlocks.ASSACU_FENCE.get()).add(MultiverseBlocks.ASSACU_DOOR.get()).add(MultiverseBlocks.ASSACU_SIGN.get()).add(MultiverseBlocks.ASSACU_WALL_SIGN.get()).add(MultiverseBlocks.ASSACU_HANGING_SIGN.get()).add(MultiverseBlocks.ASSACU_WALL_HANGING_SIGN.get())
			;
			// One leaves block per wood set; the same four blocks are listed in LEAVES below.
			tag(BlockTags.MINEABLE_WITH_HOE)
					.add(MultiverseBlocks.ASHEN_LEAVES.get())
					.add(MultiverseBlocks.JACARANDA_LEAVES.get())
					.add(MultiverseBlocks.GLEAM_LEAVES.get())
					.add(MultiverseBlocks.ASSACU_LEAVES.get())
			;
			// Stones, ores, metal blocks and a few special blocks. This tag only names the tool;
			// the tier comes from the NEEDS_*_TOOL tags further down, and a block listed here
			// without one of them, such as PYROTITE_BLOCK or RAW_PERVADIUM_BLOCK, gets no tier
			// from this provider.
			tag(BlockTags.MINEABLE_WITH_PICKAXE)
					.add(MultiverseBlocks.PEARL_STABILIZER.get()).add(MultiverseBlocks.MOSSY_COBBLED_DEEPSLATE.get()).add(MultiverseBlocks.MOSSY_COBBLED_DEEPSLATE_SLAB.get()).add(MultiverseBlocks.MOSSY_COBBLED_DEEPSLATE_STAIRS.get()).add(MultiverseBlocks.MOSSY_COBBLED_DEEPSLATE_WALL.get())
					.add(MultiverseBlocks.SCORCHED_STONE.get()).add(MultiverseBlocks.SCORCHED_GOLD_ORE.get()).add(MultiverseBlocks.SCORCHED_IRON_ORE.get()).add(MultiverseBlocks.SCORCHED_COAL_ORE.get()).add(MultiverseBlocks.SCORCHED_LAPIS_ORE.get()).add(MultiverseBlocks.SCORCHED_DIAMOND_ORE.get()).add(MultiverseBlocks.SCORCHED_REDSTONE_ORE.get()).add(MultiverseBlocks.SCORCHED_EMERALD_ORE.get()).add(MultiverseBlocks.SCORCHED_COPPER_ORE.get()).add(MultiverseBlocks.SCORCHED_PYROTITE_ORE.get()).add(MultiverseBlocks.SCORCHED_STONE_SLAB.get()).add(MultiverseBlocks.SCORCHED_STONE_STAIRS.get()).add(MultiverseBlocks.SCORCHED_STONE_WALL.get()).add(MultiverseBlocks.SCORCHED_STONE_PRESSURE_PLATE.get()).add(MultiverseBlocks.SCORCHED_STONE_BUTTON.get()).add(MultiverseBlocks.COBBLED_SCORCHED_STONE.get()).add(MultiverseBlocks.COBBLED_SCORCHED_STONE_SLAB.get()).add(MultiverseBlocks.COBBLED_SCORCHED_STONE_STAIRS.get()).add(MultiverseBlocks.COBBLED_SCORCHED_STONE_WALL.get()).add(MultiverseBlocks.SMOOTH_SCORCHED_STONE.get()).add(MultiverseBlocks.SMOOTH_SCORCHED_STONE_SLAB.get()).add(MultiverseBlocks.SMOOTH_SCORCHED_STONE_STAIRS.get()).add(MultiverseBlocks.SMOOTH_SCORCHED_STONE_WALL.get()).add(MultiverseBlocks.POLISHED_SCORCHED_STONE.get()).add(MultiverseBlocks.POLISHED_SCORCHED_STONE_SLAB.get()).add(MultiverseBlocks.POLISHED_SCORCHED_STONE_STAIRS.get()).add(MultiverseBlocks.POLISHED_SCORCHED_STONE_WALL.get()).add(MultiverseBlocks.SCORCHED_STONE_BRICKS.get()).add(MultiverseBlocks.SCORCHED_STONE_BRICK_SLAB.get()).add(MultiverseBlocks.SCORCHED_STONE_BRICK_STAIRS.get()).add(MultiverseBlocks.SCORCHED_STONE_BRICK_WALL.get()).add(MultiverseBlocks.CRACKED_SCORCHED_STONE_BRICKS.get()).add(MultiverseBlocks.SCORCHED_STONE_TILES.get()).add(MultiverseBlocks.SCORCHED_STONE_TILE_SLAB.get()).add(MultiverseBlocks.SCORCHED_STONE_TILE_STAIRS.get()).add(MultiverseBlocks.SCORCHED_STONE_TILE_WALL.get()).add(MultiverseBlocks.CRACKED_SCORCHED_STONE_TILES.get()).add(MultiverseBlocks.CHISELED_SCORCHED_STONE.get()).add(MultiverseBlocks.MOSSY_SCORCHED_STONE.get())
					.add(MultiverseBlocks.PYRITE.get()).add(MultiverseBlocks.PYRITE_SLAB.get()).add(MultiverseBlocks.PYRITE_STAIRS.get()).add(MultiverseBlocks.PYRITE_WALL.get())
					.add(MultiverseBlocks.POLISHED_PYRITE.get()).add(MultiverseBlocks.POLISHED_PYRITE_SLAB.get()).add(MultiverseBlocks.POLISHED_PYRITE_STAIRS.get()).add(MultiverseBlocks.POLISHED_PYRITE_WALL.get())
					.add(MultiverseBlocks.LAVA_ROCK.get()).add(MultiverseBlocks.LAVA_ROCK_SLAB.get()).add(MultiverseBlocks.LAVA_ROCK_STAIRS.get()).add(MultiverseBlocks.LAVA_ROCK_WALL.get())
					.add(MultiverseBlocks.POLISHED_LAVA_ROCK.get()).add(MultiverseBlocks.POLISHED_LAVA_ROCK_SLAB.get()).add(MultiverseBlocks.POLISHED_LAVA_ROCK_STAIRS.get()).add(MultiverseBlocks.POLISHED_LAVA_ROCK_WALL.get())
					.add(MultiverseBlocks.INFESTED_SCORCHED_STONE.get()).add(MultiverseBlocks.INFESTED_COBBLED_SCORCHED_STONE.get())
					.add(MultiverseBlocks.PYROTITE_ORE.get()).add(MultiverseBlocks.DEEPSLATE_PYROTITE_ORE.get()).add(MultiverseBlocks.PYROTITE_BLOCK.get()).add(MultiverseBlocks.RAW_PYROTITE_BLOCK.get())
					.add(MultiverseBlocks.SCORCHING_SANDSTONE.get()).add(MultiverseBlocks.SCORCHING_SANDSTONE_SLAB.get()).add(MultiverseBlocks.SCORCHING_SANDSTONE_STAIRS.get()).add(MultiverseBlocks.SCORCHING_SANDSTONE_WALL.get()).add(MultiverseBlocks.CUT_SCORCHING_SANDSTONE.get()).add(MultiverseBlocks.CUT_SCORCHING_SANDSTONE_SLAB.get())
					.add(MultiverseBlocks.SMOOTH_SCORCHING_SANDSTONE.get()).add(MultiverseBlocks.SMOOTH_SCORCHING_SANDSTONE_SLAB.get()).add(MultiverseBlocks.SMOOTH_SCORCHING_SANDSTONE_STAIRS.get())
					.add(MultiverseBlocks.CRACKED_LAVA_ROCKS.get()).add(MultiverseBlocks.BLAZING_NYLIUM.get()).add(MultiverseBlocks.SULFUR_CRYSTAL_CLUSTER.get()).add(MultiverseBlocks.BONE_TRAP.get()).add(MultiverseBlocks.COMBUSTION_PAD.get())
					.add(MultiverseBlocks.PERVADIUM_ORE.get()).add(MultiverseBlocks.DEEPSLATE_PERVADIUM_ORE.get()).add(MultiverseBlocks.SCORCHED_PERVADIUM_ORE.get()).add(MultiverseBlocks.PERVADIUM_BLOCK.get()).add(MultiverseBlocks.RAW_PERVADIUM_BLOCK.get())
					.add(MultiverseBlocks.FORGOTTEN_IDOL.get())
			;
			// Loose blocks: mulch, both ash blocks and the two scorching sands, including the
			// suspicious one.
			tag(BlockTags.MINEABLE_WITH_SHOVEL)
					.add(MultiverseBlocks.MULCH.get()).add(MultiverseBlocks.ASH.get()).add(MultiverseBlocks.ASH_BLOCK.get())
					.add(MultiverseBlocks.SCORCHING_SAND.get()).add(MultiverseBlocks.SUSPICIOUS_SCORCHING_SAND.get())
			;
			// The vanilla moss block is added alongside the mod's nylium; VALID_SPAWN below adds
			// moss again, so moss is a member of both tags.
			tag(BlockTags.ANIMALS_SPAWNABLE_ON).add(Blocks.MOSS_BLOCK).add(MultiverseBlocks.BLAZING_NYLIUM.get());
			// Both crispbee blocks join the vanilla beehive tag; the crispbee entity joins
			// BEEHIVE_INHABITORS in EntityTypeTagProvider, and the matching POI types form
			// CRISPBEE_HOME in PoiTypeTagProvider.
			tag(BlockTags.BEEHIVES).add(MultiverseBlocks.CRISPBEE_NEST.get()).add(MultiverseBlocks.CRISPBEE_HIVE.get());
			tag(BlockTags.CEILING_HANGING_SIGNS).add(MultiverseBlocks.ASHEN_HANGING_SIGN.get()).add(MultiverseBlocks.JACARANDA_HANGING_SIGN.get()).add(MultiverseBlocks.GLEAM_HANGING_SIGN.get()).add(MultiverseBlocks.ASSACU_HANGING_SIGN.get());
			// Makes both blocks of the dripping slime column climbable.
			tag(BlockTags.CLIMBABLE).add(MultiverseBlocks.DRIPPING_SLIME.get()).add(MultiverseBlocks.DRIPPING_SLIME_PLANT.get());
			// Each scorched ore joins the vanilla ore tag of its material, so anything reading
			// those tags treats it like the plain ore; ItemTagProvider copies every one of these
			// ore tags to the item side.
			tag(BlockTags.COAL_ORES).add(MultiverseBlocks.SCORCHED_COAL_ORE.get());
			tag(BlockTags.COPPER_ORES).add(MultiverseBlocks.SCORCHED_COPPER_ORE.get());
			tag(BlockTags.DIAMOND_ORES).add(MultiverseBlocks.SCORCHED_DIAMOND_ORE.get());
			tag(BlockTags.EMERALD_ORES).add(MultiverseBlocks.SCORCHED_EMERALD_ORE.get());
			// The four fence gates are copied to ItemTags.FENCE_GATES; the plain fences go to
			// WOODEN_FENCES below instead.
			tag(BlockTags.FENCE_GATES).add(MultiverseBlocks.ASHEN_FENCE_GATE.get()).add(MultiverseBlocks.JACARANDA_FENCE_GATE.get()).add(MultiverseBlocks.GLEAM_FENCE_GATE.get()).add(MultiverseBlocks.ASSACU_FENCE_GATE.get());
			// Potted forms of the eight small flowers and of the four saplings; the unpotted
			// flowers are in SMALL_FLOWERS below.
			tag(BlockTags.FLOWER_POTS)
					.add(MultiverseBlocks.POTTED_BUTTERCUP.get())
					.add(MultiverseBlocks.POTTED_LAVENDER_CATTAIL.get())
					.add(MultiverseBlocks.POTTED_BURWEED.get())
					.add(MultiverseBlocks.POTTED_CLEMATIS.get())
					.add(MultiverseBlocks.POTTED_DRAGON_FLOWER.get())
					.add(MultiverseBlocks.POTTED_ASHEN_SAPLING.get())
					.add(MultiverseBlocks.POTTED_SCORCHING_PETAL.get())
					.add(MultiverseBlocks.POTTED_SAPPHIRE_ROSE.get())
					.add(MultiverseBlocks.POTTED_BLOOD_DROP.get())
					.add(MultiverseBlocks.POTTED_JACARANDA_SAPLING.get())
					.add(MultiverseBlocks.POTTED_GLEAM_SAPLING.get())
					.add(MultiverseBlocks.POTTED_ASSACU_SAPLING.get())
			;
			tag(BlockTags.GOLD_ORES).add(MultiverseBlocks.SCORCHED_GOLD_ORE.get());
			tag(BlockTags.IRON_ORES).add(MultiverseBlocks.SCORCHED_IRON_ORE.get());
			tag(BlockTags.LAPIS_ORES).add(MultiverseBlocks.SCORCHED_LAPIS_ORE.get());
			// Leaves of all four wood sets. The copy to ItemTags.LEAVES feeds BEAVER_FOOD and
			// MULCH_ITEMS in ItemTagProvider, since both include that item tag.
			tag(BlockTags.LEAVES).add(MultiverseBlocks.ASHEN_LEAVES.get()).add(MultiverseBlocks.JACARANDA_LEAVES.get()).add(MultiverseBlocks.GLEAM_LEAVES.get()).add(MultiverseBlocks.ASSACU_LEAVES.get());
			// Ashen logs go straight into LOGS but not into LOGS_THAT_BURN. Vanilla's logs tag
			// already includes logs_that_burn, so the other three woods reach LOGS through that
			// tag. Ashen must skip that path because its items are tagged NON_FLAMMABLE_WOOD in
			// ItemTagProvider.
			tag(BlockTags.LOGS).addTag(MultiverseBlocks.Tags.ASHEN_LOGS);
			// The three references resolve to the four-block log tags defined at the end of this
			// method, so adding a log block to one of these sets means editing that tag, not this
			// line.
			tag(BlockTags.LOGS_THAT_BURN).addTags(MultiverseBlocks.Tags.JACARANDA_LOGS, MultiverseBlocks.Tags.GLEAM_LOGS, MultiverseBlocks.Tags.ASSACU_LOGS);
			// The three pyrotite ores and three pervadium ores need a diamond tool. The same six
			// blocks make up PYROTITE_ORES and PERVADIUM_ORES at the end of this method, so those
			// lists and this one have to be edited together.
			tag(BlockTags.NEEDS_DIAMOND_TOOL).add(MultiverseBlocks.SCORCHED_PYROTITE_ORE.get()).add(MultiverseBlocks.PYROTITE_ORE.get()).add(MultiverseBlocks.DEEPSLATE_PYROTITE_ORE.get()).add(MultiverseBlocks.PERVADIUM_ORE.get()).add(MultiverseBlocks.DEEPSLATE_PERVADIUM_ORE.get()).add(MultiverseBlocks.SCORCHED_PERVADIUM_ORE.get());
			// The scorched ores take the same tiers as their vanilla counterparts: gold, diamond,
			// redstone and emerald need iron tier, and iron, lapis and copper need stone tier.
			tag(BlockTags.NEEDS_IRON_TOOL).add(MultiverseBlocks.SCORCHED_GOLD_ORE.get()).add(MultiverseBlocks.SCORCHED_DIAMOND_ORE.get()).add(MultiverseBlocks.SCORCHED_REDSTONE_ORE.get()).add(MultiverseBlocks.SCORCHED_EMERALD_ORE.get());
			// Besides the three scorched ores, FORGOTTEN_IDOL is also given the stone tier here,
			// though it is not an ore.
			tag(BlockTags.NEEDS_STONE_TOOL).add(MultiverseBlocks.SCORCHED_IRON_ORE.get()).add(MultiverseBlocks.SCORCHED_LAPIS_ORE.get()).add(MultiverseBlocks.SCORCHED_COPPER_ORE.get()).add(MultiverseBlocks.FORGOTTEN_IDOL.get());
			// Blazing nylium is also in ANIMALS_SPAWNABLE_ON, the pickaxe tag and
			// BLAZING_CARVER_REPLACEABLES.
			tag(BlockTags.NYLIUM).add(MultiverseBlocks.BLAZING_NYLIUM.get());
			// Planks of the four wood sets; copied to ItemTags.PLANKS.
			tag(BlockTags.PLANKS).add(MultiverseBlocks.ASHEN_PLANKS.get()).add(MultiverseBlocks.JACARANDA_PLANKS.get()).add(MultiverseBlocks.GLEAM_PLANKS.get()).add(MultiverseBlocks.ASSACU_PLANKS.get());
			tag(BlockTags.REDSTONE_ORES).add(MultiverseBlocks.SCORCHED_REDSTONE_ORE.get());
			// Blocks that placing another block into the same space replaces, the way vanilla
			// grass behaves.
			tag(BlockTags.REPLACEABLE).add(MultiverseBlocks.EGG_SPLATTER.get()).add(MultiverseBlocks.MOSS.get()).add(MultiverseBlocks.ASH.get()).add(MultiverseBlocks.TUSK_GRASS.get()).add(MultiverseBlocks.TALL_TUSK_GRASS.get()).add(MultiverseBlocks.LIVING_GRASS.get()).add(MultiverseBlocks.SMALL_GLEAM_BULB.get()).add(MultiverseBlocks.MEDIUM_GLEAM_BULB.get()).add(MultiverseBlocks.GLEAM_BULB.get()).add(MultiverseBlocks.GLEAM_VINE.get());
			tag(BlockTags.SAND).add(MultiverseBlocks.SCORCHING_SAND.get());
			// Non-wooden slabs only: the four wooden slabs go to WOODEN_SLABS below, which
			// vanilla's slabs tag already includes. Each slab here also appears in the pickaxe
			// tag, except for the two mosaic slabs, which are wood and sit in the axe tag.
			tag(BlockTags.SLABS)
					.add(MultiverseBlocks.MOSSY_COBBLED_DEEPSLATE_SLAB.get())
					.add(MultiverseBlocks.SCORCHED_STONE_SLAB.get())
					.add(MultiverseBlocks.COBBLED_SCORCHED_STONE_SLAB.get())
					.add(MultiverseBlocks.POLISHED_SCORCHED_STONE_SLAB.get())
					.add(MultiverseBlocks.SMOOTH_SCORCHED_STONE_SLAB.get())
					.add(MultiverseBlocks.SCORCHED_STONE_BRICK_SLAB.get())
					.add(MultiverseBlocks.SCORCHED_STONE_TILE_SLAB.get())
					.add(MultiverseBlocks.PYRITE_SLAB.get())
					.add(MultiverseBlocks.POLISHED_PYRITE_SLAB.get())
					.add(MultiverseBlocks.LAVA_ROCK_SLAB.get())
					.add(MultiverseBlocks.POLISHED_LAVA_ROCK_SLAB.get())
					.add(MultiverseBlocks.SCORCHING_SANDSTONE_SLAB.get())
					.add(MultiverseBlocks.CUT_SCORCHING_SANDSTONE_SLAB.get())
					.add(MultiverseBlocks.SMOOTH_SCORCHING_SANDSTONE_SLAB.get())
					.add(MultiverseBlocks.GLEAM_MOSAIC_SLAB.get())
					.add(MultiverseBlocks.ASSACU_MOSAIC_SLAB.get())
			;
			// The eight mod flowers. ItemTagProvider copies this tag twice, into
			// ItemTags.SMALL_FLOWERS and into MULTIVERSE_FLOWERS.
			tag(BlockTags.SMALL_FLOWERS)
					.add(MultiverseBlocks.BUTTERCUP.get())
					.add(MultiverseBlocks.LAVENDER_CATTAIL.get())
					.add(MultiverseBlocks.BURWEED.get())
					.add(MultiverseBlocks.CLEMATIS.get())
					.add(MultiverseBlocks.DRAGON_FLOWER.get())
					.add(MultiverseBlocks.SCORCHING_PETAL.get())
					.add(MultiverseBlocks.SAPPHIRE_ROSE.get())
					.add(MultiverseBlocks.BLOOD_DROP.get())
			;
			// As with slabs, the four wooden stairs go through WOODEN_STAIRS, and only stone,
			// sandstone and mosaic stairs are listed here.
			tag(BlockTags.STAIRS)
					.add(MultiverseBlocks.MOSSY_COBBLED_DEEPSLATE_STAIRS.get())
					.add(MultiverseBlocks.SCORCHED_STONE_STAIRS.get())
					.add(MultiverseBlocks.COBBLED_SCORCHED_STONE_STAIRS.get())
					.add(MultiverseBlocks.POLISHED_SCORCHED_STONE_STAIRS.get())
					.add(MultiverseBlocks.SMOOTH_SCORCHED_STONE_STAIRS.get())
					.add(MultiverseBlocks.SCORCHED_STONE_BRICK_STAIRS.get())
					.add(MultiverseBlocks.SCORCHED_STONE_TILE_STAIRS.get())
					.add(MultiverseBlocks.PYRITE_STAIRS.get())
					.add(MultiverseBlocks.POLISHED_PYRITE_STAIRS.get())
					.add(MultiverseBlocks.LAVA_ROCK_STAIRS.get())
					.add(MultiverseBlocks.POLISHED_LAVA_ROCK_STAIRS.get())
					.add(MultiverseBlocks.SCORCHING_SANDSTONE_STAIRS.get())
					.add(MultiverseBlocks.SMOOTH_SCORCHING_SANDSTONE_STAIRS.get())
					.add(MultiverseBlocks.GLEAM_MOSAIC_STAIRS.get())
					.add(MultiverseBlocks.ASSACU_MOSAIC_STAIRS.get())
			;
			// Signs are split by placement across four tags, standing, wall, ceiling-hanging and
			// wall-hanging, with one entry per wood set in each.
			tag(BlockTags.STANDING_SIGNS).add(MultiverseBlocks.ASHEN_SIGN.get()).add(MultiverseBlocks.JACARANDA_SIGN.get()).add(MultiverseBlocks.GLEAM_SIGN.get()).add(MultiverseBlocks.ASSACU_SIGN.get());
			// Only one stone button and one stone pressure plate exist; both are scorched stone.
			// The button tag is copied to ItemTags.STONE_BUTTONS.
			tag(BlockTags.STONE_BUTTONS).add(MultiverseBlocks.SCORCHED_STONE_BUTTON.get());
			tag(BlockTags.STONE_PRESSURE_PLATES).add(MultiverseBlocks.SCORCHED_STONE_PRESSURE_PLATE.get());
			// Adds only the vanilla moss block; no mod block is in this tag.
			tag(BlockTags.VALID_SPAWN).add(Blocks.MOSS_BLOCK);
			tag(BlockTags.WALL_HANGING_SIGNS).add(MultiverseBlocks.ASHEN_WALL_HANGING_SIGN.get()).add(MultiverseBlocks.JACARANDA_WALL_HANGING_SIGN.get()).add(MultiverseBlocks.GLEAM_WALL_HANGING_SIGN.get()).add(MultiverseBlocks.ASSACU_WALL_HANGING_SIGN.get());
			tag(BlockTags.WALL_SIGNS).add(MultiverseBlocks.ASHEN_WALL_SIGN.get()).add(MultiverseBlocks.JACARANDA_WALL_SIGN.get()).add(MultiverseBlocks.GLEAM_WALL_SIGN.get()).add(MultiverseBlocks.ASSACU_WALL_SIGN.get());
			// Walls have no wooden subtag, so every wall is listed here directly; the list is
			// copied to ItemTags.WALLS.
			tag(BlockTags.WALLS)
					.add(MultiverseBlocks.MOSSY_COBBLED_DEEPSLATE_WALL.get())
					.add(MultiverseBlocks.SCORCHED_STONE_WALL.get())
					.add(MultiverseBlocks.COBBLED_SCORCHED_STONE_WALL.get())
					.add(MultiverseBlocks.POLISHED_SCORCHED_STONE_WALL.get())
					.add(MultiverseBlocks.SMOOTH_SCORCHED_STONE_WALL.get())
					.add(MultiverseBlocks.SCORCHED_STONE_BRICK_WALL.get())
					.add(MultiverseBlocks.SCORCHED_STONE_TILE_WALL.get())
					.add(MultiverseBlocks.PYRITE_WALL.get())
					.add(MultiverseBlocks.POLISHED_PYRITE_WALL.get())
					.add(MultiverseBlocks.LAVA_ROCK_WALL.get())
					.add(MultiverseBlocks.POLISHED_LAVA_ROCK_WALL.get())
					.add(MultiverseBlocks.SCORCHING_SANDSTONE_WALL.get())
			;
			// One tag per wooden shape, each holding the four wood sets' versions; ItemTagProvider
			// copies each of these seven tags to the item tag of the same shape.
			tag(BlockTags.WOODEN_BUTTONS).add(MultiverseBlocks.ASHEN_BUTTON.get()).add(MultiverseBlocks.JACARANDA_BUTTON.get()).add(MultiverseBlocks.GLEAM_BUTTON.get()).add(MultiverseBlocks.ASSACU_BUTTON.get());
			tag(BlockTags.WOODEN_DOORS).add(MultiverseBlocks.ASHEN_DOOR.get()).add(MultiverseBlocks.JACARANDA_DOOR.get()).add(MultiverseBlocks.GLEAM_DOOR.get()).add(MultiverseBlocks.ASSACU_DOOR.get());
			tag(BlockTags.WOODEN_FENCES).add(MultiverseBlocks.ASHEN_FENCE.get()).add(MultiverseBlocks.JACARANDA_FENCE.get()).add(MultiverseBlocks.GLEAM_FENCE.get()).add(MultiverseBlocks.ASSACU_FENCE.get());
			tag(BlockTags.WOODEN_PRESSURE_PLATES).add(MultiverseBlocks.ASHEN_PRESSURE_PLATE.get()).add(MultiverseBlocks.JACARANDA_PRESSURE_PLATE.get()).add(MultiverseBlocks.GLEAM_PRESSURE_PLATE.get()).add(MultiverseBlocks.ASSACU_PRESSURE_PLATE.get());
			tag(BlockTags.WOODEN_SLABS).add(MultiverseBlocks.ASHEN_SLAB.get()).add(MultiverseBlocks.JACARANDA_SLAB.get()).add(MultiverseBlocks.GLEAM_SLAB.get()).add(MultiverseBlocks.ASSACU_SLAB.get());
			tag(BlockTags.WOODEN_STAIRS).add(MultiverseBlocks.ASHEN_STAIRS.get()).add(MultiverseBlocks.JACARANDA_STAIRS.get()).add(MultiverseBlocks.GLEAM_STAIRS.get()).add(MultiverseBlocks.ASSACU_STAIRS.get());
			tag(BlockTags.WOODEN_TRAPDOORS).add(MultiverseBlocks.ASHEN_TRAPDOOR.get()).add(MultiverseBlocks.JACARANDA_TRAPDOOR.get()).add(MultiverseBlocks.GLEAM_TRAPDOOR.get()).add(MultiverseBlocks.ASSACU_TRAPDOOR.get());
			// Both carpet blocks are wool carpets here, but ItemTagProvider adds only
			// REGAL_TIGER_CARPET to ItemTags.WOOL_CARPETS, directly rather than through copy.
			tag(BlockTags.WOOL_CARPETS).add(MultiverseBlocks.REGAL_TIGER_CARPET.get()).add(MultiverseBlocks.REGAL_TIGER_CARPET_PART.get());

			// The order of tag() calls does not matter. LOGS above names ASHEN_LOGS before
			// this line defines it, because tag references are resolved when the data is loaded,
			// not here.
			tag(MultiverseBlocks.Tags.ASHEN_LOGS).add(MultiverseBlocks.ASHEN_LOG.get()).add(MultiverseBlocks.ASHEN_WOOD.get()).add(MultiverseBlocks.STRIPPED_ASHEN_LOG.get()).add(MultiverseBlocks.STRIPPED_ASHEN_WOOD.get());
			// Each wood set's log tag holds exactly four blocks: the log, the wood and their
			// stripped forms. These tags are referenced from LOGS and LOGS_THAT_BURN above and
			// copied into the MultiverseItems log tags in ItemTagProvider.
			tag(MultiverseBlocks.Tags.ASSACU_LOGS).add(MultiverseBlocks.ASSACU_LOG.get()).add(MultiverseBlocks.ASSACU_WOOD.get()).add(MultiverseBlocks.STRIPPED_ASSACU_LOG.get()).add(MultiverseBlocks.STRIPPED_ASSACU_WOOD.get());
			// The natural stones of the blazing terrain; BLAZING_CARVER_REPLACEABLES includes this
			// whole tag by reference.
			tag(MultiverseBlocks.Tags.BASE_STONE_BLAZING).add(MultiverseBlocks.SCORCHED_STONE.get()).add(MultiverseBlocks.MOSSY_SCORCHED_STONE.get()).add(MultiverseBlocks.PYRITE.get()).add(MultiverseBlocks.LAVA_ROCK.get());
			// Both base-stone tags enter as references, so a block later added to either of them
			// is covered without editing this line. The scorching sand, sandstone and nylium and
			// the vanilla lava and netherrack are added as single blocks.
			tag(MultiverseBlocks.Tags.BLAZING_CARVER_REPLACEABLES).addTags(BlockTags.BASE_STONE_OVERWORLD, MultiverseBlocks.Tags.BASE_STONE_BLAZING).add(MultiverseBlocks.SCORCHING_SAND.get()).add(MultiverseBlocks.SCORCHING_SANDSTONE.get()).add(MultiverseBlocks.BLAZING_NYLIUM.get()).add(Blocks.LAVA, Blocks.NETHERRACK);
			tag(MultiverseBlocks.Tags.GLEAM_LOGS).add(MultiverseBlocks.GLEAM_LOG.get()).add(MultiverseBlocks.GLEAM_WOOD.get()).add(MultiverseBlocks.STRIPPED_GLEAM_LOG.get()).add(MultiverseBlocks.STRIPPED_GLEAM_WOOD.get());
			tag(MultiverseBlocks.Tags.JACARANDA_LOGS).add(MultiverseBlocks.JACARANDA_LOG.get()).add(MultiverseBlocks.JACARANDA_WOOD.get()).add(MultiverseBlocks.STRIPPED_JACARANDA_LOG.get()).add(MultiverseBlocks.STRIPPED_JACARANDA_WOOD.get());
			// Same three blocks as in NEEDS_DIAMOND_TOOL above; the pervadium tag on the next line
			// repeats the other three.
			tag(MultiverseBlocks.Tags.PYROTITE_ORES).add(MultiverseBlocks.SCORCHED_PYROTITE_ORE.get()).add(MultiverseBlocks.PYROTITE_ORE.get()).add(MultiverseBlocks.DEEPSLATE_PYROTITE_ORE.get());
			tag(MultiverseBlocks.Tags.PERVADIUM_ORES).add(MultiverseBlocks.PERVADIUM_ORE.get()).add(MultiverseBlocks.DEEPSLATE_PERVADIUM_ORE.get()).add(MultiverseBlocks.SCORCHED_PERVADIUM_ORE.get());
		}
	}

	/**
	 * Fills vanilla and mod item tags. Most tags that have a block counterpart are not listed
	 * again: copy(blockTag, itemTag) mirrors the entries the BlockTagProvider built for that block
	 * tag into the item tag, using the block tag contents passed into this constructor. Direct
	 * tag() calls cover items with no block tag behind them, such as tools, boats, discs and
	 * armor.
	 */
	public static class ItemTagProvider extends ItemTagsProvider {
		public ItemTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, @Nullable ExistingFileHelper existingFileHelper) {
			super(output, lookupProvider, blockTags, "multiverse", existingFileHelper);
		}

		/**
		 * copy carries entries over by id, so an entry that is a tag reference in the block tag
		 * becomes a reference to an item tag of that id. Block LOGS holds only a reference to the
		 * ashen log tag, for example, and the log copies further down supply the item log tags
		 * such references point to.
		 */
		@Override
		protected void addTags(HolderLookup.Provider lookupProvider) {
			// Each pyrotite tool joins its vanilla tool tag here, one per line in this method, and
			// all five are gathered again in PYROTITE_TOOLS below.
			tag(ItemTags.AXES).add(MultiverseItems.PYROTITE_AXE.get());
			// Boats and chest boats are items with no block, so they are added directly, four per
			// tag.
			tag(ItemTags.BOATS).add(MultiverseItems.ASHEN_BOAT.get()).add(MultiverseItems.JACARANDA_BOAT.get()).add(MultiverseItems.GLEAM_BOAT.get()).add(MultiverseItems.ASSACU_BOAT.get());
			tag(ItemTags.CHEST_BOATS).add(MultiverseItems.ASHEN_CHEST_BOAT.get()).add(MultiverseItems.JACARANDA_CHEST_BOAT.get()).add(MultiverseItems.GLEAM_CHEST_BOAT.get()).add(MultiverseItems.ASSACU_CHEST_BOAT.get());
			copy(BlockTags.COAL_ORES, ItemTags.COAL_ORES);
			copy(BlockTags.COPPER_ORES, ItemTags.COPPER_ORES);
			copy(BlockTags.DIAMOND_ORES, ItemTags.DIAMOND_ORES);
			copy(BlockTags.EMERALD_ORES, ItemTags.EMERALD_ORES);
			copy(BlockTags.FENCE_GATES, ItemTags.FENCE_GATES);
			copy(BlockTags.GOLD_ORES, ItemTags.GOLD_ORES);
			// Signs and hanging signs are added directly by item: the item tags list only the four
			// standing sign items and the four hanging sign items, not the wall forms that the
			// block tags hold.
			tag(ItemTags.HANGING_SIGNS).add(MultiverseItems.ASHEN_HANGING_SIGN.get()).add(MultiverseItems.JACARANDA_HANGING_SIGN.get()).add(MultiverseItems.GLEAM_HANGING_SIGN.get()).add(MultiverseItems.ASSACU_HANGING_SIGN.get());
			tag(ItemTags.HOES).add(MultiverseItems.PYROTITE_HOE.get());
			copy(BlockTags.IRON_ORES, ItemTags.IRON_ORES);
			copy(BlockTags.LAPIS_ORES, ItemTags.LAPIS_ORES);
			copy(BlockTags.LEAVES, ItemTags.LEAVES);
			copy(BlockTags.LOGS, ItemTags.LOGS);
			copy(BlockTags.LOGS_THAT_BURN, ItemTags.LOGS_THAT_BURN);
			// Three music discs, added directly since they have no block form.
			tag(ItemTags.MUSIC_DISCS).add(MultiverseItems.MUSIC_DISC_TANGLED_VALLEY.get()).add(MultiverseItems.MUSIC_DISC_BLAZING_SOUL.get()).add(MultiverseItems.MUSIC_DISC_MYSTIC_WOODS.get());
			// The fifteen ashen items are reached through asItem() on their block holders. The
			// wall signs, wall hanging signs, bookshelf and leaves are not among them.
			tag(ItemTags.NON_FLAMMABLE_WOOD).add(MultiverseBlocks.ASHEN_LOG.asItem(), MultiverseBlocks.STRIPPED_ASHEN_LOG.asItem(), MultiverseBlocks.ASHEN_WOOD.asItem(), MultiverseBlocks.STRIPPED_ASHEN_WOOD.asItem(), MultiverseBlocks.ASHEN_PLANKS.asItem(), MultiverseBlocks.ASHEN_SLAB.asItem(), MultiverseBlocks.ASHEN_PRESSURE_PLATE.asItem(), MultiverseBlocks.ASHEN_FENCE.asItem(), MultiverseBlocks.ASHEN_TRAPDOOR.asItem(), MultiverseBlocks.ASHEN_FENCE_GATE.asItem(), MultiverseBlocks.ASHEN_STAIRS.asItem(), MultiverseBlocks.ASHEN_BUTTON.asItem(), MultiverseBlocks.ASHEN_DOOR.asItem(), MultiverseBlocks.ASHEN_SIGN.asItem(), MultiverseBlocks.ASHEN_HANGING_SIGN.asItem());
			tag(ItemTags.PICKAXES).add(MultiverseItems.PYROTITE_PICKAXE.get());
			copy(BlockTags.PLANKS, ItemTags.PLANKS);
			copy(BlockTags.REDSTONE_ORES, ItemTags.REDSTONE_ORES);
			tag(ItemTags.SHOVELS).add(MultiverseItems.PYROTITE_SHOVEL.get());
			tag(ItemTags.SIGNS).add(MultiverseItems.ASHEN_SIGN.get()).add(MultiverseItems.JACARANDA_SIGN.get()).add(MultiverseItems.GLEAM_SIGN.get()).add(MultiverseItems.ASSACU_SIGN.get());
			copy(BlockTags.SLABS, ItemTags.SLABS);
			copy(BlockTags.SMALL_FLOWERS, ItemTags.SMALL_FLOWERS);
			copy(BlockTags.STAIRS, ItemTags.STAIRS);
			copy(BlockTags.STONE_BUTTONS, ItemTags.STONE_BUTTONS);
			// Cobbled scorched stone joins both vanilla stone-material tags, so recipes that read
			// either tag accept it where cobblestone would be taken.
			tag(ItemTags.STONE_CRAFTING_MATERIALS).add(MultiverseBlocks.COBBLED_SCORCHED_STONE.asItem());
			tag(ItemTags.STONE_TOOL_MATERIALS).add(MultiverseBlocks.COBBLED_SCORCHED_STONE.asItem());
			tag(ItemTags.SWORDS).add(MultiverseItems.PYROTITE_SWORD.get());
			// Moss ball and the two ingots become trim materials. TRIMMABLE_ARMOR two lines down
			// lists the four pyrotite armor pieces, not the horse armor that PYROTITE_ARMOR also
			// holds.
			tag(ItemTags.TRIM_MATERIALS).add(MultiverseItems.MOSS_BALL.get()).add(MultiverseItems.PYROTITE_INGOT.get()).add(MultiverseItems.PERVADIUM_INGOT.get());
			tag(ItemTags.TRIM_TEMPLATES).add(MultiverseItems.TANGLED_ARMOR_TRIM_SMITHING_TEMPLATE.get()).add(MultiverseItems.TOMB_ARMOR_TRIM_SMITHING_TEMPLATE.get());
			tag(ItemTags.TRIMMABLE_ARMOR).add(MultiverseItems.PYROTITE_HELMET.get()).add(MultiverseItems.PYROTITE_CHESTPLATE.get()).add(MultiverseItems.PYROTITE_LEGGINGS.get()).add(MultiverseItems.PYROTITE_BOOTS.get());
			copy(BlockTags.WALLS, ItemTags.WALLS);
			copy(BlockTags.WOODEN_BUTTONS, ItemTags.WOODEN_BUTTONS);
			copy(BlockTags.WOODEN_DOORS, ItemTags.WOODEN_DOORS);
			copy(BlockTags.WOODEN_FENCES, ItemTags.WOODEN_FENCES);
			copy(BlockTags.WOODEN_PRESSURE_PLATES, ItemTags.WOODEN_PRESSURE_PLATES);
			copy(BlockTags.WOODEN_SLABS, ItemTags.WOODEN_SLABS);
			copy(BlockTags.WOODEN_STAIRS, ItemTags.WOODEN_STAIRS);
			copy(BlockTags.WOODEN_TRAPDOORS, ItemTags.WOODEN_TRAPDOORS);
			tag(ItemTags.WOOL_CARPETS).add(MultiverseItems.REGAL_TIGER_CARPET.get());

			// Each of these log copies turns a four-block set into its item tag; the three below
			// follow the same pattern.
			copy(MultiverseBlocks.Tags.ASHEN_LOGS, MultiverseItems.Tags.ASHEN_LOGS);
			// Beaver food nests three levels. Worked through: a stick is in
			// WOODEN_BEAVER_FOOD_SMALL, which is in WOODEN_BEAVER_FOOD, which is in BEAVER_FOOD;
			// any log in ItemTags.LOGS reaches it through WOODEN_BEAVER_FOOD_LARGE the same way.
			// Leaves and three water plants are added at the top level.
			tag(MultiverseItems.Tags.BEAVER_FOOD).addTags(MultiverseItems.Tags.WOODEN_BEAVER_FOOD, ItemTags.LEAVES).add(Items.SEAGRASS, Items.KELP, Items.LILY_PAD);
			copy(MultiverseBlocks.Tags.GLEAM_LOGS, MultiverseItems.Tags.GLEAM_LOGS);
			copy(MultiverseBlocks.Tags.ASSACU_LOGS, MultiverseItems.Tags.ASSACU_LOGS);
			copy(MultiverseBlocks.Tags.JACARANDA_LOGS, MultiverseItems.Tags.JACARANDA_LOGS);
			// Any leaves item, plus the moss block, both grasses and bone meal.
			tag(MultiverseItems.Tags.MULCH_ITEMS).addTag(ItemTags.LEAVES).add(Items.MOSS_BLOCK, Items.SHORT_GRASS, Items.TALL_GRASS, Items.BONE_MEAL);
			// copy reads only this provider's own block tag contents, so MULTIVERSE_FLOWERS
			// receives just the eight mod flowers listed in SMALL_FLOWERS, not vanilla's flowers.
			copy(BlockTags.SMALL_FLOWERS, MultiverseItems.Tags.MULTIVERSE_FLOWERS);
			// Five items, the four armor pieces and the horse armor; the horse armor also appears
			// in RAVAGER_ARMOR below.
			tag(MultiverseItems.Tags.PYROTITE_ARMOR).add(MultiverseItems.PYROTITE_HELMET.get(), MultiverseItems.PYROTITE_CHESTPLATE.get(), MultiverseItems.PYROTITE_LEGGINGS.get(), MultiverseItems.PYROTITE_BOOTS.get(), MultiverseItems.PYROTITE_HORSE_ARMOR.get());
			// The six diamond-tier ore blocks arrive here and on the next line in two groups of
			// three.
			copy(MultiverseBlocks.Tags.PYROTITE_ORES, MultiverseItems.Tags.PYROTITE_ORES);
			copy(MultiverseBlocks.Tags.PERVADIUM_ORES, MultiverseItems.Tags.PERVADIUM_ORES);
			tag(MultiverseItems.Tags.PYROTITE_TOOLS).add(MultiverseItems.PYROTITE_SWORD.get(), MultiverseItems.PYROTITE_SHOVEL.get(), MultiverseItems.PYROTITE_PICKAXE.get(), MultiverseItems.PYROTITE_AXE.get(), MultiverseItems.PYROTITE_HOE.get());
			// Nine vanilla items: glow berries and four meats in raw and cooked form.
			tag(MultiverseItems.Tags.SHROOMER_BARTERING_ITEMS).add(Items.GLOW_BERRIES, Items.BEEF, Items.CHICKEN, Items.PORKCHOP, Items.MUTTON, Items.COOKED_BEEF, Items.COOKED_CHICKEN, Items.COOKED_PORKCHOP, Items.COOKED_MUTTON);
			// Holds only references to the two tags defined on the next two lines, so both of them
			// must keep being defined.
			tag(MultiverseItems.Tags.WOODEN_BEAVER_FOOD).addTags(MultiverseItems.Tags.WOODEN_BEAVER_FOOD_SMALL, MultiverseItems.Tags.WOODEN_BEAVER_FOOD_LARGE);
			tag(MultiverseItems.Tags.WOODEN_BEAVER_FOOD_SMALL).add(Items.STICK);
			// The large wooden food is the whole logs item tag, vanilla logs and the mod's copied
			// logs alike.
			tag(MultiverseItems.Tags.WOODEN_BEAVER_FOOD_LARGE).addTag(ItemTags.LOGS);
			tag(MultiverseItems.Tags.WOODEN_TOOLS).add(Items.WOODEN_SWORD, Items.WOODEN_SHOVEL, Items.WOODEN_PICKAXE, Items.WOODEN_AXE, Items.WOODEN_HOE);
			// Seven horse armors: four vanilla ones and three from the mod.
			tag(MultiverseItems.Tags.RAVAGER_ARMOR).add(Items.IRON_HORSE_ARMOR, Items.GOLDEN_HORSE_ARMOR, Items.DIAMOND_HORSE_ARMOR, Items.LEATHER_HORSE_ARMOR, MultiverseItems.NETHERITE_HORSE_ARMOR.get(), MultiverseItems.PYROTITE_HORSE_ARMOR.get(), MultiverseItems.PERVADIUM_HORSE_ARMOR.get());
		}
	}

	/**
	 * Adds mod entity types to one mod tag and to vanilla tags, with no copying involved.
	 */
	public static class EntityTypeTagProvider extends EntityTypeTagsProvider {
		public EntityTypeTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
			super(output, lookupProvider, "multiverse", existingFileHelper);
		}

		@Override
		protected void addTags(HolderLookup.Provider lookupProvider) {
			// Three mod entities form BAD_VILLAGERS.
			tag(MultiverseEntityTypes.Tags.BAD_VILLAGERS).add(MultiverseEntityTypes.HUNTER.get()).add(MultiverseEntityTypes.DECAPITATOR.get()).add(MultiverseEntityTypes.PRIEST.get());
			tag(EntityTypeTags.BEEHIVE_INHABITORS).add(MultiverseEntityTypes.CRISPBEE.get());
			// The beaver goes into the vanilla tag of entities that breathe under water.
			tag(EntityTypeTags.CAN_BREATHE_UNDER_WATER).add(MultiverseEntityTypes.BEAVER.get());
			// Both entities throw off their rider when under water.
			tag(EntityTypeTags.DISMOUNTS_UNDERWATER).add(MultiverseEntityTypes.RAVAGER.get()).add(MultiverseEntityTypes.REGAL_TIGER.get());
			// Seven mod entities take no fall damage: five golems, the log lurker and the
			// combustion cube.
			tag(EntityTypeTags.FALL_DAMAGE_IMMUNE).add(MultiverseEntityTypes.COBBLESTONE_GOLEM.get()).add(MultiverseEntityTypes.MUD_GOLEM.get()).add(MultiverseEntityTypes.PLANK_GOLEM.get()).add(MultiverseEntityTypes.PRISMARINE_GOLEM.get()).add(MultiverseEntityTypes.CALCITE_GOLEM.get()).add(MultiverseEntityTypes.LOG_LURKER.get()).add(MultiverseEntityTypes.COMBUSTION_CUBE.get());
			// Frogs may target the firefly and the combustion cube as food.
			tag(EntityTypeTags.FROG_FOOD).add(MultiverseEntityTypes.FIREFLY.get()).add(MultiverseEntityTypes.COMBUSTION_CUBE.get());
		}
	}

	/**
	 * Builds the one mod game-event tag from vanilla events.
	 */
	public static class GameEventTagProvider extends GameEventTagsProvider {
		public GameEventTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
			super(output, lookupProvider, "multiverse", existingFileHelper);
		}

		@Override
		protected void addTags(HolderLookup.Provider lookupProvider) {
			// Nine vanilla game events make up DISTURBS_BLURG.
			tag(MultiverseGameEvents.Tags.DISTURBS_BLURG).add(GameEvent.BLOCK_DESTROY).add(GameEvent.ENTITY_ACTION).add(GameEvent.EXPLODE).add(GameEvent.INSTRUMENT_PLAY).add(GameEvent.JUKEBOX_PLAY).add(GameEvent.LIGHTNING_STRIKE).add(GameEvent.NOTE_BLOCK_PLAY).add(GameEvent.SHRIEK).add(GameEvent.TELEPORT);
		}
	}

	/**
	 * Point-of-interest tags are keyed by ResourceKey, so entries are passed as getKey() on the
	 * holders rather than as the values.
	 */
	public static class PoiTypeTagProvider extends PoiTypeTagsProvider {
		public PoiTypeTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
			super(output, lookupProvider, "multiverse", existingFileHelper);
		}

		@Override
		protected void addTags(HolderLookup.Provider lookupProvider) {
			// Listing the adventurer POI here lets villagers claim it as a job site.
			tag(PoiTypeTags.ACQUIRABLE_JOB_SITE).add(MultiversePoiTypes.ADVENTURER.getKey());
			// Both crispbee POI types, the hive and the nest, form CRISPBEE_HOME.
			tag(MultiversePoiTypes.Tags.CRISPBEE_HOME).add(MultiversePoiTypes.CRISPBEE_HIVE.getKey(), MultiversePoiTypes.CRISPBEE_NEST.getKey());
		}
	}

	/**
	 * Sorts vanilla and other mods' biomes into the mod's log-type and villager-type tags.
	 */
	public static class BiomeTagProvider extends BiomeTagsProvider {
		public BiomeTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
			super(output, lookupProvider, "multiverse", existingFileHelper);
		}

		/**
		 * Calling tag() with no entries still produces the tag, empty, so LOG_TYPE_OAK,
		 * LOG_TYPE_CRIMSON and the four mod wood tags exist but match no biome from this provider.
		 */
		@Override
		protected void addTags(HolderLookup.Provider lookupProvider) {
			// Vanilla
			tag(MultiverseBiomes.Tags.LOG_TYPE_OAK);
			// addOptional names another mod's biome by namespace and path; an optional entry whose
			// biome is absent when tags load is skipped instead of failing the tag, so these
			// entries stay valid when those mods are not installed.
			tag(MultiverseBiomes.Tags.LOG_TYPE_SPRUCE)
					.add(Biomes.SNOWY_PLAINS, Biomes.ICE_SPIKES, Biomes.OLD_GROWTH_PINE_TAIGA, Biomes.OLD_GROWTH_SPRUCE_TAIGA, Biomes.TAIGA, Biomes.SNOWY_TAIGA, Biomes.GROVE, Biomes.SNOWY_SLOPES, Biomes.FROZEN_PEAKS, Biomes.JAGGED_PEAKS, Biomes.FROZEN_RIVER, Biomes.SNOWY_BEACH)
					// Twilight Forest
					.addOptional(new ResourceLocation("twilightforest", "highlands"))
					.addOptional(new ResourceLocation("twilightforest", "snowy_forest"))
					// Biomes O' Plenty
					.addOptional(new ResourceLocation("biomesoplenty", "crag"))
					.addOptional(new ResourceLocation("biomesoplenty", "forested_field"))
					.addOptional(new ResourceLocation("biomesoplenty", "jade_cliffs"))
			;
			// The vanilla desert is sorted under birch here.
			tag(MultiverseBiomes.Tags.LOG_TYPE_BIRCH)
					.add(Biomes.DESERT, Biomes.BIRCH_FOREST, Biomes.OLD_GROWTH_BIRCH_FOREST)
					// Biomes O' Plenty
					.addOptional(new ResourceLocation("biomesoplenty", "lush_desert"))
					.addOptional(new ResourceLocation("biomesoplenty", "seasonal_forest"))
					.addOptional(new ResourceLocation("biomesoplenty", "seasonal_orchard"))
			;
			// One optional biome from another mod joins the two vanilla jungles.
			tag(MultiverseBiomes.Tags.LOG_TYPE_JUNGLE)
					.add(Biomes.JUNGLE, Biomes.SPARSE_JUNGLE)
					// Biomes O' Plenty
					.addOptional(new ResourceLocation("biomesoplenty", "fungal_jungle"))
			;
			// The three vanilla savanna biomes plus one optional one.
			tag(MultiverseBiomes.Tags.LOG_TYPE_ACACIA).add(Biomes.SAVANNA, Biomes.SAVANNA_PLATEAU, Biomes.WINDSWEPT_SAVANNA)
					// Biomes O' Plenty
					.addOptional(new ResourceLocation("biomesoplenty", "lush_savanna"))
			;
			// One vanilla biome and four optional ones, including both volcanic biomes.
			tag(MultiverseBiomes.Tags.LOG_TYPE_DARK_OAK)
					.add(Biomes.DARK_FOREST)
					// Biomes O' Plenty
					.addOptional(new ResourceLocation("biomesoplenty", "mediterranean_forest"))
					.addOptional(new ResourceLocation("biomesoplenty", "pumpkin_patch"))
					.addOptional(new ResourceLocation("biomesoplenty", "volcanic_plains"))
					.addOptional(new ResourceLocation("biomesoplenty", "volcano"))
			;
			// Each of these three tags holds a single vanilla biome.
			tag(MultiverseBiomes.Tags.LOG_TYPE_MANGROVE).add(Biomes.MANGROVE_SWAMP);
			tag(MultiverseBiomes.Tags.LOG_TYPE_CHERRY).add(Biomes.CHERRY_GROVE);
			tag(MultiverseBiomes.Tags.LOG_TYPE_BAMBOO).add(Biomes.BAMBOO_JUNGLE);
			// Left empty, like LOG_TYPE_OAK.
			tag(MultiverseBiomes.Tags.LOG_TYPE_CRIMSON);
			// Both the soul sand valley and the warped forest map to warped.
			tag(MultiverseBiomes.Tags.LOG_TYPE_WARPED).add(Biomes.SOUL_SAND_VALLEY, Biomes.WARPED_FOREST);
			// Multiverse
			tag(MultiverseBiomes.Tags.LOG_TYPE_MULTIVERSE_ASHEN);
			// These three mod wood tags, like the ashen one above, are created empty.
			tag(MultiverseBiomes.Tags.LOG_TYPE_MULTIVERSE_JACARANDA);
			tag(MultiverseBiomes.Tags.LOG_TYPE_MULTIVERSE_GLEAM);
			tag(MultiverseBiomes.Tags.LOG_TYPE_MULTIVERSE_ASSACU);
			// Villager Types
			tag(MultiverseBiomes.Tags.VILLAGER_TYPE_CORAL).add(Biomes.WARM_OCEAN);
			// The cherry grove sits both in LOG_TYPE_CHERRY and in this tag; the two tags are
			// filled independently.
			tag(MultiverseBiomes.Tags.VILLAGER_TYPE_CHERRY).add(Biomes.CHERRY_GROVE);
		}
	}

	/**
	 * No dimension-type provider class is imported, so the generic TagsProvider is used with the
	 * dimension type registry key, and its entries are resource keys.
	 */
	public static class DimensionTypeTagProvider extends TagsProvider<DimensionType> {
		public DimensionTypeTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
			super(output, Registries.DIMENSION_TYPE, lookupProvider, "multiverse", existingFileHelper);
		}

		@Override
		protected void addTags(HolderLookup.Provider lookupProvider) {
			// Two vanilla dimension types, plus one optional entry from another mod that is
			// skipped when that mod is absent.
			tag(MultiverseDimensionTypes.Tags.UNSTABLE_DIMENSIONS).add(BuiltinDimensionTypes.NETHER, BuiltinDimensionTypes.OVERWORLD_CAVES).addOptional(new ResourceLocation("the_bumblezone", "the_bumblezone"));
		}
	}

	/**
	 * IntrinsicHolderTagsProvider takes values, and the lambda turns each one into its key through
	 * the built-in profession registry. Optional.get() throws if the profession is not registered
	 * there, so every profession added here must be registered in
	 * BuiltInRegistries.VILLAGER_PROFESSION before addTags runs.
	 */
	public static class VillagerProfessionTagProvider extends IntrinsicHolderTagsProvider<VillagerProfession> {
		public VillagerProfessionTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
			super(output, Registries.VILLAGER_PROFESSION, lookupProvider, villagerProfession -> BuiltInRegistries.VILLAGER_PROFESSION.getResourceKey(villagerProfession).get(), "multiverse", existingFileHelper);
		}

		@Override
		protected void addTags(HolderLookup.Provider lookupProvider) {
			// Only the adventurer profession is in GLOWING.
			tag(MultiverseVillagerProfessions.Tags.GLOWING).add(MultiverseVillagerProfessions.ADVENTURER.get());
		}
	}

	/**
	 * Uses the generic TagsProvider with the noise settings registry key, since no dedicated
	 * provider class is imported.
	 */
	public static class NoiseGeneratorSettingsTagProvider extends TagsProvider<NoiseGeneratorSettings> {
		public NoiseGeneratorSettingsTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
			super(output, Registries.NOISE_SETTINGS, lookupProvider, "multiverse", existingFileHelper);
		}

		@Override
		protected void addTags(HolderLookup.Provider lookupProvider) {
			// Two vanilla noise settings keys, floating islands and the end, form ISLAND_SETTINGS.
			tag(MultiverseNoiseGeneratorSettings.Tags.ISLAND_SETTINGS).add(NoiseGeneratorSettings.FLOATING_ISLANDS, NoiseGeneratorSettings.END);
		}
	}
}
