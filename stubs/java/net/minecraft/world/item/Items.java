// Stand-in for Minecraft's Items: the vanilla items the mod names, registered under their ids.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import java.util.List;
import net.minecraft.world.food.Foods;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = reg("air");
    public static final Item AMETHYST_BLOCK = reg("amethyst_block");
    public static final Item AMETHYST_SHARD = reg("amethyst_shard");
    public static final Item APPLE = register("apple", new Item(new Item.Properties().food(Foods.APPLE)));
    public static final Item ARROW = reg("arrow");
    public static final Item AZALEA_LEAVES = reg("azalea_leaves");
    public static final Item BAMBOO = reg("bamboo");
    public static final Item BEEF = reg("beef");
    public static final Item BONE = reg("bone");
    public static final Item BOWL = reg("bowl");
    public static final Item BONE_MEAL = register("bone_meal", new BoneMealItem(new Item.Properties()));
    public static final Item BROWN_MUSHROOM = reg("brown_mushroom");
    public static final Item CARVED_PUMPKIN = reg("carved_pumpkin");
    public static final Item CHARCOAL = reg("charcoal");
    public static final Item CHEST = reg("chest");
    public static final Item CHICKEN = reg("chicken");
    public static final Item CHORUS_FRUIT = reg("chorus_fruit");
    public static final Item COBBLESTONE = reg("cobblestone");
    public static final Item COOKED_BEEF = reg("cooked_beef");
    public static final Item COOKED_CHICKEN = reg("cooked_chicken");
    public static final Item COOKED_MUTTON = reg("cooked_mutton");
    public static final Item COOKED_PORKCHOP = register("cooked_porkchop", new Item(new Item.Properties().food(Foods.COOKED_PORKCHOP)));
    public static final Item COPPER_INGOT = reg("copper_ingot");
    public static final Item CRIMSON_FUNGUS = reg("crimson_fungus");
    public static final Item CROSSBOW = register("crossbow", new CrossbowItem(new Item.Properties().durability(465)));
    public static final Item DARK_OAK_PLANKS = reg("dark_oak_planks");
    public static final Item DIAMOND_HORSE_ARMOR = register("diamond_horse_armor", new HorseArmorItem(11, "diamond", new Item.Properties().stacksTo(1)));
    /**
     * Minecraft makes eggs and snowballs throwable item classes; here they are plain Items that
     * stack to 16.
     */
    public static final Item EGG = register("egg", new Item(new Item.Properties().stacksTo(16)));
    public static final Item EMERALD = reg("emerald");
    public static final Item FIREWORK_ROCKET = reg("firework_rocket");
    public static final Item FIRE_CHARGE = reg("fire_charge");
    public static final Item GLASS_BOTTLE = reg("glass_bottle");
    public static final Item GLOW_BERRIES = reg("glow_berries");
    public static final Item GOLDEN_APPLE = reg("golden_apple");
    public static final Item GOLDEN_HORSE_ARMOR = register("golden_horse_armor", new HorseArmorItem(7, "gold", new Item.Properties().stacksTo(1)));
    public static final Item GOLD_NUGGET = reg("gold_nugget");
    public static final Item GRASS_BLOCK = reg("grass_block");
    public static final Item IRON_HORSE_ARMOR = register("iron_horse_armor", new HorseArmorItem(5, "iron", new Item.Properties().stacksTo(1)));
    public static final Item IRON_NUGGET = reg("iron_nugget");
    public static final Item KELP = reg("kelp");
    /**
     * Minecraft's leather armor pieces are dyeable armor items with durability; here they are
     * plain unstackable Items.
     */
    public static final Item LEATHER_BOOTS = register("leather_boots", new Item(new Item.Properties().stacksTo(1)));
    public static final Item LEATHER_CHESTPLATE = register("leather_chestplate", new Item(new Item.Properties().stacksTo(1)));
    public static final Item LEATHER_HELMET = register("leather_helmet", new Item(new Item.Properties().stacksTo(1)));
    public static final Item LEATHER_HORSE_ARMOR = register("leather_horse_armor", new DyeableHorseArmorItem(3, "leather", new Item.Properties().stacksTo(1)));
    public static final Item LEATHER_LEGGINGS = register("leather_leggings", new Item(new Item.Properties().stacksTo(1)));
    public static final Item LIGHTNING_ROD = reg("lightning_rod");
    public static final Item LILY_PAD = reg("lily_pad");
    public static final Item MAGMA_CREAM = reg("magma_cream");
    public static final Item MOSS_BLOCK = reg("moss_block");
    public static final Item MUTTON = reg("mutton");
    public static final Item OAK_BOAT = register("oak_boat", new Item(new Item.Properties().stacksTo(1)));
    public static final Item POINTED_DRIPSTONE = reg("pointed_dripstone");
    public static final Item PORKCHOP = register("porkchop", new Item(new Item.Properties().food(Foods.PORKCHOP)));
    public static final Item QUARTZ = reg("quartz");
    public static final Item RAW_COPPER = reg("raw_copper");
    public static final Item REDSTONE = reg("redstone");
    public static final Item RED_MUSHROOM = reg("red_mushroom");
    public static final Item SADDLE = register("saddle", new Item(new Item.Properties().stacksTo(1)));
    public static final Item SEAGRASS = reg("seagrass");
    public static final Item SEA_PICKLE = reg("sea_pickle");
    public static final Item SHORT_GRASS = reg("short_grass");
    public static final Item SLIME_BALL = reg("slime_ball");
    public static final Item SNOWBALL = register("snowball", new Item(new Item.Properties().stacksTo(16)));
    public static final Item STICK = reg("stick");
    public static final Item STONE_BUTTON = reg("stone_button");
    public static final Item STONE_PICKAXE = register("stone_pickaxe", new Item(new Item.Properties().stacksTo(1)));
    public static final Item STRING = reg("string");
    public static final Item SUSPICIOUS_STEW = register("suspicious_stew", new Item(new Item.Properties().stacksTo(1)));
    public static final Item SWEET_BERRIES = reg("sweet_berries");
    public static final Item TALL_GRASS = reg("tall_grass");
    public static final Item TOTEM_OF_UNDYING = register("totem_of_undying", new Item(new Item.Properties().stacksTo(1)));
    public static final Item TROPICAL_FISH = reg("tropical_fish");
    public static final Item VINE = reg("vine");
    public static final Item WARPED_FUNGUS = reg("warped_fungus");
    public static final Item WET_SPONGE = reg("wet_sponge");
    public static final Item WHITE_BANNER = reg("white_banner");
    /**
     * Minecraft's wooden tools are tiered tool items with 59 uses; here they are plain unstackable
     * Items without durability.
     */
    public static final Item WOODEN_AXE = register("wooden_axe", new Item(new Item.Properties().stacksTo(1)));
    public static final Item WOODEN_HOE = register("wooden_hoe", new Item(new Item.Properties().stacksTo(1)));
    public static final Item WOODEN_PICKAXE = register("wooden_pickaxe", new Item(new Item.Properties().stacksTo(1)));
    public static final Item WOODEN_SHOVEL = register("wooden_shovel", new Item(new Item.Properties().stacksTo(1)));
    public static final Item WOODEN_SWORD = register("wooden_sword", new Item(new Item.Properties().stacksTo(1)));
    static { for (Block log : List.of(Blocks.OAK_LOG, Blocks.STRIPPED_OAK_LOG, Blocks.SPRUCE_LOG, Blocks.STRIPPED_SPRUCE_LOG, Blocks.BIRCH_LOG, Blocks.STRIPPED_BIRCH_LOG, Blocks.JUNGLE_LOG, Blocks.STRIPPED_JUNGLE_LOG, Blocks.ACACIA_LOG, Blocks.STRIPPED_ACACIA_LOG, Blocks.DARK_OAK_LOG, Blocks.STRIPPED_DARK_OAK_LOG, Blocks.MANGROVE_LOG, Blocks.STRIPPED_MANGROVE_LOG, Blocks.CHERRY_LOG, Blocks.STRIPPED_CHERRY_LOG, Blocks.CRIMSON_STEM, Blocks.STRIPPED_CRIMSON_STEM, Blocks.WARPED_STEM, Blocks.STRIPPED_WARPED_STEM, Blocks.BAMBOO_BLOCK, Blocks.STRIPPED_BAMBOO_BLOCK)) { BlockItem item = new BlockItem(log, new Item.Properties()); register(BuiltInRegistries.BLOCK.getKey(log).getPath(), item); item.registerBlocks(Item.BY_BLOCK, item); } }

    /**
     * Each item made here is a plain Item with default properties, so block items place no block
     * and foods such as beef are not edible, unlike Minecraft.
     */
    private static Item reg(String id) { return register(id, new Item(new Item.Properties())); }
    /**
     * Unlike Minecraft's registration, this never records a BlockItem in Item.BY_BLOCK; the log
     * loop calls registerBlocks itself.
     */
    private static Item register(String id, Item item) { return Registry.register(BuiltInRegistries.ITEM, new ResourceLocation(id), item); }
}
