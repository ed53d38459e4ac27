// Stand-in for Minecraft's item tags: the tag keys the mod uses.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> AXES = create("axes");
    public static final TagKey<Item> BOATS = create("boats");
    public static final TagKey<Item> CHEST_BOATS = create("chest_boats");
    public static final TagKey<Item> COAL_ORES = create("coal_ores");
    public static final TagKey<Item> COPPER_ORES = create("copper_ores");
    public static final TagKey<Item> DIAMOND_ORES = create("diamond_ores");
    public static final TagKey<Item> EMERALD_ORES = create("emerald_ores");
    public static final TagKey<Item> FENCE_GATES = create("fence_gates");
    public static final TagKey<Item> FOX_FOOD = create("fox_food");
    public static final TagKey<Item> GOLD_ORES = create("gold_ores");
    public static final TagKey<Item> HANGING_SIGNS = create("hanging_signs");
    public static final TagKey<Item> HOES = create("hoes");
    public static final TagKey<Item> IRON_ORES = create("iron_ores");
    public static final TagKey<Item> LAPIS_ORES = create("lapis_ores");
    public static final TagKey<Item> LEAVES = create("leaves");
    public static final TagKey<Item> LOGS = create("logs");
    public static final TagKey<Item> LOGS_THAT_BURN = create("logs_that_burn");
    public static final TagKey<Item> MUSIC_DISCS = create("music_discs");
    public static final TagKey<Item> NON_FLAMMABLE_WOOD = create("non_flammable_wood");
    public static final TagKey<Item> PIGLIN_LOVED = create("piglin_loved");
    public static final TagKey<Item> PICKAXES = create("pickaxes");
    public static final TagKey<Item> PLANKS = create("planks");
    public static final TagKey<Item> REDSTONE_ORES = create("redstone_ores");
    public static final TagKey<Item> SHOVELS = create("shovels");
    public static final TagKey<Item> SIGNS = create("signs");
    public static final TagKey<Item> SLABS = create("slabs");
    public static final TagKey<Item> SMALL_FLOWERS = create("small_flowers");
    public static final TagKey<Item> STAIRS = create("stairs");
    public static final TagKey<Item> STONE_BUTTONS = create("stone_buttons");
    public static final TagKey<Item> STONE_CRAFTING_MATERIALS = create("stone_crafting_materials");
    public static final TagKey<Item> STONE_TOOL_MATERIALS = create("stone_tool_materials");
    public static final TagKey<Item> SWORDS = create("swords");
    public static final TagKey<Item> TRIMMABLE_ARMOR = create("trimmable_armor");
    public static final TagKey<Item> TRIM_MATERIALS = create("trim_materials");
    public static final TagKey<Item> TRIM_TEMPLATES = create("trim_templates");
    public static final TagKey<Item> WALLS = create("walls");
    public static final TagKey<Item> WOODEN_BUTTONS = create("wooden_buttons");
    public static final TagKey<Item> WOODEN_DOORS = create("wooden_doors");
    public static final TagKey<Item> WOODEN_FENCES = create("wooden_fences");
    public static final TagKey<Item> WOODEN_PRESSURE_PLATES = create("wooden_pressure_plates");
    public static final TagKey<Item> WOODEN_SLABS = create("wooden_slabs");
    public static final TagKey<Item> WOODEN_STAIRS = create("wooden_stairs");
    public static final TagKey<Item> WOODEN_TRAPDOORS = create("wooden_trapdoors");
    public static final TagKey<Item> WOOL_CARPETS = create("wool_carpets");

    private ItemTags() {}

    private static TagKey<Item> create(String id) { return TagKey.create(Registries.ITEM, new ResourceLocation(id)); }
}
