/*
 * Builds a smithing template item for a given trim pattern from vanilla's armor trim tooltip texts
 * and empty-slot icons. Only the title line depends on the pattern, and its translation key comes
 * from the pattern key's namespace and path. The first icon list draws armor outlines in the base
 * slot; the second draws material outlines in the additions slot.
 */
package com.quadanix.multiverse.world.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.item.armortrim.TrimPattern;

/**
 * Armor trim template for one of the mod's trim patterns. It uses the vanilla armor trim texts
 * and icons; the title is the pattern's name, trim_pattern.<namespace>.<path>.
 */
public class MultiverseArmorTrimSmithingTemplateItem extends SmithingTemplateItem {
    /**
     * A ResourceLocation with no namespace is in minecraft, so the key becomes
     * item.minecraft.smithing_template.armor_trim.applies_to and the vanilla translation is
     * reused.
     */
    private static final Component ARMOR_TRIM_APPLIES_TO = Component.translatable(Util.makeDescriptionId("item", new ResourceLocation("smithing_template.armor_trim.applies_to"))).withStyle(ChatFormatting.BLUE);
    private static final Component ARMOR_TRIM_INGREDIENTS = Component.translatable(Util.makeDescriptionId("item", new ResourceLocation("smithing_template.armor_trim.ingredients"))).withStyle(ChatFormatting.BLUE);
    /**
     * The two slot descriptions carry no style, unlike the blue tooltip lines above.
     */
    private static final Component ARMOR_TRIM_BASE_SLOT_DESCRIPTION = Component.translatable(Util.makeDescriptionId("item", new ResourceLocation("smithing_template.armor_trim.base_slot_description")));
    private static final Component ARMOR_TRIM_ADDITIONS_SLOT_DESCRIPTION = Component.translatable(Util.makeDescriptionId("item", new ResourceLocation("smithing_template.armor_trim.additions_slot_description")));

    public MultiverseArmorTrimSmithingTemplateItem(ResourceKey<TrimPattern> trimPattern) {
        // The arguments go in SmithingTemplateItem's order: applies-to text, ingredients text,
        // title, base slot text, additions slot text, then the base icons and the additions icons.
        // For a pattern key multiverse:foo the title key is trim_pattern.multiverse.foo.
        super(
                ARMOR_TRIM_APPLIES_TO,
                ARMOR_TRIM_INGREDIENTS,
                Component.translatable(Util.makeDescriptionId("trim_pattern", trimPattern.location())).withStyle(ChatFormatting.GRAY),
                ARMOR_TRIM_BASE_SLOT_DESCRIPTION,
                ARMOR_TRIM_ADDITIONS_SLOT_DESCRIPTION,
                List.of(
                        new ResourceLocation("item/empty_armor_slot_helmet"),
                        new ResourceLocation("item/empty_armor_slot_chestplate"),
                        new ResourceLocation("item/empty_armor_slot_leggings"),
                        new ResourceLocation("item/empty_armor_slot_boots")
                ),
                List.of(
                        new ResourceLocation("item/empty_slot_ingot"),
                        new ResourceLocation("item/empty_slot_redstone_dust"),
                        new ResourceLocation("item/empty_slot_lapis_lazuli"),
                        new ResourceLocation("item/empty_slot_quartz"),
                        new ResourceLocation("item/empty_slot_diamond"),
                        new ResourceLocation("item/empty_slot_emerald"),
                        new ResourceLocation("item/empty_slot_amethyst_shard")
                )
        );
    }
}
