package com.quadanix.multiverse.world.item;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.SmithingTemplateItem;

/**
 * Smithing template that upgrades diamond armor and tools to pyrotite, as the netherite template does
 * for netherite. Tooltips and slot icons only; the recipe lives in the data.
 */
public class PyrotiteUpgradeSmithingTemplateItem extends SmithingTemplateItem {
    private static final Component PYROTITE_UPGRADE = Component.translatable(Util.makeDescriptionId("upgrade", IntoTheMultiverse.id("pyrotite_upgrade"))).withStyle(ChatFormatting.GRAY);
    private static final Component PYROTITE_UPGRADE_APPLIES_TO = Component.translatable(Util.makeDescriptionId("item", IntoTheMultiverse.id("smithing_template.pyrotite_upgrade.applies_to"))).withStyle(ChatFormatting.BLUE);
    private static final Component PYROTITE_UPGRADE_INGREDIENTS = Component.translatable(Util.makeDescriptionId("item", IntoTheMultiverse.id("smithing_template.pyrotite_upgrade.ingredients"))).withStyle(ChatFormatting.BLUE);
    private static final Component PYROTITE_UPGRADE_BASE_SLOT_DESCRIPTION = Component.translatable(Util.makeDescriptionId("item", IntoTheMultiverse.id("smithing_template.pyrotite_upgrade.base_slot_description")));
    private static final Component PYROTITE_UPGRADE_ADDITIONS_SLOT_DESCRIPTION = Component.translatable(Util.makeDescriptionId("item", IntoTheMultiverse.id("smithing_template.pyrotite_upgrade.additions_slot_description")));

    public PyrotiteUpgradeSmithingTemplateItem() {
        super(
                PYROTITE_UPGRADE_APPLIES_TO,
                PYROTITE_UPGRADE_INGREDIENTS,
                PYROTITE_UPGRADE,
                PYROTITE_UPGRADE_BASE_SLOT_DESCRIPTION,
                PYROTITE_UPGRADE_ADDITIONS_SLOT_DESCRIPTION,
                createUpgradeIconList(),
                List.of(new ResourceLocation("item/empty_slot_ingot"))
        );
    }

    /**
     * The vanilla empty-slot icons of every armor piece and tool the upgrade accepts.
     */
    private static List<ResourceLocation> createUpgradeIconList() {
        return List.of(
                new ResourceLocation("item/empty_armor_slot_helmet"),
                new ResourceLocation("item/empty_slot_sword"),
                new ResourceLocation("item/empty_armor_slot_chestplate"),
                new ResourceLocation("item/empty_slot_pickaxe"),
                new ResourceLocation("item/empty_armor_slot_leggings"),
                new ResourceLocation("item/empty_slot_axe"),
                new ResourceLocation("item/empty_armor_slot_boots"),
                new ResourceLocation("item/empty_slot_hoe"),
                new ResourceLocation("item/empty_slot_shovel")
        );
    }
}
