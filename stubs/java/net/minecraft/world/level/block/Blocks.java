// Stand-in for Minecraft's Blocks: the vanilla blocks the mod uses, registered under their ids.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class Blocks {
    public static final Block AIR = register("air", new AirBlock(Properties.of().noCollission().noLootTable().air().replaceable()));
    public static final Block STONE = register("stone", new Block(Properties.of().mapColor(MapColor.STONE).requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block SAND = register("sand", new Block(Properties.of().mapColor(MapColor.SAND).strength(0.5F).sound(SoundType.SAND)));
    public static final Block DIRT = register("dirt", new Block(Properties.of().mapColor(MapColor.DIRT).strength(0.5F).sound(SoundType.GRAVEL)));
    public static final Block COARSE_DIRT = register("coarse_dirt", new Block(Properties.of().mapColor(MapColor.DIRT).strength(0.5F).sound(SoundType.GRAVEL)));
    public static final Block ROOTED_DIRT = register("rooted_dirt", new Block(Properties.of().mapColor(MapColor.DIRT).strength(0.5F).sound(SoundType.GRAVEL)));
    /**
     * Farmland is a plain Block here, without the game's own farmland class, which tracks moisture
     * and turns back into dirt when trampled or dried out.
     */
    public static final Block FARMLAND = register("farmland", new Block(Properties.of().mapColor(MapColor.DIRT).randomTicks().strength(0.6F).sound(SoundType.GRAVEL)));
    public static final Block SOUL_SOIL = register("soul_soil", new Block(Properties.of().mapColor(MapColor.COLOR_BROWN).strength(0.5F)));
    public static final Block MOSS_BLOCK = register("moss_block", new Block(Properties.of().mapColor(MapColor.COLOR_GREEN).strength(0.1F).pushReaction(PushReaction.DESTROY)));
    public static final Block DEEPSLATE = register("deepslate", new RotatedPillarBlock(Properties.of().mapColor(MapColor.DEEPSLATE).requiresCorrectToolForDrops().strength(3.0F, 6.0F).sound(SoundType.DEEPSLATE)));
    public static final Block NETHERRACK = register("netherrack", new NetherrackBlock(Properties.of().mapColor(MapColor.NETHER).requiresCorrectToolForDrops().strength(0.4F)));
    public static final Block GREEN_GLAZED_TERRACOTTA = register("green_glazed_terracotta", new Block(Properties.of().mapColor(MapColor.COLOR_GREEN).requiresCorrectToolForDrops().strength(1.4F)));
    public static final Block MOVING_PISTON = register("moving_piston", new Block(Properties.of().strength(-1.0F).noOcclusion().noLootTable().pushReaction(PushReaction.BLOCK)));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().mapColor(MapColor.WATER).replaceable().noCollission().strength(100.0F).noLootTable().liquid()));
    public static final Block LAVA = register("lava", new LiquidBlock(Fluids.LAVA, Properties.of().mapColor(MapColor.FIRE).replaceable().noCollission().randomTicks().strength(100.0F).lightLevel(s -> 15).noLootTable().liquid()));
    public static final Block FIRE = register("fire", new FireBlock(Properties.of().mapColor(MapColor.FIRE).replaceable().noCollission().instabreak().lightLevel(s -> 15).pushReaction(PushReaction.DESTROY)));
    public static final Block CAMPFIRE = register("campfire", new CampfireBlock(Properties.of().mapColor(MapColor.WOOD).strength(2.0F)));
    public static final Block CHEST = register("chest", new ChestBlock(Properties.of().mapColor(MapColor.WOOD).strength(2.5F).sound(SoundType.WOOD).ignitedByLava()));
    public static final Block DISPENSER = register("dispenser", new DispenserBlock(Properties.of().mapColor(MapColor.STONE).requiresCorrectToolForDrops().strength(3.5F)));
    public static final Block FLOWER_POT = register("flower_pot", new FlowerPotBlock(null, () -> AIR, Properties.of().instabreak().noOcclusion().pushReaction(PushReaction.DESTROY)));
    public static final Block WITHER_ROSE = register("wither_rose", new FlowerBlock(MobEffects.WITHER, 8, Properties.of().mapColor(MapColor.PLANT).noCollission().instabreak().sound(SoundType.GRASS).pushReaction(PushReaction.DESTROY)));
    public static final Block AZALEA_LEAVES = register("azalea_leaves", leaves());
    public static final Block FLOWERING_AZALEA_LEAVES = register("flowering_azalea_leaves", leaves());
    /**
     * Coal, lapis, diamond and emerald ore get a constant 0 experience here, while in Minecraft
     * they drop a random amount when mined without Silk Touch (0 to 2 for coal, for example);
     * iron, gold and copper ore drop none in both.
     */
    public static final Block COAL_ORE = register("coal_ore", new DropExperienceBlock(ConstantInt.of(0), Properties.of().mapColor(MapColor.STONE).requiresCorrectToolForDrops().strength(3.0F, 3.0F)));
    public static final Block IRON_ORE = register("iron_ore", new DropExperienceBlock(ConstantInt.of(0), Properties.of().mapColor(MapColor.STONE).requiresCorrectToolForDrops().strength(3.0F, 3.0F)));
    public static final Block GOLD_ORE = register("gold_ore", new DropExperienceBlock(ConstantInt.of(0), Properties.of().mapColor(MapColor.STONE).requiresCorrectToolForDrops().strength(3.0F, 3.0F)));
    public static final Block LAPIS_ORE = register("lapis_ore", new DropExperienceBlock(ConstantInt.of(0), Properties.of().mapColor(MapColor.STONE).requiresCorrectToolForDrops().strength(3.0F, 3.0F)));
    public static final Block DIAMOND_ORE = register("diamond_ore", new DropExperienceBlock(ConstantInt.of(0), Properties.of().mapColor(MapColor.STONE).requiresCorrectToolForDrops().strength(3.0F, 3.0F)));
    public static final Block EMERALD_ORE = register("emerald_ore", new DropExperienceBlock(ConstantInt.of(0), Properties.of().mapColor(MapColor.STONE).requiresCorrectToolForDrops().strength(3.0F, 3.0F)));
    public static final Block COPPER_ORE = register("copper_ore", new DropExperienceBlock(ConstantInt.of(0), Properties.of().mapColor(MapColor.STONE).requiresCorrectToolForDrops().strength(3.0F, 3.0F)));
    public static final Block REDSTONE_BLOCK = register("redstone_block", new PoweredBlock(Properties.of().mapColor(MapColor.FIRE).requiresCorrectToolForDrops().strength(5.0F, 6.0F)));
    public static final Block REDSTONE_ORE = register("redstone_ore", new RedStoneOreBlock(Properties.of().mapColor(MapColor.STONE).requiresCorrectToolForDrops().randomTicks().lightLevel(s -> s.getValue(RedStoneOreBlock.LIT) ? 9 : 0).strength(3.0F, 3.0F)));
    public static final Block OAK_LOG = register("oak_log", log());
    public static final Block STRIPPED_OAK_LOG = register("stripped_oak_log", log());
    public static final Block SPRUCE_LOG = register("spruce_log", log());
    public static final Block STRIPPED_SPRUCE_LOG = register("stripped_spruce_log", log());
    public static final Block BIRCH_LOG = register("birch_log", log());
    public static final Block STRIPPED_BIRCH_LOG = register("stripped_birch_log", log());
    public static final Block JUNGLE_LOG = register("jungle_log", log());
    public static final Block STRIPPED_JUNGLE_LOG = register("stripped_jungle_log", log());
    public static final Block ACACIA_LOG = register("acacia_log", log());
    public static final Block STRIPPED_ACACIA_LOG = register("stripped_acacia_log", log());
    public static final Block DARK_OAK_LOG = register("dark_oak_log", log());
    public static final Block STRIPPED_DARK_OAK_LOG = register("stripped_dark_oak_log", log());
    public static final Block MANGROVE_LOG = register("mangrove_log", log());
    public static final Block STRIPPED_MANGROVE_LOG = register("stripped_mangrove_log", log());
    public static final Block CHERRY_LOG = register("cherry_log", log());
    public static final Block STRIPPED_CHERRY_LOG = register("stripped_cherry_log", log());
    /**
     * The crimson and warped stems are built by log() here, so they take the wood map colour and
     * sound and can be set alight by lava; in Minecraft, nether stems do not burn.
     */
    public static final Block CRIMSON_STEM = register("crimson_stem", log());
    public static final Block STRIPPED_CRIMSON_STEM = register("stripped_crimson_stem", log());
    public static final Block WARPED_STEM = register("warped_stem", log());
    public static final Block STRIPPED_WARPED_STEM = register("stripped_warped_stem", log());
    public static final Block BAMBOO_BLOCK = register("bamboo_block", log());
    public static final Block STRIPPED_BAMBOO_BLOCK = register("stripped_bamboo_block", log());

    private static Block register(String id, Block block) { return Registry.register(BuiltInRegistries.BLOCK, new ResourceLocation(id), block); }
    private static Block log() { return new RotatedPillarBlock(Properties.of().mapColor(MapColor.WOOD).strength(2.0F).sound(SoundType.WOOD).ignitedByLava()); }
    private static Block leaves() { return new LeavesBlock(Properties.of().mapColor(MapColor.PLANT).strength(0.2F).randomTicks().sound(SoundType.GRASS).noOcclusion().ignitedByLava().pushReaction(PushReaction.DESTROY)); }
}
