/*
 * Declares the mod's blocks as deferred registry entries in the "multiverse" namespace, and for
 * most of them a matching block item. Each static field holds a supplier that builds the block's
 * properties; no block exists until register(IEventBus) has attached both registers to the mod bus
 * and the registry events run those suppliers. The suppliers run in declaration order, which is
 * why variants declared below a base block can call get() on it. After registration, common setup
 * queues flammability values for the jacaranda, gleam and assacu wood sets, and client code
 * assigns cutout or translucent render layers. Private helpers build the shared log, leaf and
 * button shapes and the constant predicates, and the nested Tags class names block tags in the
 * same namespace.
 */
package com.quadanix.multiverse.world.level.block;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.data.worldgen.features.MultiverseConfiguredFeatures;
import com.quadanix.multiverse.world.level.block.state.properties.MultiverseBlockSetTypes;
import com.quadanix.multiverse.world.level.block.state.properties.MultiverseWoodTypes;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.features.TreeFeatures;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DoubleHighBlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BrushableBlock;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.GlowLichenBlock;
import net.minecraft.world.level.block.InfestedBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.MangroveRootsBlock;
import net.minecraft.world.level.block.MushroomBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RedStoneOreBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MultiverseBlocks {
    /**
     * Block register for the "multiverse" namespace, so an id such as "ash" becomes
     * multiverse:ash. The Tags class also builds its keys from this register, so they share the
     * namespace and the block registry.
     */
    public static final DeferredRegister.Blocks REGISTER = DeferredRegister.createBlocks("multiverse");
    /**
     * Item register filled only by the three-argument register helper. Each item it holds takes
     * the id of its block, so block and item share one name.
     */
    public static final DeferredRegister.Items REGISTER_ITEMS = DeferredRegister.createItems("multiverse");

    /**
     * The light lambda ignores the state, so every state of this block emits light level 8.
     * requiresCorrectToolForDrops means mining it without a suitable tool yields no drops.
     */
    public static final DeferredBlock<Block> PEARL_STABILIZER = register("pearl_stabilizer", () -> new PearlStabilizerBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).requiresCorrectToolForDrops().strength(3.5F).lightLevel((state) -> 8)));
    /**
     * The one-argument strength sets hardness and blast resistance to the same value, here 3.0.
     * This block is also listed for the cutout render layer in registerClient.
     */
    public static final DeferredBlock<Block> SCAVENGING_TABLE = register("scavenging_table", () -> new ScavengingTableBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BLUE).strength(3.0F)));

    /**
     * ofFullCopy starts from every property of vanilla deepslate; the later strength call then
     * replaces its hardness and resistance with 3.5 and 6.0 while the rest of the copy stays.
     */
    public static final DeferredBlock<Block> MOSSY_COBBLED_DEEPSLATE = register("mossy_cobbled_deepslate", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE).instrument(NoteBlockInstrument.BASEDRUM).strength(3.5F, 6.0F)));
    /**
     * The slab copies the finished properties of the block declared just above. This works only
     * because that base entry's supplier has already run when this one calls get(); a variant
     * moved above its base would call get() before the base exists.
     */
    public static final DeferredBlock<Block> MOSSY_COBBLED_DEEPSLATE_SLAB = register("mossy_cobbled_deepslate_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(MOSSY_COBBLED_DEEPSLATE.get())));
    /**
     * StairBlock receives a supplier of the base state rather than the state itself, so the base
     * block is looked up when the stair needs it, not when this field is initialised.
     */
    public static final DeferredBlock<Block> MOSSY_COBBLED_DEEPSLATE_STAIRS = register("mossy_cobbled_deepslate_stairs", () -> new StairBlock(() -> MOSSY_COBBLED_DEEPSLATE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(MOSSY_COBBLED_DEEPSLATE.get())));
    /**
     * forceSolidOn makes the wall count as solid for the game's solidity checks regardless of its
     * thin shape; every wall in this class adds it after copying its base.
     */
    public static final DeferredBlock<Block> MOSSY_COBBLED_DEEPSLATE_WALL = register("mossy_cobbled_deepslate_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(MOSSY_COBBLED_DEEPSLATE.get()).forceSolidOn()));

    /**
     * Registered without an item, so no BlockItem for this carpet comes from this class.
     * noOcclusion keeps neighbouring faces drawn, and ignitedByLava lets nearby lava set it
     * alight.
     */
    public static final DeferredBlock<Block> REGAL_TIGER_CARPET = registerBlockOnly("regal_tiger_carpet", () -> new RegalTigerCarpetBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_MAGENTA).strength(0.1F).sound(SoundType.WOOL).noOcclusion().ignitedByLava()));
    /**
     * Uses exactly the same property chain as the carpet above it, but builds a
     * RegalTigerCarpetMultiBlock; it is also block-only.
     */
    public static final DeferredBlock<Block> REGAL_TIGER_CARPET_PART = registerBlockOnly("regal_tiger_carpet_part", () -> new RegalTigerCarpetMultiBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_MAGENTA).strength(0.1F).sound(SoundType.WOOL).noOcclusion().ignitedByLava()));

    /**
     * Starts from a full copy of vanilla farmland, then raises hardness to 3.5 and resistance to
     * 6.0.
     */
    public static final DeferredBlock<Block> MULCH = register("mulch", () -> new MulchBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.FARMLAND).strength(3.5F, 6.0F)));

    /**
     * Built on vanilla MangroveRootsBlock with dirt properties but wood sounds. noOcclusion plus
     * the two never predicates stop entities inside from suffocating and stop the block from
     * blocking the view; it is drawn with the cutout layer.
     */
    public static final DeferredBlock<Block> DAM_BLOCK = register("dam_block", () -> new MangroveRootsBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.DIRT).sound(SoundType.WOOD).noOcclusion().isSuffocating(MultiverseBlocks::never).isViewBlocking(MultiverseBlocks::never)));
    /**
     * Copying DAM_BLOCK carries over its noOcclusion and never predicates, so the slab and the
     * stairs below inherit the same suffocation and view rules.
     */
    public static final DeferredBlock<Block> DAM_SLAB = register("dam_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(DAM_BLOCK.get())));
    public static final DeferredBlock<Block> DAM_STAIRS = register("dam_stairs", () -> new StairBlock(() -> DAM_BLOCK.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(DAM_BLOCK.get())));

    /**
     * noCollission lets entities pass through, instabreak breaks it in one hit, noLootTable means
     * breaking it drops nothing, and PushReaction.DESTROY makes a piston break it instead of
     * moving it.
     */
    public static final DeferredBlock<Block> EGG_SPLATTER = registerBlockOnly("egg_splatter", () -> new EggSplatterBlock(BlockBehaviour.Properties.of().mapColor(MapColor.QUARTZ).noCollission().instabreak().sound(SoundType.SLIME_BLOCK).hasPostProcess(MultiverseBlocks::always).noLootTable().pushReaction(PushReaction.DESTROY)));

    /**
     * MushroomBlock is handed the vanilla huge brown mushroom feature key, which it uses when
     * growing into a huge mushroom; randomTicks is required for that growth to be attempted. The
     * brown variant also emits light level 1.
     */
    public static final DeferredBlock<Block> TALL_BROWN_MUSHROOM = register("tall_brown_mushroom", () -> new MushroomBlock(TreeFeatures.HUGE_BROWN_MUSHROOM, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BROWN).noCollission().randomTicks().instabreak().sound(SoundType.GRASS).lightLevel((i) -> 1).hasPostProcess(MultiverseBlocks::always).ignitedByLava().pushReaction(PushReaction.DESTROY)));
    /**
     * Same chain as the brown mushroom except for map colour, the huge red mushroom feature and no
     * light level.
     */
    public static final DeferredBlock<Block> TALL_RED_MUSHROOM = register("tall_red_mushroom", () -> new MushroomBlock(TreeFeatures.HUGE_RED_MUSHROOM, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_RED).noCollission().randomTicks().instabreak().sound(SoundType.GRASS).hasPostProcess(MultiverseBlocks::always).ignitedByLava().pushReaction(PushReaction.DESTROY)));

    /**
     * FlowerBlock pairs the flower with an effect and a duration value, here haste and 12.
     * OffsetType.XZ shifts each flower's drawn position sideways by an amount derived from its
     * block position, so neighbouring flowers do not line up.
     */
    public static final DeferredBlock<Block> BUTTERCUP = register("buttercup", () -> new FlowerBlock(MobEffects.DIG_SPEED, 12, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_YELLOW).noCollission().randomTicks().instabreak().sound(SoundType.GRASS).hasPostProcess(MultiverseBlocks::always).offsetType(BlockBehaviour.OffsetType.XZ).ignitedByLava().pushReaction(PushReaction.DESTROY)));
    /**
     * Same flower chain as the buttercup, with mining fatigue and a duration value of 12.
     */
    public static final DeferredBlock<Block> LAVENDER_CATTAIL = register("lavender_cattail", () -> new FlowerBlock(MobEffects.DIG_SLOWDOWN, 12, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_PURPLE).noCollission().randomTicks().instabreak().sound(SoundType.GRASS).hasPostProcess(MultiverseBlocks::always).offsetType(BlockBehaviour.OffsetType.XZ).ignitedByLava().pushReaction(PushReaction.DESTROY)));
    /**
     * Same flower chain, with hunger and a duration value of 15.
     */
    public static final DeferredBlock<Block> BURWEED = register("burweed", () -> new FlowerBlock(MobEffects.HUNGER, 15, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_ORANGE).noCollission().randomTicks().instabreak().sound(SoundType.GRASS).hasPostProcess(MultiverseBlocks::always).offsetType(BlockBehaviour.OffsetType.XZ).ignitedByLava().pushReaction(PushReaction.DESTROY)));
    /**
     * EffectFlowerBlock takes the usual effect and duration (poison, 12) plus a second effect and
     * two further numbers (poison, 6, 2); what those extra values do is decided inside
     * EffectFlowerBlock.
     */
    public static final DeferredBlock<Block> CLEMATIS = register("clematis", () -> new EffectFlowerBlock(MobEffects.POISON, 12, MobEffects.POISON, 6, 2, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_PURPLE).noCollission().randomTicks().instabreak().sound(SoundType.GRASS).hasPostProcess(MultiverseBlocks::always).offsetType(BlockBehaviour.OffsetType.XZ).ignitedByLava().pushReaction(PushReaction.DESTROY)));
    /**
     * Same flower chain, with slow falling and the longest duration value in this class, 30.
     */
    public static final DeferredBlock<Block> DRAGON_FLOWER = register("dragon_flower", () -> new FlowerBlock(MobEffects.SLOW_FALLING, 30, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_RED).noCollission().randomTicks().instabreak().sound(SoundType.GRASS).hasPostProcess(MultiverseBlocks::always).offsetType(BlockBehaviour.OffsetType.XZ).ignitedByLava().pushReaction(PushReaction.DESTROY)));

    /**
     * Base scorched stone: hardness 1.5 and resistance 6.0. The stairs and walls below copy this
     * block, and the infested variant uses it as its host.
     */
    public static final DeferredBlock<Block> SCORCHED_STONE = register("scorched_stone", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.NETHER).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    /**
     * ConstantInt.of(0) means breaking this ore awards no experience; the properties are a full
     * copy of vanilla gold ore with only the map colour changed.
     */
    public static final DeferredBlock<Block> SCORCHED_GOLD_ORE = register("scorched_gold_ore", () -> new DropExperienceBlock(ConstantInt.of(0), BlockBehaviour.Properties.ofFullCopy(Blocks.GOLD_ORE).mapColor(MapColor.NETHER)));
    public static final DeferredBlock<Block> SCORCHED_IRON_ORE = register("scorched_iron_ore", () -> new DropExperienceBlock(ConstantInt.of(0), BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE).mapColor(MapColor.NETHER)));
    /**
     * UniformInt.of(0, 2) picks the experience uniformly from 0 to 2 inclusive each time the ore
     * is broken, so one break may give 0, 1 or 2 points.
     */
    public static final DeferredBlock<Block> SCORCHED_COAL_ORE = register("scorched_coal_ore", () -> new DropExperienceBlock(UniformInt.of(0, 2), BlockBehaviour.Properties.ofFullCopy(Blocks.COAL_ORE).mapColor(MapColor.NETHER)));
    /**
     * Experience is drawn from 2 to 5 inclusive, for example 2, 3, 4 or 5 points per break.
     */
    public static final DeferredBlock<Block> SCORCHED_LAPIS_ORE = register("scorched_lapis_ore", () -> new DropExperienceBlock(UniformInt.of(2, 5), BlockBehaviour.Properties.ofFullCopy(Blocks.LAPIS_ORE).mapColor(MapColor.NETHER)));
    /**
     * Experience is drawn from 3 to 7 inclusive; the emerald ore below uses the same range.
     */
    public static final DeferredBlock<Block> SCORCHED_DIAMOND_ORE = register("scorched_diamond_ore", () -> new DropExperienceBlock(UniformInt.of(3, 7), BlockBehaviour.Properties.ofFullCopy(Blocks.DIAMOND_ORE).mapColor(MapColor.NETHER)));
    /**
     * RedStoneOreBlock supplies the lit/unlit behaviour, and copying vanilla redstone ore also
     * copies its properties, including the light level it gives only while lit.
     */
    public static final DeferredBlock<Block> SCORCHED_REDSTONE_ORE = register("scorched_redstone_ore", () -> new RedStoneOreBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.REDSTONE_ORE).mapColor(MapColor.NETHER)));
    public static final DeferredBlock<Block> SCORCHED_EMERALD_ORE = register("scorched_emerald_ore", () -> new DropExperienceBlock(UniformInt.of(3, 7), BlockBehaviour.Properties.ofFullCopy(Blocks.EMERALD_ORE).mapColor(MapColor.NETHER)));
    /**
     * Like the gold and iron variants, copper awards no experience on breaking.
     */
    public static final DeferredBlock<Block> SCORCHED_COPPER_ORE = register("scorched_copper_ore", () -> new DropExperienceBlock(ConstantInt.of(0), BlockBehaviour.Properties.ofFullCopy(Blocks.COPPER_ORE).mapColor(MapColor.NETHER)));
    /**
     * This slab is built from its own properties rather than copying SCORCHED_STONE, so its
     * hardness is 2.0 against the full block's 1.5.
     */
    public static final DeferredBlock<Block> SCORCHED_STONE_SLAB = register("scorched_stone_slab", () -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.NETHER).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(2.0F, 6.0F)));
    public static final DeferredBlock<Block> SCORCHED_STONE_STAIRS = register("scorched_stone_stairs", () -> new StairBlock(() -> SCORCHED_STONE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(SCORCHED_STONE.get())));
    public static final DeferredBlock<Block> SCORCHED_STONE_WALL = register("scorched_stone_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(SCORCHED_STONE.get()).forceSolidOn()));
    /**
     * The block set type supplies the plate's click sounds and which entities can press it.
     * noCollission lets entities step into the plate, which is how it detects them.
     */
    public static final DeferredBlock<Block> SCORCHED_STONE_PRESSURE_PLATE = register("scorched_stone_pressure_plate", () -> new PressurePlateBlock(MultiverseBlockSetTypes.SCORCHED_STONE, BlockBehaviour.Properties.of().mapColor(MapColor.NETHER).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().noCollission().strength(0.5F)));
    /**
     * Built through the stoneButton helper, so it stays pressed for 20 ticks.
     */
    public static final DeferredBlock<Block> SCORCHED_STONE_BUTTON = register("scorched_stone_button", () -> stoneButton(MultiverseBlockSetTypes.SCORCHED_STONE));
    /**
     * Cobbled scorched stone is harder than the plain stone (2.0 against 1.5) with the same
     * resistance of 6.0.
     */
    public static final DeferredBlock<Block> COBBLED_SCORCHED_STONE = register("cobbled_scorched_stone", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.NETHER).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(2.0F, 6.0F)));
    /**
     * Copies COBBLED_SCORCHED_STONE, so unlike SCORCHED_STONE_SLAB it takes the base block's
     * hardness of 2.0 directly.
     */
    public static final DeferredBlock<Block> COBBLED_SCORCHED_STONE_SLAB = register("cobbled_scorched_stone_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(COBBLED_SCORCHED_STONE.get())));
    public static final DeferredBlock<Block> COBBLED_SCORCHED_STONE_STAIRS = register("cobbled_scorched_stone_stairs", () -> new StairBlock(() -> COBBLED_SCORCHED_STONE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(COBBLED_SCORCHED_STONE.get())));
    public static final DeferredBlock<Block> COBBLED_SCORCHED_STONE_WALL = register("cobbled_scorched_stone_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(COBBLED_SCORCHED_STONE.get()).forceSolidOn()));
    public static final DeferredBlock<Block> POLISHED_SCORCHED_STONE = register("polished_scorched_stone", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.NETHER).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    /**
     * The slab has its own chain with hardness 2.0, while the stairs and wall below copy the
     * polished block's 1.5.
     */
    public static final DeferredBlock<Block> POLISHED_SCORCHED_STONE_SLAB = register("polished_scorched_stone_slab", () -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.NETHER).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(2.0F, 6.0F)));
    public static final DeferredBlock<Block> POLISHED_SCORCHED_STONE_STAIRS = register("polished_scorched_stone_stairs", () -> new StairBlock(() -> POLISHED_SCORCHED_STONE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(POLISHED_SCORCHED_STONE.get())));
    public static final DeferredBlock<Block> POLISHED_SCORCHED_STONE_WALL = register("polished_scorched_stone_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(POLISHED_SCORCHED_STONE.get()).forceSolidOn()));
    public static final DeferredBlock<Block> SMOOTH_SCORCHED_STONE = register("smooth_scorched_stone", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.NETHER).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    /**
     * Same pattern as the polished set: the slab is built at hardness 2.0, while the stairs and
     * wall copy the smooth block's 1.5.
     */
    public static final DeferredBlock<Block> SMOOTH_SCORCHED_STONE_SLAB = register("smooth_scorched_stone_slab", () -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.NETHER).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(2.0F, 6.0F)));
    public static final DeferredBlock<Block> SMOOTH_SCORCHED_STONE_STAIRS = register("smooth_scorched_stone_stairs", () -> new StairBlock(() -> SMOOTH_SCORCHED_STONE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(SMOOTH_SCORCHED_STONE.get())));
    public static final DeferredBlock<Block> SMOOTH_SCORCHED_STONE_WALL = register("smooth_scorched_stone_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(SMOOTH_SCORCHED_STONE.get()).forceSolidOn()));
    public static final DeferredBlock<Block> SCORCHED_STONE_BRICKS = register("scorched_stone_bricks", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.NETHER).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    /**
     * The brick slab also has its own chain at hardness 2.0; the brick stairs and wall copy
     * SCORCHED_STONE_BRICKS.
     */
    public static final DeferredBlock<Block> SCORCHED_STONE_BRICK_SLAB = register("scorched_stone_brick_slab", () -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.NETHER).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(2.0F, 6.0F)));
    public static final DeferredBlock<Block> SCORCHED_STONE_BRICK_STAIRS = register("scorched_stone_brick_stairs", () -> new StairBlock(() -> SCORCHED_STONE_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(SCORCHED_STONE_BRICKS.get())));
    public static final DeferredBlock<Block> SCORCHED_STONE_BRICK_WALL = register("scorched_stone_brick_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(SCORCHED_STONE_BRICKS.get()).forceSolidOn()));
    /**
     * A full block with no slab, stair or wall variants in this class.
     */
    public static final DeferredBlock<Block> CRACKED_SCORCHED_STONE_BRICKS = register("cracked_scorched_stone_bricks", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.NETHER).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final DeferredBlock<Block> SCORCHED_STONE_TILES = register("scorched_stone_tiles", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.NETHER).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    /**
     * The tile slab follows the same own-chain pattern at hardness 2.0; stairs and wall copy
     * SCORCHED_STONE_TILES.
     */
    public static final DeferredBlock<Block> SCORCHED_STONE_TILE_SLAB = register("scorched_stone_tile_slab", () -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.NETHER).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(2.0F, 6.0F)));
    public static final DeferredBlock<Block> SCORCHED_STONE_TILE_STAIRS = register("scorched_stone_tile_stairs", () -> new StairBlock(() -> SCORCHED_STONE_TILES.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(SCORCHED_STONE_TILES.get())));
    public static final DeferredBlock<Block> SCORCHED_STONE_TILE_WALL = register("scorched_stone_tile_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(SCORCHED_STONE_TILES.get()).forceSolidOn()));
    public static final DeferredBlock<Block> CRACKED_SCORCHED_STONE_TILES = register("cracked_scorched_stone_tiles", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.NETHER).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final DeferredBlock<Block> CHISELED_SCORCHED_STONE = register("chiseled_scorched_stone", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.NETHER).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(1.5F, 6.0F)));

    /**
     * The only stone here with a sound type from MultiverseSoundTypes; otherwise it shares the
     * scorched stone hardness and resistance.
     */
    public static final DeferredBlock<Block> MOSSY_SCORCHED_STONE = register("mossy_scorched_stone", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_LIGHT_GREEN).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(1.5F, 6.0F).sound(MultiverseSoundTypes.MOSSY_SCORCHED_STONE)));
    /**
     * Base block for the pyrite slab, stairs and wall below, all of which copy it in full.
     */
    public static final DeferredBlock<Block> PYRITE = register("pyrite", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_YELLOW).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final DeferredBlock<Block> PYRITE_SLAB = register("pyrite_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(PYRITE.get())));
    public static final DeferredBlock<Block> PYRITE_STAIRS = register("pyrite_stairs", () -> new StairBlock(() -> PYRITE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(PYRITE.get())));
    public static final DeferredBlock<Block> PYRITE_WALL = register("pyrite_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(PYRITE.get()).forceSolidOn()));
    public static final DeferredBlock<Block> POLISHED_PYRITE = register("polished_pyrite", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_YELLOW).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final DeferredBlock<Block> POLISHED_PYRITE_SLAB = register("polished_pyrite_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(POLISHED_PYRITE.get())));
    public static final DeferredBlock<Block> POLISHED_PYRITE_STAIRS = register("polished_pyrite_stairs", () -> new StairBlock(() -> POLISHED_PYRITE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(POLISHED_PYRITE.get())));
    public static final DeferredBlock<Block> POLISHED_PYRITE_WALL = register("polished_pyrite_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(POLISHED_PYRITE.get()).forceSolidOn()));
    /**
     * Base block for the lava rock variants, which copy it in full; the polished set after it
     * follows the same layout.
     */
    public static final DeferredBlock<Block> LAVA_ROCK = register("lava_rock", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_GRAY).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final DeferredBlock<Block> LAVA_ROCK_SLAB = register("lava_rock_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(LAVA_ROCK.get())));
    public static final DeferredBlock<Block> LAVA_ROCK_STAIRS = register("lava_rock_stairs", () -> new StairBlock(() -> LAVA_ROCK.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(LAVA_ROCK.get())));
    public static final DeferredBlock<Block> LAVA_ROCK_WALL = register("lava_rock_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(LAVA_ROCK.get()).forceSolidOn()));

    public static final DeferredBlock<Block> POLISHED_LAVA_ROCK = register("polished_lava_rock", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_GRAY).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final DeferredBlock<Block> POLISHED_LAVA_ROCK_SLAB = register("polished_lava_rock_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(POLISHED_LAVA_ROCK.get())));
    public static final DeferredBlock<Block> POLISHED_LAVA_ROCK_STAIRS = register("polished_lava_rock_stairs", () -> new StairBlock(() -> POLISHED_LAVA_ROCK.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(POLISHED_LAVA_ROCK.get())));
    public static final DeferredBlock<Block> POLISHED_LAVA_ROCK_WALL = register("polished_lava_rock_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(POLISHED_LAVA_ROCK.get()).forceSolidOn()));

    /**
     * InfestedBlock is built around its host block, which must already be registered; this is true
     * because SCORCHED_STONE is declared earlier. No strength is set, so the Properties defaults
     * apply to hardness and resistance.
     */
    public static final DeferredBlock<Block> INFESTED_SCORCHED_STONE = register("infested_scorched_stone", () -> new InfestedBlock(SCORCHED_STONE.get(), BlockBehaviour.Properties.of().mapColor(MapColor.NETHER)));
    /**
     * Same as the infested scorched stone, but hosted on COBBLED_SCORCHED_STONE.
     */
    public static final DeferredBlock<Block> INFESTED_COBBLED_SCORCHED_STONE = register("infested_cobbled_scorched_stone", () -> new InfestedBlock(COBBLED_SCORCHED_STONE.get(), BlockBehaviour.Properties.of().mapColor(MapColor.NETHER)));

    /**
     * Hardness 30 with resistance 1200 makes this the hardest ore set in this class to mine. It
     * awards no experience, and the deepslate and scorched variants copy these properties.
     */
    public static final DeferredBlock<Block> PYROTITE_ORE = register("pyrotite_ore", () -> new DropExperienceBlock(ConstantInt.of(0), BlockBehaviour.Properties.of().mapColor(MapColor.STONE).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(30.0F, 1200.0F)));
    /**
     * After the full copy, destroyTime(1200.0F) replaces only the hardness, so this variant ends
     * with hardness 1200 and the copied resistance of 1200.
     */
    public static final DeferredBlock<Block> DEEPSLATE_PYROTITE_ORE = register("deepslate_pyrotite_ore", () -> new DropExperienceBlock(ConstantInt.of(0), BlockBehaviour.Properties.ofFullCopy(PYROTITE_ORE.get()).mapColor(MapColor.DEEPSLATE).sound(SoundType.DEEPSLATE).destroyTime(1200.0F)));
    public static final DeferredBlock<Block> SCORCHED_PYROTITE_ORE = register("scorched_pyrotite_ore", () -> new DropExperienceBlock(ConstantInt.of(0), BlockBehaviour.Properties.ofFullCopy(PYROTITE_ORE.get()).mapColor(MapColor.NETHER)));
    /**
     * The third argument builds the item properties, and fireResistant keeps the dropped item from
     * burning in fire or lava.
     */
    public static final DeferredBlock<Block> PYROTITE_BLOCK = register("pyrotite_block", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_ORANGE).requiresCorrectToolForDrops().strength(50.0F, 1200.0F).sound(SoundType.NETHERITE_BLOCK)), () -> new Item.Properties().fireResistant());
    /**
     * Same hardness, resistance and fire-resistant item as PYROTITE_BLOCK, but with the default
     * block sound.
     */
    public static final DeferredBlock<Block> RAW_PYROTITE_BLOCK = register("raw_pyrotite_block", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_ORANGE).requiresCorrectToolForDrops().strength(50.0F, 1200.0F)), () -> new Item.Properties().fireResistant());

    /**
     * A plain Block with sand sounds, so nothing in its class makes it fall the way vanilla sand
     * does.
     */
    public static final DeferredBlock<Block> SCORCHING_SAND = register("scorching_sand", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_ORANGE).strength(0.5F).sound(SoundType.SAND)));
    public static final DeferredBlock<Block> SCORCHING_SANDSTONE = register("scorching_sandstone", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_ORANGE).requiresCorrectToolForDrops().strength(0.8F)));
    public static final DeferredBlock<Block> CUT_SCORCHING_SANDSTONE = register("cut_scorching_sandstone", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_ORANGE).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(0.8F)));
    /**
     * Smooth sandstone is built much harder than the plain and cut forms: 2.0 and 6.0 against 0.8.
     */
    public static final DeferredBlock<Block> SMOOTH_SCORCHING_SANDSTONE = register("smooth_scorching_sandstone", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_ORANGE).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(2.0F, 6.0F)));

    public static final DeferredBlock<Block> SCORCHING_SANDSTONE_STAIRS = register("scorching_sandstone_stairs", () -> new StairBlock(() -> SCORCHING_SANDSTONE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(SCORCHING_SANDSTONE.get())));
    public static final DeferredBlock<Block> SMOOTH_SCORCHING_SANDSTONE_STAIRS = register("smooth_scorching_sandstone_stairs", () -> new StairBlock(() -> SMOOTH_SCORCHING_SANDSTONE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(SMOOTH_SCORCHING_SANDSTONE.get())));

    /**
     * Both this slab and the cut slab below use their own chain at 2.0/6.0 rather than copying the
     * 0.8 base; only the smooth slab copies its base.
     */
    public static final DeferredBlock<Block> SCORCHING_SANDSTONE_SLAB = register("scorching_sandstone_slab", () -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_ORANGE).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(2.0F, 6.0F)));
    public static final DeferredBlock<Block> CUT_SCORCHING_SANDSTONE_SLAB = register("cut_scorching_sandstone_slab", () -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_ORANGE).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(2.0F, 6.0F)));
    public static final DeferredBlock<Block> SMOOTH_SCORCHING_SANDSTONE_SLAB = register("smooth_scorching_sandstone_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(SMOOTH_SCORCHING_SANDSTONE.get())));

    /**
     * The wall copies SCORCHING_SANDSTONE in full, so it keeps the base hardness of 0.8.
     */
    public static final DeferredBlock<Block> SCORCHING_SANDSTONE_WALL = register("scorching_sandstone_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(SCORCHING_SANDSTONE.get()).forceSolidOn()));

    /**
     * BrushableBlock turns into SCORCHING_SAND once brushing completes and plays the vanilla sand
     * brushing sounds; the sand must already be registered, which its earlier declaration ensures.
     */
    public static final DeferredBlock<Block> SUSPICIOUS_SCORCHING_SAND = register("suspicious_scorching_sand", () -> new BrushableBlock(SCORCHING_SAND.get(), SoundEvents.BRUSH_SAND, SoundEvents.BRUSH_SAND_COMPLETED, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_ORANGE).strength(0.5F).sound(SoundType.SUSPICIOUS_SAND)));
    /**
     * randomTicks gives BloodCactusBlock periodic random updates, and PushReaction.DESTROY makes
     * pistons break it.
     */
    public static final DeferredBlock<Block> BLOOD_CACTUS = register("blood_cactus", () -> new BloodCactusBlock(BlockBehaviour.Properties.of().mapColor(MapColor.NETHER).randomTicks().strength(0.4F).sound(SoundType.WOOL).pushReaction(PushReaction.DESTROY)));
    public static final DeferredBlock<Block> CRACKED_LAVA_ROCKS = register("cracked_lava_rocks", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.NETHER).requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    /**
     * Light level 15 is the maximum, the same as a vanilla shroomlight, whose sound it also uses.
     */
    public static final DeferredBlock<Block> GLOWING_PUSTULE = register("glowing_pustule", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_RED).strength(1.0F).sound(SoundType.SHROOMLIGHT).lightLevel((i) -> 15)));

    /**
     * Nether wood sounds and no ignitedByLava; the ashen set also gets no flammability entry in
     * fire().
     */
    public static final DeferredBlock<Block> ASHEN_PLANKS = register("ashen_planks", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_LIGHT_GRAY).strength(2.0F, 3.0F).sound(SoundType.NETHER_WOOD)));
    /**
     * The TreeGrower holds only a normal tree feature (ASHEN), with no mega-tree and no
     * flower-tree variant; the name "ashen" identifies the grower. Growth itself is driven by
     * BlazingSaplingBlock.
     */
    public static final DeferredBlock<Block> ASHEN_SAPLING = register("ashen_sapling", () -> new BlazingSaplingBlock(new TreeGrower("ashen", Optional.empty(), Optional.of(MultiverseConfiguredFeatures.ASHEN), Optional.empty()), BlockBehaviour.Properties.of().noCollission().randomTicks().instabreak().sound(SoundType.GRASS).pushReaction(PushReaction.DESTROY)));
    /**
     * Uses fireproofLog, so the top face maps light grey, the sides orange, and lava does not
     * ignite it.
     */
    public static final DeferredBlock<Block> ASHEN_LOG = register("ashen_log", () -> fireproofLog(MapColor.COLOR_LIGHT_GRAY, MapColor.COLOR_ORANGE, SoundType.STEM));
    /**
     * Built by strippedAshenLog, which gives the stripped log non-occluding, non-suffocating
     * properties unlike the other logs.
     */
    public static final DeferredBlock<Block> STRIPPED_ASHEN_LOG = register("stripped_ashen_log", MultiverseBlocks::strippedAshenLog);
    public static final DeferredBlock<Block> ASHEN_WOOD = register("ashen_wood", () -> new RotatedPillarBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_ORANGE).strength(2.0F).sound(SoundType.NETHER_WOOD)));
    public static final DeferredBlock<Block> STRIPPED_ASHEN_WOOD = register("stripped_ashen_wood", () -> new RotatedPillarBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_LIGHT_GRAY).strength(2.0F).sound(SoundType.NETHER_WOOD)));
    /**
     * The shared leaves helper with grass sounds; JACARANDA_LEAVES uses the same call.
     */
    public static final DeferredBlock<Block> ASHEN_LEAVES = register("ashen_leaves", () -> leaves(SoundType.GRASS));
    /**
     * Signs are block-only in this class; the standing and wall forms share
     * MultiverseWoodTypes.ASHEN so they use the same wood type for sounds and appearance.
     */
    public static final DeferredBlock<Block> ASHEN_SIGN = registerBlockOnly("ashen_sign", () -> new StandingSignBlock(MultiverseWoodTypes.ASHEN, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_LIGHT_GRAY).noCollission().strength(1.0F).sound(SoundType.NETHER_WOOD)));
    /**
     * lootFrom makes the wall sign use the standing sign's loot table, so breaking either form
     * yields the same drop. It takes the deferred entry as a supplier, so the sign need not exist
     * yet when this line runs.
     */
    public static final DeferredBlock<Block> ASHEN_WALL_SIGN = registerBlockOnly("ashen_wall_sign", () -> new WallSignBlock(MultiverseWoodTypes.ASHEN, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_LIGHT_GRAY).noCollission().strength(1.0F).sound(SoundType.NETHER_WOOD).lootFrom(MultiverseBlocks.ASHEN_SIGN)));
    public static final DeferredBlock<Block> ASHEN_HANGING_SIGN = registerBlockOnly("ashen_hanging_sign", () -> new CeilingHangingSignBlock(MultiverseWoodTypes.ASHEN, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_LIGHT_GRAY).noCollission().strength(1.0F).sound(SoundType.NETHER_WOOD_HANGING_SIGN)));
    /**
     * Same arrangement as the wall sign: the wall-mounted hanging sign takes its loot from
     * ASHEN_HANGING_SIGN.
     */
    public static final DeferredBlock<Block> ASHEN_WALL_HANGING_SIGN = registerBlockOnly("ashen_wall_hanging_sign", () -> new WallHangingSignBlock(MultiverseWoodTypes.ASHEN, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_LIGHT_GRAY).noCollission().strength(1.0F).sound(SoundType.NETHER_WOOD_HANGING_SIGN).lootFrom(MultiverseBlocks.ASHEN_HANGING_SIGN)));
    /**
     * The plate's map colour is read from the planks' default, which needs ASHEN_PLANKS to exist
     * when this supplier runs; it is declared earlier, so it does.
     */
    public static final DeferredBlock<Block> ASHEN_PRESSURE_PLATE = register("ashen_pressure_plate", () -> new PressurePlateBlock(MultiverseBlockSetTypes.ASHEN, BlockBehaviour.Properties.of().mapColor(ASHEN_PLANKS.get().defaultMapColor()).noCollission().strength(0.5F).sound(SoundType.NETHER_WOOD)));
    /**
     * isValidSpawn uses the four-argument never, so no mob type may spawn on the trapdoor. It also
     * appears in the cutout render list.
     */
    public static final DeferredBlock<Block> ASHEN_TRAPDOOR = register("ashen_trapdoor", () -> new TrapDoorBlock(MultiverseBlockSetTypes.ASHEN, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_LIGHT_GRAY).strength(3.0F).sound(SoundType.NETHER_WOOD).noOcclusion().isValidSpawn(MultiverseBlocks::never)));
    /**
     * woodenButton takes its block set type and sound from the wood type and keeps the button
     * pressed for 30 ticks.
     */
    public static final DeferredBlock<Block> ASHEN_BUTTON = register("ashen_button", () -> woodenButton(MultiverseWoodTypes.ASHEN));
    public static final DeferredBlock<Block> ASHEN_STAIRS = register("ashen_stairs", () -> new StairBlock(() -> ASHEN_PLANKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(ASHEN_PLANKS.get())));
    public static final DeferredBlock<Block> ASHEN_SLAB = register("ashen_slab", () -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_LIGHT_GRAY).strength(2.0F, 3.0F).sound(SoundType.NETHER_WOOD)));
    /**
     * The fence gate takes the wood type for its open and close sounds; its map colour comes from
     * the planks like the plate and fence.
     */
    public static final DeferredBlock<Block> ASHEN_FENCE_GATE = register("ashen_fence_gate", () -> new FenceGateBlock(MultiverseWoodTypes.ASHEN, BlockBehaviour.Properties.of().mapColor(ASHEN_PLANKS.get().defaultMapColor()).strength(2.0F, 3.0F).sound(SoundType.NETHER_WOOD)));
    public static final DeferredBlock<Block> ASHEN_FENCE = register("ashen_fence", () -> new FenceBlock(BlockBehaviour.Properties.of().mapColor(ASHEN_PLANKS.get().defaultMapColor()).strength(2.0F, 3.0F).sound(SoundType.NETHER_WOOD)));
    /**
     * Because this is a DoorBlock, register wraps it in a DoubleHighBlockItem, which places both
     * halves; the same applies to every door in this class.
     */
    public static final DeferredBlock<Block> ASHEN_DOOR = register("ashen_door", () -> new DoorBlock(MultiverseBlockSetTypes.ASHEN, BlockBehaviour.Properties.of().mapColor(ASHEN_PLANKS.get().defaultMapColor()).strength(3.0F).sound(SoundType.NETHER_WOOD).noOcclusion()));
    public static final DeferredBlock<Block> ASHEN_BOOKSHELF = register("ashen_bookshelf", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_LIGHT_GRAY).strength(1.5F).sound(SoundType.NETHER_WOOD)));

    /**
     * FabricNyliumBlock is given an empty list and random ticks; what the list controls is decided
     * inside that class.
     */
    public static final DeferredBlock<Block> BLAZING_NYLIUM = register("blazing_nylium", () -> new FabricNyliumBlock(List.of(), BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_ORANGE).requiresCorrectToolForDrops().strength(0.4F).sound(SoundType.NYLIUM).randomTicks()));
    /**
     * Vanilla GlowLichenBlock, so this moss attaches to block faces in the way glow lichen does,
     * but with no light level set.
     */
    public static final DeferredBlock<Block> MOSS = register("moss", () -> new GlowLichenBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_GREEN).noCollission().strength(0.2F).sound(SoundType.GLOW_LICHEN).pushReaction(PushReaction.DESTROY)));
    /**
     * A vanilla carpet that gives off light level 7 in every state.
     */
    public static final DeferredBlock<Block> CAVE_MOSS = register("cave_moss", () -> new CarpetBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_LIGHT_GREEN).strength(0.1F).sound(SoundType.MOSS_CARPET).lightLevel((state) -> 7).pushReaction(PushReaction.DESTROY)));
    /**
     * isViewBlocking reads SnowLayerBlock.LAYERS, so LayeredBlock's state must carry that property
     * or getValue throws. With 8 layers the block blocks the view; with 7 or fewer it does not.
     */
    public static final DeferredBlock<Block> ASH = register("ash", () -> new LayeredBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_GRAY).randomTicks().strength(0.1F).requiresCorrectToolForDrops().sound(SoundType.SNOW).isViewBlocking((state, level, blockPos) -> state.getValue(SnowLayerBlock.LAYERS) >= 8).pushReaction(PushReaction.DESTROY)));
    /**
     * requiresCorrectToolForDrops at hardness 0.2 means it breaks fast but drops nothing unless
     * mined with a suitable tool.
     */
    public static final DeferredBlock<Block> ASH_BLOCK = register("ash_block", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_GRAY).requiresCorrectToolForDrops().strength(0.2F).sound(SoundType.SNOW)));
    /**
     * Same hardness and tool rule as the ash block, with gravel sounds.
     */
    public static final DeferredBlock<Block> SMOLDERING_BLOCK = register("smoldering_block", () -> new SmolderingBlock(BlockBehaviour.Properties.of().mapColor(MapColor.NETHER).requiresCorrectToolForDrops().strength(0.2F).sound(SoundType.GRAVEL)));

    /**
     * AmethystClusterBlock takes a height of 5 and a side offset of 3 for its hitbox; randomTicks
     * is on for the block's own tick logic.
     */
    public static final DeferredBlock<Block> SULFUR_CRYSTAL_CLUSTER = register("sulfur_crystal_cluster", () -> new AmethystClusterBlock(5.0F, 3.0F, BlockBehaviour.Properties.of().noOcclusion().randomTicks().sound(SoundType.AMETHYST_CLUSTER).strength(1.5F)));
    /**
     * noOcclusion lets the faces of neighbouring blocks show through; it is also drawn with the
     * cutout layer.
     */
    public static final DeferredBlock<Block> BONE_TRAP = register("bone_trap", () -> new BoneTrapBlock(BlockBehaviour.Properties.of().mapColor(MapColor.SAND).strength(1.0F).noOcclusion().sound(SoundType.BONE_BLOCK)));
    /**
     * Needs the correct tool to drop, and noOcclusion keeps surrounding faces drawn.
     */
    public static final DeferredBlock<Block> COMBUSTION_PAD = register("combustion_pad", () -> new CombustionPadBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BLACK).requiresCorrectToolForDrops().noOcclusion().strength(1.0F)));

    //Vegetation
    public static final DeferredBlock<Block> TUSK_GRASS = register("tusk_grass", () -> new BlazingGrassBlock(BlockBehaviour.Properties.of().noCollission().instabreak().sound(SoundType.NETHER_SPROUTS).offsetType(BlockBehaviour.OffsetType.XYZ).pushReaction(PushReaction.DESTROY)));
    /**
     * replaceable lets placing another block overwrite it, as with vanilla tall grass. Its item is
     * a plain BlockItem, because register only picks DoubleHighBlockItem for doors.
     */
    public static final DeferredBlock<Block> TALL_TUSK_GRASS = register("tall_tusk_grass", () -> new BlazingDoublePlantBlock(BlockBehaviour.Properties.of().replaceable().noCollission().instabreak().sound(SoundType.NETHER_SPROUTS).offsetType(BlockBehaviour.OffsetType.XZ).pushReaction(PushReaction.DESTROY)));
    /**
     * Same properties as TUSK_GRASS; XYZ offset shifts its drawn position vertically as well as
     * sideways.
     */
    public static final DeferredBlock<Block> LIVING_GRASS = register("living_grass", () -> new BlazingGrassBlock(BlockBehaviour.Properties.of().noCollission().instabreak().sound(SoundType.NETHER_SPROUTS).offsetType(BlockBehaviour.OffsetType.XYZ).pushReaction(PushReaction.DESTROY)));
    /**
     * Random ticks drive FireCaneBlock's own logic, and its item is fire-resistant.
     */
    public static final DeferredBlock<Block> FIRE_CANE = register("fire_cane", () -> new FireCaneBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_ORANGE).noCollission().randomTicks().instabreak().sound(SoundType.GRASS).pushReaction(PushReaction.DESTROY)), () -> new Item.Properties().fireResistant());

    //Organic Blocks
    public static final DeferredBlock<Block> SALAMANDRA_EGG = register("salamandra_egg", () -> new SalamandraEggBlock(BlockBehaviour.Properties.of().mapColor(MapColor.NETHER).forceSolidOn().strength(0.5F).sound(SoundType.METAL).randomTicks().noOcclusion().lightLevel((state) -> (int) (7.5F * (state.getValue(SalamandraEggBlock.HATCH)) * ((float) state.getValue(SalamandraEggBlock.EGGS) / 4.0F))).pushReaction(PushReaction.DESTROY)), () -> new Item.Properties().fireResistant());
    /**
     * OffsetType.XZ shifts the tail's drawn position sideways per block position; the item is
     * fire-resistant.
     */
    public static final DeferredBlock<Block> SALAMANDRA_TAIL = register("salamandra_tail", () -> new SalamandraTailBlock(BlockBehaviour.Properties.of().mapColor(MapColor.NETHER).noCollission().sound(SoundType.NETHER_WART).offsetType(BlockBehaviour.OffsetType.XZ).pushReaction(PushReaction.DESTROY)), () -> new Item.Properties().fireResistant());
    /**
     * Light is (int)(7.5 × HATCH × EGGS / 3), truncated toward zero. For example HATCH 2 with EGGS
     * 3 gives 15, HATCH 1 with EGGS 1 gives 2.5 and thus 2, and HATCH 0 always gives 0.
     */
    public static final DeferredBlock<Block> PYROSAUR_EGG = register("pyrosaur_egg", () -> new PyrosaurEggBlock(BlockBehaviour.Properties.of().mapColor(MapColor.NETHER).forceSolidOn().strength(0.5F).sound(SoundType.METAL).randomTicks().noOcclusion().lightLevel((state) -> (int) (7.5F * (state.getValue(PyrosaurEggBlock.HATCH)) * ((float) state.getValue(PyrosaurEggBlock.EGGS) / 3.0F))).pushReaction(PushReaction.DESTROY)), () -> new Item.Properties().fireResistant());

    //Honey Blocks
    public static final DeferredBlock<Block> FIRE_GLAZE_BLOCK = register("fire_glaze_block", () -> new FireGlazeBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_LIGHT_GREEN).speedFactor(0.4F).jumpFactor(0.5F).noOcclusion().sound(SoundType.HONEY_BLOCK)));
    /**
     * A plain block with coral sounds and no speed or jump change.
     */
    public static final DeferredBlock<Block> FIRE_GLAZE_COMB_BLOCK = register("fire_glaze_comb_block", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_LIGHT_GREEN).strength(0.6F).sound(SoundType.CORAL_BLOCK)));
    /**
     * speedFactor 0.4 multiplies the speed of an entity walking on it, so a speed of 1.0 becomes
     * 0.4.
     */
    public static final DeferredBlock<Block> LAYERED_HONEY_BLOCK = register("layered_honey_block", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_ORANGE).speedFactor(0.4F).sound(SoundType.HONEY_BLOCK)));
    /**
     * Same slowdown as the layered honey block, with a different map colour.
     */
    public static final DeferredBlock<Block> LAYERED_FIRE_GLAZE_BLOCK = register("layered_fire_glaze_block", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_LIGHT_GREEN).speedFactor(0.4F).sound(SoundType.HONEY_BLOCK)));
    /**
     * The dripping slime is placed through its item; the plant part below is block-only.
     */
    public static final DeferredBlock<Block> DRIPPING_SLIME = register("dripping_slime", () -> new DrippingSlimeBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_LIGHT_GREEN).randomTicks().noCollission().instabreak().sound(SoundType.SLIME_BLOCK).pushReaction(PushReaction.DESTROY)));
    /**
     * No item is registered for the plant part, so players cannot pick it as a separate item from
     * this class.
     */
    public static final DeferredBlock<Block> DRIPPING_SLIME_PLANT = registerBlockOnly("dripping_slime_plant", () -> new DrippingSlimePlantBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_LIGHT_GREEN).randomTicks().noCollission().instabreak().sound(SoundType.SLIME_BLOCK).pushReaction(PushReaction.DESTROY)));

    //Flowers
    public static final DeferredBlock<Block> SCORCHING_PETAL = register("scorching_petal", () -> new ScorchingPetalBlock(MobEffects.CONFUSION, 8, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_RED).noCollission().randomTicks().instabreak().sound(SoundType.GRASS).lightLevel((i) -> 4).hasPostProcess(MultiverseBlocks::always).offsetType(BlockBehaviour.OffsetType.XZ).pushReaction(PushReaction.DESTROY)));
    /**
     * BlazingFlowerBlock takes an effect and a duration value, here strength and 7.
     */
    public static final DeferredBlock<Block> SAPPHIRE_ROSE = register("sapphire_rose", () -> new BlazingFlowerBlock(MobEffects.DAMAGE_BOOST, 7, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BLUE).noCollission().randomTicks().instabreak().sound(SoundType.GRASS).hasPostProcess(MultiverseBlocks::always).offsetType(BlockBehaviour.OffsetType.XZ).pushReaction(PushReaction.DESTROY)));
    /**
     * Same flower chain as the sapphire rose, with absorption and 8.
     */
    public static final DeferredBlock<Block> BLOOD_DROP = register("blood_drop", () -> new BlazingFlowerBlock(MobEffects.ABSORPTION, 8, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_RED).noCollission().randomTicks().instabreak().sound(SoundType.GRASS).hasPostProcess(MultiverseBlocks::always).offsetType(BlockBehaviour.OffsetType.XZ).pushReaction(PushReaction.DESTROY)));

    /**
     * Nest and hive share CrispbeeHiveBlock; the nest breaks faster (0.3 against 0.6) and has a
     * different map colour.
     */
    public static final DeferredBlock<Block> CRISPBEE_NEST = register("crispbee_nest", () -> new CrispbeeHiveBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_ORANGE).instrument(NoteBlockInstrument.BASS).strength(0.3F).sound(SoundType.NETHER_WOOD)));
    public static final DeferredBlock<Block> CRISPBEE_HIVE = register("crispbee_hive", () -> new CrispbeeHiveBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_LIGHT_GRAY).instrument(NoteBlockInstrument.BASS).strength(0.6F).sound(SoundType.NETHER_WOOD)));

    /**
     * Block-only; the wall variant below draws its loot from this one.
     */
    public static final DeferredBlock<Block> SCORCHED_SKELETON_SKULL = registerBlockOnly("scorched_skeleton_skull", () -> new ScorchedSkullBlock(BlockBehaviour.Properties.of().instrument(NoteBlockInstrument.WITHER_SKELETON).strength(1.0F).pushReaction(PushReaction.DESTROY)));
    /**
     * lootFrom routes the wall skull's drops through the standing skull's loot table.
     */
    public static final DeferredBlock<Block> SCORCHED_SKELETON_WALL_SKULL = registerBlockOnly("scorched_skeleton_wall_skull", () -> new ScorchedWallSkullBlock(BlockBehaviour.Properties.of().strength(1.0F).lootFrom(MultiverseBlocks.SCORCHED_SKELETON_SKULL).pushReaction(PushReaction.DESTROY)));

    /**
     * Resistance 1200 lets it withstand explosions; noOcclusion and the never predicates keep it
     * from blocking the view or suffocating entities.
     */
    public static final DeferredBlock<Block> FORGOTTEN_IDOL = register("forgotten_idol", () -> new ForgottenIdolBlock(BlockBehaviour.Properties.of().strength(6.0F, 1200.0F).requiresCorrectToolForDrops().isViewBlocking(MultiverseBlocks::never).isSuffocating(MultiverseBlocks::never).noOcclusion()));
    /**
     * Hardness and resistance are both 3.0, and it awards no experience; the deepslate and
     * scorched versions copy it.
     */
    public static final DeferredBlock<Block> PERVADIUM_ORE = register("pervadium_ore", () -> new DropExperienceBlock(ConstantInt.of(0), BlockBehaviour.Properties.of().mapColor(MapColor.STONE).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(3.0F, 3.0F)));
    /**
     * Copies PERVADIUM_ORE and changes only map colour and sound, so unlike the deepslate pyrotite
     * ore it keeps the base hardness.
     */
    public static final DeferredBlock<Block> DEEPSLATE_PERVADIUM_ORE = register("deepslate_pervadium_ore", () -> new DropExperienceBlock(ConstantInt.of(0), BlockBehaviour.Properties.ofFullCopy(PERVADIUM_ORE.get()).mapColor(MapColor.DEEPSLATE).sound(SoundType.DEEPSLATE)));
    public static final DeferredBlock<Block> SCORCHED_PERVADIUM_ORE = register("scorched_pervadium_ore", () -> new DropExperienceBlock(ConstantInt.of(0), BlockBehaviour.Properties.ofFullCopy(PERVADIUM_ORE.get()).mapColor(MapColor.NETHER)));
    /**
     * Same hardness, resistance, sound and fire-resistant item as PYROTITE_BLOCK.
     */
    public static final DeferredBlock<Block> PERVADIUM_BLOCK = register("pervadium_block", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_ORANGE).requiresCorrectToolForDrops().strength(50.0F, 1200.0F).sound(SoundType.NETHERITE_BLOCK)), () -> new Item.Properties().fireResistant());
    public static final DeferredBlock<Block> RAW_PERVADIUM_BLOCK = register("raw_pervadium_block", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_ORANGE).requiresCorrectToolForDrops().strength(50.0F, 1200.0F)), () -> new Item.Properties().fireResistant());

    //Wood
    public static final DeferredBlock<Block> JACARANDA_PLANKS = register("jacaranda_planks", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_MAGENTA).strength(2.0F, 3.0F).sound(SoundType.WOOD).ignitedByLava()));
    /**
     * The grower holds only a normal jacaranda tree feature, with no mega or flower variant;
     * ignitedByLava means lava can set the sapling alight.
     */
    public static final DeferredBlock<Block> JACARANDA_SAPLING = register("jacaranda_sapling", () -> new SaplingBlock(new TreeGrower("jacaranda", Optional.empty(), Optional.of(MultiverseConfiguredFeatures.JACARANDA), Optional.empty()), BlockBehaviour.Properties.of().noCollission().randomTicks().instabreak().sound(SoundType.GRASS).ignitedByLava().pushReaction(PushReaction.DESTROY)));
    /**
     * Uses mushroomLog, which passes the item key multiverse:enchanted_mushroom to
     * MushroomLogBlock; the top maps magenta, the sides purple.
     */
    public static final DeferredBlock<Block> JACARANDA_LOG = register("jacaranda_log", () -> mushroomLog(MapColor.COLOR_MAGENTA, MapColor.COLOR_PURPLE, SoundType.WOOD, ResourceKey.create(Registries.ITEM, IntoTheMultiverse.id("enchanted_mushroom"))));
    /**
     * The same colour is passed for top and sides, so the map colour does not depend on the axis.
     */
    public static final DeferredBlock<Block> STRIPPED_JACARANDA_LOG = register("stripped_jacaranda_log", () -> log(MapColor.COLOR_MAGENTA, MapColor.COLOR_MAGENTA, SoundType.WOOD));
    public static final DeferredBlock<Block> JACARANDA_WOOD = register("jacaranda_wood", () -> new RotatedPillarBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_PURPLE).strength(2.0F).sound(SoundType.WOOD).ignitedByLava()));
    public static final DeferredBlock<Block> STRIPPED_JACARANDA_WOOD = register("stripped_jacaranda_wood", () -> new RotatedPillarBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_MAGENTA).strength(2.0F).sound(SoundType.WOOD).ignitedByLava()));
    /**
     * The shared leaves helper; JACARANDA_LEAVES receives fire values 30 and 60 in fire().
     */
    public static final DeferredBlock<Block> JACARANDA_LEAVES = register("jacaranda_leaves", () -> leaves(SoundType.GRASS));
    public static final DeferredBlock<Block> JACARANDA_SIGN = registerBlockOnly("jacaranda_sign", () -> new StandingSignBlock(MultiverseWoodTypes.JACARANDA, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_MAGENTA).noCollission().strength(1.0F).sound(SoundType.WOOD).ignitedByLava()));
    public static final DeferredBlock<Block> JACARANDA_WALL_SIGN = registerBlockOnly("jacaranda_wall_sign", () -> new WallSignBlock(MultiverseWoodTypes.JACARANDA, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_MAGENTA).noCollission().strength(1.0F).sound(SoundType.WOOD).lootFrom(MultiverseBlocks.JACARANDA_SIGN).ignitedByLava()));
    public static final DeferredBlock<Block> JACARANDA_HANGING_SIGN = registerBlockOnly("jacaranda_hanging_sign", () -> new CeilingHangingSignBlock(MultiverseWoodTypes.JACARANDA, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_MAGENTA).noCollission().strength(1.0F).sound(SoundType.HANGING_SIGN).ignitedByLava()));
    public static final DeferredBlock<Block> JACARANDA_WALL_HANGING_SIGN = registerBlockOnly("jacaranda_wall_hanging_sign", () -> new WallHangingSignBlock(MultiverseWoodTypes.JACARANDA, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_MAGENTA).noCollission().strength(1.0F).sound(SoundType.HANGING_SIGN).ignitedByLava().lootFrom(MultiverseBlocks.JACARANDA_HANGING_SIGN)));
    /**
     * As with the ashen plate, the map colour comes from the planks declared earlier.
     */
    public static final DeferredBlock<Block> JACARANDA_PRESSURE_PLATE = register("jacaranda_pressure_plate", () -> new PressurePlateBlock(MultiverseBlockSetTypes.JACARANDA, BlockBehaviour.Properties.of().mapColor(JACARANDA_PLANKS.get().defaultMapColor()).noCollission().strength(0.5F).sound(SoundType.WOOD).ignitedByLava()));
    /**
     * No mob type may spawn on this trapdoor; it is drawn with the cutout layer.
     */
    public static final DeferredBlock<Block> JACARANDA_TRAPDOOR = register("jacaranda_trapdoor", () -> new TrapDoorBlock(MultiverseBlockSetTypes.JACARANDA, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_MAGENTA).strength(3.0F).sound(SoundType.WOOD).noOcclusion().isValidSpawn(MultiverseBlocks::never).ignitedByLava()));
    public static final DeferredBlock<Block> JACARANDA_BUTTON = register("jacaranda_button", () -> woodenButton(MultiverseWoodTypes.JACARANDA));
    /**
     * The stairs copy the planks, so they are flammable in lava and have the same hardness; fire()
     * also gives them plank fire values.
     */
    public static final DeferredBlock<Block> JACARANDA_STAIRS = register("jacaranda_stairs", () -> new StairBlock(() -> JACARANDA_PLANKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(JACARANDA_PLANKS.get())));
    public static final DeferredBlock<Block> JACARANDA_SLAB = register("jacaranda_slab", () -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_MAGENTA).strength(2.0F, 3.0F).sound(SoundType.WOOD).ignitedByLava()));
    public static final DeferredBlock<Block> JACARANDA_FENCE_GATE = register("jacaranda_fence_gate", () -> new FenceGateBlock(MultiverseWoodTypes.JACARANDA, BlockBehaviour.Properties.of().mapColor(JACARANDA_PLANKS.get().defaultMapColor()).strength(2.0F, 3.0F).sound(SoundType.WOOD).ignitedByLava()));
    public static final DeferredBlock<Block> JACARANDA_FENCE = register("jacaranda_fence", () -> new FenceBlock(BlockBehaviour.Properties.of().mapColor(JACARANDA_PLANKS.get().defaultMapColor()).strength(2.0F, 3.0F).sound(SoundType.WOOD).ignitedByLava()));
    /**
     * As a DoorBlock, it gets a DoubleHighBlockItem from register.
     */
    public static final DeferredBlock<Block> JACARANDA_DOOR = register("jacaranda_door", () -> new DoorBlock(MultiverseBlockSetTypes.JACARANDA, BlockBehaviour.Properties.of().mapColor(JACARANDA_PLANKS.get().defaultMapColor()).strength(3.0F).sound(SoundType.WOOD).noOcclusion().ignitedByLava()));

    public static final DeferredBlock<Block> GLEAM_PLANKS = register("gleam_planks", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_GREEN).strength(2.0F, 3.0F).sound(SoundType.WOOD).ignitedByLava()));
    /**
     * Shares the planks' properties; the mosaic also has its own stairs and slab below.
     */
    public static final DeferredBlock<Block> GLEAM_MOSAIC = register("gleam_mosaic", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_GREEN).strength(2.0F, 3.0F).sound(SoundType.WOOD).ignitedByLava()));
    public static final DeferredBlock<Block> GLEAM_SAPLING = register("gleam_sapling", () -> new SaplingBlock(new TreeGrower("gleam", Optional.empty(), Optional.of(MultiverseConfiguredFeatures.GLEAM), Optional.empty()), BlockBehaviour.Properties.of().noCollission().randomTicks().instabreak().sound(SoundType.GRASS).ignitedByLava().pushReaction(PushReaction.DESTROY)));
    /**
     * Upright logs map green and sideways logs map glow-lichen colour, per the axis check in
     * log().
     */
    public static final DeferredBlock<Block> GLEAM_LOG = register("gleam_log", () -> log(MapColor.COLOR_GREEN, MapColor.GLOW_LICHEN, SoundType.WOOD));
    public static final DeferredBlock<Block> STRIPPED_GLEAM_LOG = register("stripped_gleam_log", () -> log(MapColor.COLOR_GREEN, MapColor.COLOR_GREEN, SoundType.WOOD));
    public static final DeferredBlock<Block> GLEAM_WOOD = register("gleam_wood", () -> new RotatedPillarBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_PURPLE).strength(2.0F).sound(SoundType.WOOD).ignitedByLava()));
    public static final DeferredBlock<Block> STRIPPED_GLEAM_WOOD = register("stripped_gleam_wood", () -> new RotatedPillarBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_GREEN).strength(2.0F).sound(SoundType.WOOD).ignitedByLava()));
    /**
     * Built by gleamLeaves, which uses the leaves properties with GleamLeavesBlock.
     */
    public static final DeferredBlock<Block> GLEAM_LEAVES = register("gleam_leaves", MultiverseBlocks::gleamLeaves);
    public static final DeferredBlock<Block> GLEAM_SIGN = registerBlockOnly("gleam_sign", () -> new StandingSignBlock(MultiverseWoodTypes.GLEAM, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_GREEN).noCollission().strength(1.0F).sound(SoundType.WOOD).ignitedByLava()));
    public static final DeferredBlock<Block> GLEAM_WALL_SIGN = registerBlockOnly("gleam_wall_sign", () -> new WallSignBlock(MultiverseWoodTypes.GLEAM, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_GREEN).noCollission().strength(1.0F).sound(SoundType.WOOD).lootFrom(MultiverseBlocks.GLEAM_SIGN).ignitedByLava()));
    public static final DeferredBlock<Block> GLEAM_HANGING_SIGN = registerBlockOnly("gleam_hanging_sign", () -> new CeilingHangingSignBlock(MultiverseWoodTypes.GLEAM, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_GREEN).noCollission().strength(1.0F).sound(SoundType.HANGING_SIGN).ignitedByLava()));
    public static final DeferredBlock<Block> GLEAM_WALL_HANGING_SIGN = registerBlockOnly("gleam_wall_hanging_sign", () -> new WallHangingSignBlock(MultiverseWoodTypes.GLEAM, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_GREEN).noCollission().strength(1.0F).sound(SoundType.HANGING_SIGN).ignitedByLava().lootFrom(MultiverseBlocks.GLEAM_HANGING_SIGN)));
    /**
     * Map colour comes from GLEAM_PLANKS, which is declared earlier.
     */
    public static final DeferredBlock<Block> GLEAM_PRESSURE_PLATE = register("gleam_pressure_plate", () -> new PressurePlateBlock(MultiverseBlockSetTypes.GLEAM, BlockBehaviour.Properties.of().mapColor(GLEAM_PLANKS.get().defaultMapColor()).noCollission().strength(0.5F).sound(SoundType.WOOD).ignitedByLava()));
    public static final DeferredBlock<Block> GLEAM_TRAPDOOR = register("gleam_trapdoor", () -> new TrapDoorBlock(MultiverseBlockSetTypes.GLEAM, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_GREEN).strength(3.0F).sound(SoundType.WOOD).noOcclusion().isValidSpawn(MultiverseBlocks::never).ignitedByLava()));
    public static final DeferredBlock<Block> GLEAM_BUTTON = register("gleam_button", () -> woodenButton(MultiverseWoodTypes.GLEAM));
    /**
     * Copies GLEAM_PLANKS in full.
     */
    public static final DeferredBlock<Block> GLEAM_STAIRS = register("gleam_stairs", () -> new StairBlock(() -> GLEAM_PLANKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(GLEAM_PLANKS.get())));
    public static final DeferredBlock<Block> GLEAM_SLAB = register("gleam_slab", () -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_GREEN).strength(2.0F, 3.0F).sound(SoundType.WOOD).ignitedByLava()));

    /**
     * Copies GLEAM_MOSAIC, which is declared earlier in this class.
     */
    public static final DeferredBlock<Block> GLEAM_MOSAIC_STAIRS = register("gleam_mosaic_stairs", () -> new StairBlock(() -> GLEAM_MOSAIC.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(GLEAM_MOSAIC.get())));
    /**
     * The mosaic slab has its own chain, matching the mosaic's hardness and sound.
     */
    public static final DeferredBlock<Block> GLEAM_MOSAIC_SLAB = register("gleam_mosaic_slab", () -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_GREEN).strength(2.0F, 3.0F).sound(SoundType.WOOD).ignitedByLava()));
    public static final DeferredBlock<Block> GLEAM_FENCE_GATE = register("gleam_fence_gate", () -> new FenceGateBlock(MultiverseWoodTypes.GLEAM, BlockBehaviour.Properties.of().mapColor(GLEAM_PLANKS.get().defaultMapColor()).strength(2.0F, 3.0F).sound(SoundType.WOOD).ignitedByLava()));
    public static final DeferredBlock<Block> GLEAM_FENCE = register("gleam_fence", () -> new FenceBlock(BlockBehaviour.Properties.of().mapColor(GLEAM_PLANKS.get().defaultMapColor()).strength(2.0F, 3.0F).sound(SoundType.WOOD).ignitedByLava()));
    /**
     * Gets a DoubleHighBlockItem from register because it is a DoorBlock.
     */
    public static final DeferredBlock<Block> GLEAM_DOOR = register("gleam_door", () -> new DoorBlock(MultiverseBlockSetTypes.GLEAM, BlockBehaviour.Properties.of().mapColor(GLEAM_PLANKS.get().defaultMapColor()).strength(3.0F).sound(SoundType.WOOD).noOcclusion().ignitedByLava()));

    /**
     * The three bulbs differ only in light level (3, 5 and 10); the vine has none. All of them are
     * non-colliding, break instantly and are destroyed by pistons.
     */
    public static final DeferredBlock<Block> SMALL_GLEAM_BULB = register("small_gleam_bulb", () -> new FaceAttachedPlantBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_GREEN).lightLevel((i) -> 3).instabreak().noOcclusion().noCollission().sound(SoundType.GRASS).hasPostProcess(MultiverseBlocks::always).ignitedByLava().pushReaction(PushReaction.DESTROY)));
    public static final DeferredBlock<Block> MEDIUM_GLEAM_BULB = register("medium_gleam_bulb", () -> new FaceAttachedPlantBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_GREEN).lightLevel((i) -> 5).instabreak().noOcclusion().noCollission().sound(SoundType.GRASS).hasPostProcess(MultiverseBlocks::always).ignitedByLava().pushReaction(PushReaction.DESTROY)));
    public static final DeferredBlock<Block> GLEAM_BULB = register("gleam_bulb", () -> new FaceAttachedPlantBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_GREEN).lightLevel((i) -> 10).instabreak().noOcclusion().noCollission().sound(SoundType.GRASS).hasPostProcess(MultiverseBlocks::always).ignitedByLava().pushReaction(PushReaction.DESTROY)));
    /**
     * The vine uses the same chain as the bulbs but sets no light level.
     */
    public static final DeferredBlock<Block> GLEAM_VINE = register("gleam_vine", () -> new FaceAttachedPlantBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_GREEN).instabreak().noOcclusion().noCollission().sound(SoundType.GRASS).hasPostProcess(MultiverseBlocks::always).ignitedByLava().pushReaction(PushReaction.DESTROY)));

    /**
     * The assacu set uses cherry wood sounds throughout.
     */
    public static final DeferredBlock<Block> ASSACU_PLANKS = register("assacu_planks", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BROWN).strength(2.0F, 3.0F).sound(SoundType.CHERRY_WOOD).ignitedByLava()));
    public static final DeferredBlock<Block> ASSACU_MOSAIC = register("assacu_mosaic", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BROWN).strength(2.0F, 3.0F).sound(SoundType.CHERRY_WOOD).ignitedByLava()));
    /**
     * The grower holds only the assacu tree feature; the sapling uses the cherry sapling sound.
     */
    public static final DeferredBlock<Block> ASSACU_SAPLING = register("assacu_sapling", () -> new SaplingBlock(new TreeGrower("assacu", Optional.empty(), Optional.of(MultiverseConfiguredFeatures.ASSACU), Optional.empty()), BlockBehaviour.Properties.of().noCollission().randomTicks().instabreak().sound(SoundType.CHERRY_SAPLING).ignitedByLava().pushReaction(PushReaction.DESTROY)));
    /**
     * Uses spikyLog, which builds an AssacuLogBlock; the same brown colour is given for top and
     * sides. The log is also listed for cutout rendering.
     */
    public static final DeferredBlock<Block> ASSACU_LOG = register("assacu_log", () -> spikyLog(MapColor.COLOR_BROWN, MapColor.COLOR_BROWN, SoundType.CHERRY_WOOD));
    /**
     * The stripped log is a plain log built by log(), not an AssacuLogBlock.
     */
    public static final DeferredBlock<Block> STRIPPED_ASSACU_LOG = register("stripped_assacu_log", () -> log(MapColor.COLOR_BROWN, MapColor.COLOR_BROWN, SoundType.CHERRY_WOOD));
    public static final DeferredBlock<Block> ASSACU_WOOD = register("assacu_wood", () -> new RotatedPillarBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_PURPLE).strength(2.0F).sound(SoundType.CHERRY_WOOD).ignitedByLava()));
    public static final DeferredBlock<Block> STRIPPED_ASSACU_WOOD = register("stripped_assacu_wood", () -> new RotatedPillarBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BROWN).strength(2.0F).sound(SoundType.CHERRY_WOOD).ignitedByLava()));
    /**
     * The shared leaves helper with cherry leaf sounds.
     */
    public static final DeferredBlock<Block> ASSACU_LEAVES = register("assacu_leaves", () -> leaves(SoundType.CHERRY_LEAVES));
    public static final DeferredBlock<Block> ASSACU_SIGN = registerBlockOnly("assacu_sign", () -> new StandingSignBlock(MultiverseWoodTypes.ASSACU, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BROWN).noCollission().strength(1.0F).sound(SoundType.CHERRY_WOOD).ignitedByLava()));
    public static final DeferredBlock<Block> ASSACU_WALL_SIGN = registerBlockOnly("assacu_wall_sign", () -> new WallSignBlock(MultiverseWoodTypes.ASSACU, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BROWN).noCollission().strength(1.0F).sound(SoundType.CHERRY_WOOD).lootFrom(MultiverseBlocks.ASSACU_SIGN).ignitedByLava()));
    public static final DeferredBlock<Block> ASSACU_HANGING_SIGN = registerBlockOnly("assacu_hanging_sign", () -> new CeilingHangingSignBlock(MultiverseWoodTypes.ASSACU, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BROWN).noCollission().strength(1.0F).sound(SoundType.CHERRY_WOOD_HANGING_SIGN).ignitedByLava()));
    public static final DeferredBlock<Block> ASSACU_WALL_HANGING_SIGN = registerBlockOnly("assacu_wall_hanging_sign", () -> new WallHangingSignBlock(MultiverseWoodTypes.ASSACU, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BROWN).noCollission().strength(1.0F).sound(SoundType.CHERRY_WOOD_HANGING_SIGN).ignitedByLava().lootFrom(MultiverseBlocks.ASSACU_HANGING_SIGN)));
    /**
     * Map colour comes from ASSACU_PLANKS, which is declared earlier.
     */
    public static final DeferredBlock<Block> ASSACU_PRESSURE_PLATE = register("assacu_pressure_plate", () -> new PressurePlateBlock(MultiverseBlockSetTypes.ASSACU, BlockBehaviour.Properties.of().mapColor(ASSACU_PLANKS.get().defaultMapColor()).noCollission().strength(0.5F).sound(SoundType.CHERRY_WOOD).ignitedByLava()));
    public static final DeferredBlock<Block> ASSACU_TRAPDOOR = register("assacu_trapdoor", () -> new TrapDoorBlock(MultiverseBlockSetTypes.ASSACU, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BROWN).strength(3.0F).sound(SoundType.CHERRY_WOOD).noOcclusion().isValidSpawn(MultiverseBlocks::never).ignitedByLava()));
    public static final DeferredBlock<Block> ASSACU_BUTTON = register("assacu_button", () -> woodenButton(MultiverseWoodTypes.ASSACU));
    public static final DeferredBlock<Block> ASSACU_STAIRS = register("assacu_stairs", () -> new StairBlock(() -> ASSACU_PLANKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(ASSACU_PLANKS.get())));
    public static final DeferredBlock<Block> ASSACU_SLAB = register("assacu_slab", () -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BROWN).strength(2.0F, 3.0F).sound(SoundType.CHERRY_WOOD).ignitedByLava()));
    /**
     * Copies ASSACU_MOSAIC in full.
     */
    public static final DeferredBlock<Block> ASSACU_MOSAIC_STAIRS = register("assacu_mosaic_stairs", () -> new StairBlock(() -> ASSACU_MOSAIC.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(ASSACU_MOSAIC.get())));
    public static final DeferredBlock<Block> ASSACU_MOSAIC_SLAB = register("assacu_mosaic_slab", () -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BROWN).strength(2.0F, 3.0F).sound(SoundType.CHERRY_WOOD).ignitedByLava()));
    public static final DeferredBlock<Block> ASSACU_FENCE_GATE = register("assacu_fence_gate", () -> new FenceGateBlock(MultiverseWoodTypes.ASSACU, BlockBehaviour.Properties.of().mapColor(ASSACU_PLANKS.get().defaultMapColor()).strength(2.0F, 3.0F).sound(SoundType.CHERRY_WOOD).ignitedByLava()));
    public static final DeferredBlock<Block> ASSACU_FENCE = register("assacu_fence", () -> new FenceBlock(BlockBehaviour.Properties.of().mapColor(ASSACU_PLANKS.get().defaultMapColor()).strength(2.0F, 3.0F).sound(SoundType.CHERRY_WOOD).ignitedByLava()));
    /**
     * Gets a DoubleHighBlockItem from register because it is a DoorBlock.
     */
    public static final DeferredBlock<Block> ASSACU_DOOR = register("assacu_door", () -> new DoorBlock(MultiverseBlockSetTypes.ASSACU, BlockBehaviour.Properties.of().mapColor(ASSACU_PLANKS.get().defaultMapColor()).strength(3.0F).sound(SoundType.CHERRY_WOOD).noOcclusion().ignitedByLava()));

    //Potted plants
    public static final DeferredBlock<Block> POTTED_TALL_BROWN_MUSHROOM = registerBlockOnly("potted_tall_brown_mushroom", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, MultiverseBlocks.TALL_BROWN_MUSHROOM, BlockBehaviour.Properties.of().instabreak().noOcclusion().pushReaction(PushReaction.DESTROY)));
    /**
     * Each potted block links back to the vanilla empty flower pot through the first supplier and
     * to its plant's deferred entry through the second, so the plant is looked up lazily. All
     * potted blocks are block-only.
     */
    public static final DeferredBlock<Block> POTTED_TALL_RED_MUSHROOM = registerBlockOnly("potted_tall_red_mushroom", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, MultiverseBlocks.TALL_RED_MUSHROOM, BlockBehaviour.Properties.of().instabreak().noOcclusion().pushReaction(PushReaction.DESTROY)));
    public static final DeferredBlock<Block> POTTED_BUTTERCUP = registerBlockOnly("potted_buttercup", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, MultiverseBlocks.BUTTERCUP, BlockBehaviour.Properties.of().instabreak().noOcclusion().pushReaction(PushReaction.DESTROY)));
    public static final DeferredBlock<Block> POTTED_LAVENDER_CATTAIL = registerBlockOnly("potted_lavender_cattail", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, MultiverseBlocks.LAVENDER_CATTAIL, BlockBehaviour.Properties.of().instabreak().noOcclusion().pushReaction(PushReaction.DESTROY)));
    public static final DeferredBlock<Block> POTTED_BURWEED = registerBlockOnly("potted_burweed", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, MultiverseBlocks.BURWEED, BlockBehaviour.Properties.of().instabreak().noOcclusion().pushReaction(PushReaction.DESTROY)));
    public static final DeferredBlock<Block> POTTED_CLEMATIS = registerBlockOnly("potted_clematis", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, MultiverseBlocks.CLEMATIS, BlockBehaviour.Properties.of().instabreak().noOcclusion().pushReaction(PushReaction.DESTROY)));
    public static final DeferredBlock<Block> POTTED_DRAGON_FLOWER = registerBlockOnly("potted_dragon_flower", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, MultiverseBlocks.DRAGON_FLOWER, BlockBehaviour.Properties.of().instabreak().noOcclusion().pushReaction(PushReaction.DESTROY)));
    public static final DeferredBlock<Block> POTTED_ASHEN_SAPLING = registerBlockOnly("potted_ashen_sapling", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, MultiverseBlocks.ASHEN_SAPLING, BlockBehaviour.Properties.of().instabreak().noOcclusion().pushReaction(PushReaction.DESTROY)));
    public static final DeferredBlock<Block> POTTED_SCORCHING_PETAL = registerBlockOnly("potted_scorching_petal", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, MultiverseBlocks.SCORCHING_PETAL, BlockBehaviour.Properties.of().instabreak().noOcclusion().pushReaction(PushReaction.DESTROY)));
    public static final DeferredBlock<Block> POTTED_SAPPHIRE_ROSE = registerBlockOnly("potted_sapphire_rose", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, MultiverseBlocks.SAPPHIRE_ROSE, BlockBehaviour.Properties.of().instabreak().noOcclusion().pushReaction(PushReaction.DESTROY)));
    public static final DeferredBlock<Block> POTTED_BLOOD_DROP = registerBlockOnly("potted_blood_drop", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, MultiverseBlocks.BLOOD_DROP, BlockBehaviour.Properties.of().instabreak().noOcclusion().pushReaction(PushReaction.DESTROY)));
    public static final DeferredBlock<Block> POTTED_JACARANDA_SAPLING = registerBlockOnly("potted_jacaranda_sapling", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, MultiverseBlocks.JACARANDA_SAPLING, BlockBehaviour.Properties.of().instabreak().noOcclusion().pushReaction(PushReaction.DESTROY)));
    public static final DeferredBlock<Block> POTTED_GLEAM_SAPLING = registerBlockOnly("potted_gleam_sapling", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, MultiverseBlocks.GLEAM_SAPLING, BlockBehaviour.Properties.of().instabreak().noOcclusion().pushReaction(PushReaction.DESTROY)));
    public static final DeferredBlock<Block> POTTED_ASSACU_SAPLING = registerBlockOnly("potted_assacu_sapling", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, MultiverseBlocks.ASSACU_SAPLING, BlockBehaviour.Properties.of().instabreak().noOcclusion().pushReaction(PushReaction.DESTROY)));

    /**
     * Light is 15 when DECAY_BLOCK is LAVA and 0 for every other value. noLootTable means breaking
     * it drops nothing, and it lets no mob spawn on it or suffocate inside it.
     */
    public static final DeferredBlock<Block> SAFETY_PLATFORM = registerBlockOnly("safety_platform", () -> new SafetyPlatformBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_MAGENTA).instabreak().noTerrainParticles().lightLevel((state) -> state.getValue(SafetyPlatformBlock.DECAY_BLOCK) == SafetyPlatformBlock.DecayBlock.LAVA ? 15 : 0).noLootTable().strength(0.0F).isSuffocating(MultiverseBlocks::never).isValidSpawn(MultiverseBlocks::never)));

    //Registers the block together with a BlockItem using default item properties
    private static DeferredBlock<Block> register(String id, Supplier<Block> blockSupplier) {
        // Item.Properties::new hands a fresh default properties object to each item built.
        return register(id, blockSupplier, Item.Properties::new);
    }

    /**
     * Shared by every block that needs an item; the item supplier lets a caller give properties
     * such as fireResistant.
     */
    private static DeferredBlock<Block> register(String id, Supplier<Block> blockSupplier,
                                                 Supplier<Item.Properties> propertySupplier) {
        // Adds the block entry first; the returned handle is what the item supplier below resolves
        // when it runs.
        DeferredBlock<Block> returnBlock = REGISTER.register(id, blockSupplier);

        // The item supplier calls returnBlock.get(), so it depends on the block registry being
        // filled before the item registry. Only DoorBlock instances get DoubleHighBlockItem; every
        // other block, including double plants, gets a plain BlockItem.
        REGISTER_ITEMS.register(id, () -> returnBlock.get() instanceof DoorBlock
            ? new DoubleHighBlockItem(returnBlock.get(), propertySupplier.get())
            : new BlockItem(returnBlock.get(), propertySupplier.get()));

        // The returned handle is the one stored in the static field, so callers reach the block,
        // not the item.
        return returnBlock;
    }

    //For the few blocks that don't have an item
    private static DeferredBlock<Block> registerBlockOnly(String id, Supplier<Block> blockSupplier) {
        // Only the block register receives an entry; nothing is added to REGISTER_ITEMS.
        return REGISTER.register(id, blockSupplier);
    }

    /**
     * Attaches both registers to the given bus. It must run before the registry events fire;
     * otherwise none of the suppliers here ever run, and each get() in this class fails.
     */
    public static void register(IEventBus eventBus) {
        REGISTER.register(eventBus);
        REGISTER_ITEMS.register(eventBus);
    }

    /**
     * This runs in common setup, after all registries are filled, so every get() below resolves.
     * In each setFlammable call, the first number is how readily the block catches fire from
     * nearby flames. The second is how quickly it burns away. Setup handlers of all mods run in
     * parallel, so the work is queued to run on the main thread, as the fire's maps are shared.
     */
    @SubscribeEvent
    public static void fire(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            //Call to FireBlock.setFlammable
            FireBlock fire = (FireBlock) Blocks.FIRE;

            // Planks and their shapes get 5 and 20: they ignite as readily as the logs but burn
            // away four times as fast (20 against 5).
            fire.setFlammable(JACARANDA_PLANKS.get(), 5, 20);
            fire.setFlammable(JACARANDA_SLAB.get(), 5, 20);
            fire.setFlammable(JACARANDA_FENCE_GATE.get(), 5, 20);
            fire.setFlammable(JACARANDA_FENCE.get(), 5, 20);
            fire.setFlammable(JACARANDA_STAIRS.get(), 5, 20);
            // Logs and wood get 5 and 5, so they catch as readily as planks but burn away at a
            // quarter of the plank rate.
            fire.setFlammable(JACARANDA_LOG.get(), 5, 5);
            fire.setFlammable(STRIPPED_JACARANDA_LOG.get(), 5, 5);
            fire.setFlammable(STRIPPED_JACARANDA_WOOD.get(), 5, 5);
            fire.setFlammable(JACARANDA_WOOD.get(), 5, 5);
            // Leaves get 30 and 60: six times as ready to catch as planks (30 against 5) and three
            // times as fast to burn away (60 against 20).
            fire.setFlammable(JACARANDA_LEAVES.get(), 30, 60);

            // The gleam set repeats the jacaranda values and adds the mosaic, its slab and its
            // stairs at plank rates.
            fire.setFlammable(GLEAM_PLANKS.get(), 5, 20);
            fire.setFlammable(GLEAM_MOSAIC.get(), 5, 20);
            fire.setFlammable(GLEAM_SLAB.get(), 5, 20);
            fire.setFlammable(GLEAM_MOSAIC_SLAB.get(), 5, 20);
            fire.setFlammable(GLEAM_FENCE_GATE.get(), 5, 20);
            fire.setFlammable(GLEAM_FENCE.get(), 5, 20);
            fire.setFlammable(GLEAM_STAIRS.get(), 5, 20);
            fire.setFlammable(GLEAM_MOSAIC_STAIRS.get(), 5, 20);
            fire.setFlammable(GLEAM_LOG.get(), 5, 5);
            fire.setFlammable(STRIPPED_GLEAM_LOG.get(), 5, 5);
            fire.setFlammable(STRIPPED_GLEAM_WOOD.get(), 5, 5);
            fire.setFlammable(GLEAM_WOOD.get(), 5, 5);
            fire.setFlammable(GLEAM_LEAVES.get(), 30, 60);

            // The assacu set mirrors the gleam set exactly. No ashen block, door, trapdoor,
            // pressure plate, button, sign or sapling gets an entry in this method.
            fire.setFlammable(ASSACU_PLANKS.get(), 5, 20);
            fire.setFlammable(ASSACU_MOSAIC.get(), 5, 20);
            fire.setFlammable(ASSACU_SLAB.get(), 5, 20);
            fire.setFlammable(ASSACU_MOSAIC_SLAB.get(), 5, 20);
            fire.setFlammable(ASSACU_FENCE_GATE.get(), 5, 20);
            fire.setFlammable(ASSACU_FENCE.get(), 5, 20);
            fire.setFlammable(ASSACU_STAIRS.get(), 5, 20);
            fire.setFlammable(ASSACU_MOSAIC_STAIRS.get(), 5, 20);
            fire.setFlammable(ASSACU_LOG.get(), 5, 5);
            fire.setFlammable(STRIPPED_ASSACU_LOG.get(), 5, 5);
            fire.setFlammable(STRIPPED_ASSACU_WOOD.get(), 5, 5);
            fire.setFlammable(ASSACU_WOOD.get(), 5, 5);
            fire.setFlammable(ASSACU_LEAVES.get(), 30, 60);
        });
    }

    /**
     * This code only exists on the client, so it must be called only from client-side code and
     * only after registration, because every argument is resolved through get().
     */
    @OnlyIn(Dist.CLIENT)
    public static void registerClient() {
        // cutoutMipped draws each pixel as either fully opaque or fully transparent and still uses
        // mipmaps, which suits leaves, plants, doors and the other blocks with gaps in their
        // textures.
        setRenderLayers(RenderType.cutoutMipped(),
            SCAVENGING_TABLE.get(),

            REGAL_TIGER_CARPET.get(),
            REGAL_TIGER_CARPET_PART.get(),

            DAM_BLOCK.get(),
            DAM_SLAB.get(),
            DAM_STAIRS.get(),

            EGG_SPLATTER.get(),
            BLOOD_CACTUS.get(),

            ASHEN_SAPLING.get(),
            STRIPPED_ASHEN_LOG.get(),
            ASHEN_LEAVES.get(),

            ASHEN_TRAPDOOR.get(),
            ASHEN_DOOR.get(),

            MOSS.get(),
            TALL_BROWN_MUSHROOM.get(),
            TALL_RED_MUSHROOM.get(),
            BUTTERCUP.get(),
            LAVENDER_CATTAIL.get(),
            BURWEED.get(),
            CLEMATIS.get(),
            DRAGON_FLOWER.get(),
            SULFUR_CRYSTAL_CLUSTER.get(),

            BONE_TRAP.get(),

            TUSK_GRASS.get(),
            TALL_TUSK_GRASS.get(),
            LIVING_GRASS.get(),
            FIRE_CANE.get(),

            DRIPPING_SLIME.get(),
            DRIPPING_SLIME_PLANT.get(),

            SCORCHING_PETAL.get(),
            SAPPHIRE_ROSE.get(),
            BLOOD_DROP.get(),

            JACARANDA_SAPLING.get(),
            JACARANDA_LEAVES.get(),

            JACARANDA_TRAPDOOR.get(),
            JACARANDA_DOOR.get(),

            GLEAM_SAPLING.get(),
            GLEAM_LEAVES.get(),
            GLEAM_TRAPDOOR.get(),
            GLEAM_DOOR.get(),
            SMALL_GLEAM_BULB.get(),
            MEDIUM_GLEAM_BULB.get(),
            GLEAM_BULB.get(),
            GLEAM_VINE.get(),

            ASSACU_SAPLING.get(),
            ASSACU_LOG.get(),
            ASSACU_LEAVES.get(),

            ASSACU_TRAPDOOR.get(),
            ASSACU_DOOR.get(),

            POTTED_TALL_BROWN_MUSHROOM.get(),
            POTTED_TALL_RED_MUSHROOM.get(),
            POTTED_BUTTERCUP.get(),
            POTTED_LAVENDER_CATTAIL.get(),
            POTTED_BURWEED.get(),
            POTTED_CLEMATIS.get(),
            POTTED_DRAGON_FLOWER.get(),
            POTTED_ASHEN_SAPLING.get(),
            POTTED_SCORCHING_PETAL.get(),
            POTTED_SAPPHIRE_ROSE.get(),
            POTTED_BLOOD_DROP.get(),
            POTTED_JACARANDA_SAPLING.get(),
            POTTED_GLEAM_SAPLING.get(),
            POTTED_ASSACU_SAPLING.get()
        );

        // The translucent layer blends partially see-through pixels; the fire glaze block is the
        // only entry.
        setRenderLayers(RenderType.translucent(),
            FIRE_GLAZE_BLOCK.get()
        );
    }

    /**
     * Client-only helper: it applies the given render type to each block passed in.
     */
    @OnlyIn(Dist.CLIENT)
    private static void setRenderLayers(RenderType renderType, Block... blocks) {
        // With no blocks passed, the loop does nothing; each block is handed to
        // ItemBlockRenderTypes with the same layer.
        for (Block block : blocks) {
            ItemBlockRenderTypes.setRenderLayer(block, renderType);
        }
    }


    /**
     * Ignores its arguments and returns true; it is used as the hasPostProcess predicate for the
     * flowers, mushrooms, bulbs and egg splatter.
     */
    private static boolean always(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos) {
        return true;
    }

    /**
     * Returns false for any state; it is used for isSuffocating and isViewBlocking, so the blocks
     * given it never suffocate entities or block the view.
     */
    private static boolean never(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos) {
        return false;
    }

    /**
     * The four-argument overload fits isValidSpawn; Java picks between the two never overloads by
     * the number of parameters the target predicate expects.
     */
    private static boolean never(BlockState state, BlockGetter world, BlockPos pos, EntityType<?> type) {
        return false;
    }

    /**
     * Used for leaves: an ocelot or a parrot may spawn on them, and every other entity type is
     * refused.
     */
    private static boolean ocelotOrParrot(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, EntityType<?> entityType) {
        return (entityType == EntityType.OCELOT || entityType == EntityType.PARROT);
    }

    /**
     * The map colour depends on the log's axis. An upright (Y-axis) log uses topMapColor, and a
     * sideways log uses sideMapColor. Unlike log(), this builder never sets ignitedByLava, so
     * lava does not set these logs on fire.
     */
    private static RotatedPillarBlock fireproofLog(MapColor topMapColor, MapColor sideMapColor, SoundType soundType) {
        // For example, ASHEN_LOG placed upright maps light grey, while the same log placed along X
        // or Z maps orange.
        return new RotatedPillarBlock(
            BlockBehaviour.Properties.of().mapColor(
                state -> state.getValue(RotatedPillarBlock.AXIS) == Direction.Axis.Y
                    ? topMapColor
                    : sideMapColor
            ).strength(2.0F).sound(soundType)
        );
    }

    /**
     * Same axis rule as fireproofLog, plus ignitedByLava. GLEAM_LOG placed upright maps green, and
     * placed sideways maps glow-lichen colour.
     */
    private static RotatedPillarBlock log(MapColor topMapColor, MapColor sideMapColor, SoundType soundType) {
        return new RotatedPillarBlock(
            BlockBehaviour.Properties.of().mapColor(
                state -> state.getValue(RotatedPillarBlock.AXIS) == Direction.Axis.Y
                    ? topMapColor
                    : sideMapColor
            ).strength(2.0F).sound(soundType).ignitedByLava()
        );
    }

    /**
     * Same properties and axis rule as log(), but the block is a MushroomLogBlock that also
     * receives the given item key.
     */
    private static RotatedPillarBlock mushroomLog(MapColor topMapColor, MapColor sideMapColor, SoundType soundType, ResourceKey<Item> mushroom) {
        return new MushroomLogBlock(
            mushroom,
            BlockBehaviour.Properties.of().mapColor(
                state -> state.getValue(RotatedPillarBlock.AXIS) == Direction.Axis.Y
                    ? topMapColor
                    : sideMapColor
            ).strength(2.0F).sound(soundType).ignitedByLava()
        );
    }

    /**
     * Same properties and axis rule as log(), with AssacuLogBlock as the block class.
     */
    private static RotatedPillarBlock spikyLog(MapColor topMapColor, MapColor sideMapColor, SoundType soundType) {
        return new AssacuLogBlock(BlockBehaviour.Properties.of().mapColor(
            state -> state.getValue(RotatedPillarBlock.AXIS) == Direction.Axis.Y
                ? topMapColor
                : sideMapColor
        ).strength(2.0F).sound(soundType).ignitedByLava());
    }

    /**
     * Unlike the other logs, it takes a single map colour and has no axis rule, and it does not
     * set ignitedByLava.
     */
    private static RotatedPillarBlock strippedAshenLog() {
        // noOcclusion with the two never predicates lets light and sight pass and stops entities
        // from suffocating inside; it is paired with the cutout render layer.
        return new StrippedAshenLogBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_LIGHT_GRAY)
            .strength(2.0F)
            .sound(SoundType.STEM)
            .noOcclusion()
            .isSuffocating(MultiverseBlocks::never)
            .isViewBlocking(MultiverseBlocks::never));
    }

    /**
     * Shared by the ashen, jacaranda and assacu leaves. No map colour is set, so the Properties
     * default applies, and random ticks let LeavesBlock run its periodic updates.
     */
    private static LeavesBlock leaves(SoundType soundType) {
        return new LeavesBlock(
            BlockBehaviour.Properties.of().strength(0.2F).randomTicks().sound(soundType).noOcclusion()
                .isValidSpawn(MultiverseBlocks::ocelotOrParrot).isSuffocating(MultiverseBlocks::never)
                .isViewBlocking(MultiverseBlocks::never).ignitedByLava().pushReaction(PushReaction.DESTROY)
        );
    }

    /**
     * Same properties as leaves(SoundType.GRASS), but the block built is a GleamLeavesBlock.
     */
    private static LeavesBlock gleamLeaves() {
        return new GleamLeavesBlock(
            BlockBehaviour.Properties.of().strength(0.2F).randomTicks().sound(SoundType.GRASS).noOcclusion()
                .isValidSpawn(MultiverseBlocks::ocelotOrParrot).isSuffocating(MultiverseBlocks::never)
                .isViewBlocking(MultiverseBlocks::never).ignitedByLava().pushReaction(PushReaction.DESTROY)
        );
    }

    /**
     * 30 ticks is 1.5 seconds at the standard 20 ticks per second. The block set type and the
     * sound both come from the wood type, so every wooden button here matches its wood.
     */
    private static ButtonBlock woodenButton(WoodType woodType) {
        return new ButtonBlock(woodType.setType(), 30, BlockBehaviour.Properties.of().noCollission().strength(0.5F).sound(woodType.soundType()).ignitedByLava().pushReaction(PushReaction.DESTROY));
    }

    /**
     * Stays pressed for 20 ticks, one second, and uses the stone sound whatever block set type is
     * passed.
     */
    private static ButtonBlock stoneButton(BlockSetType blockSetType) {
        return new ButtonBlock(blockSetType, 20, BlockBehaviour.Properties.of().noCollission().strength(0.5F).sound(SoundType.STONE).pushReaction(PushReaction.DESTROY));
    }

    /**
     * Each key only names a block tag in the mod's namespace, such as multiverse:ashen_logs; which
     * blocks belong to it is set by tag data loaded at runtime.
     */
    public static class Tags {
        /**
         * createTagKey builds the key against the block registry that REGISTER was created for.
         */
        public static final TagKey<Block> ASHEN_LOGS = REGISTER.createTagKey("ashen_logs");
        public static final TagKey<Block> ASSACU_LOGS = REGISTER.createTagKey("assacu_logs");
        /**
         * Like the other keys here, it is created once, when the Tags class is first loaded.
         */
        public static final TagKey<Block> BASE_STONE_BLAZING = REGISTER.createTagKey("base_stone_blazing");
        public static final TagKey<Block> BLAZING_CARVER_REPLACEABLES = REGISTER.createTagKey("blazing_carver_replaceables");
        public static final TagKey<Block> GLEAM_LOGS = REGISTER.createTagKey("gleam_logs");
        public static final TagKey<Block> JACARANDA_LOGS = REGISTER.createTagKey("jacaranda_logs");
        public static final TagKey<Block> PERVADIUM_ORES = REGISTER.createTagKey("pervadium_ores");
        public static final TagKey<Block> PYROTITE_ORES = REGISTER.createTagKey("pyrotite_ores");
    }
}
