package com.quadanix.multiverse.world.item;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.SmithingTemplateItem;

/**
 * Smithing template that upgrades diamond armor and tools to pyrotite, as the netherite template does
 * for netherite. Tooltips and slot icons only; the recipe lives in the data.
 */
public class PyrotiteUpgradeSmithingTemplateItem extends SmithingTemplateItem {
    public PyrotiteUpgradeSmithingTemplateItem() {
        this("pyrotite_upgrade");
    }

    /**
     * The texts are named after the upgrade, e.g. upgrade.multiverse.pyrotite_upgrade and
     * item.multiverse.smithing_template.pyrotite_upgrade.applies_to.
     */
    protected PyrotiteUpgradeSmithingTemplateItem(String upgrade) {
        // The order is fixed by SmithingTemplateItem: applies-to, ingredients, upgrade name, base
        // slot text, additions slot text, base slot icons, addition slot icons.
        super(
                text(upgrade, "applies_to").withStyle(ChatFormatting.BLUE),
                text(upgrade, "ingredients").withStyle(ChatFormatting.BLUE),
                Component.translatable(Util.makeDescriptionId("upgrade", IntoTheMultiverse.id(upgrade))).withStyle(ChatFormatting.GRAY),
                text(upgrade, "base_slot_description"),
                text(upgrade, "additions_slot_description"),
                createUpgradeIconList(),
                List.of(new ResourceLocation("item/empty_slot_ingot"))
        );
    }

    /**
     * Builds keys of the form item.<mod>.smithing_template.<upgrade>.<line>, which must match the
     * lang entries.
     */
    private static MutableComponent text(String upgrade, String line) {
        return Component.translatable(Util.makeDescriptionId("item", IntoTheMultiverse.id("smithing_template." + upgrade + "." + line)));
    }

    /**
     * The vanilla empty-slot icons of every armor piece and tool the upgrade accepts.
     */
    private static List<ResourceLocation> createUpgradeIconList() {
        // The empty base slot cycles through these icons in list order. Locations without a
        // namespace resolve to minecraft, so these are vanilla textures.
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
