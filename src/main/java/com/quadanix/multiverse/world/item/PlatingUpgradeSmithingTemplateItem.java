/*
 * A smithing template that passes five translatable texts and two icon lists to
 * SmithingTemplateItem. The texts are the upgrade title, the applies-to line, the ingredients
 * line, and the base and additions slot descriptions. The keys are built from the mod's ids under
 * "plating". The empty base slot shows bow and crossbow icons, and the additions slot shows the
 * vanilla ingot icon.
 */
package com.quadanix.multiverse.world.item;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.SmithingTemplateItem;

public class PlatingUpgradeSmithingTemplateItem extends SmithingTemplateItem {
    /**
     * The title is gray and the applies-to and ingredients lines are blue. The two slot
     * descriptions carry no style.
     */
    private static final ChatFormatting TITLE_FORMAT = ChatFormatting.GRAY;
    private static final ChatFormatting DESCRIPTION_FORMAT = ChatFormatting.BLUE;
    /**
     * makeDescriptionId builds a "type.namespace.path" key, giving "upgrade.<mod
     * namespace>.plating" here.
     */
    private static final Component PLATING_UPGRADE = Component.translatable(Util.makeDescriptionId("upgrade", IntoTheMultiverse.id("plating"))).withStyle(TITLE_FORMAT);
    private static final Component PLATING_UPGRADE_APPLIES_TO = Component.translatable(Util.makeDescriptionId("item", IntoTheMultiverse.id("smithing_template.plating_upgrade.applies_to"))).withStyle(DESCRIPTION_FORMAT);
    private static final Component PLATING_UPGRADE_INGREDIENTS = Component.translatable(Util.makeDescriptionId("item", IntoTheMultiverse.id("smithing_template.plating_upgrade.ingredients"))).withStyle(DESCRIPTION_FORMAT);
    private static final Component PLATING_UPGRADE_BASE_SLOT_DESCRIPTION = Component.translatable(Util.makeDescriptionId("item", IntoTheMultiverse.id("smithing_template.plating_upgrade.base_slot_description")));
    private static final Component PLATING_UPGRADE_ADDITIONS_SLOT_DESCRIPTION = Component.translatable(Util.makeDescriptionId("item", IntoTheMultiverse.id("smithing_template.plating_upgrade.additions_slot_description")));
    private static final ResourceLocation EMPTY_SLOT_BOW = IntoTheMultiverse.id("item/empty_slot_bow");
    private static final ResourceLocation EMPTY_SLOT_CROSSBOW = IntoTheMultiverse.id("item/empty_slot_crossbow");
    /**
     * This uses the default minecraft namespace, unlike the two mod-namespaced icons above.
     */
    private static final ResourceLocation EMPTY_SLOT_INGOT = new ResourceLocation("item/empty_slot_ingot");

    public PlatingUpgradeSmithingTemplateItem() {
        // The order must match the superclass parameters: applies-to, ingredients, upgrade title,
        // base slot text, additions slot text, base icons, addition icons. Swapping entries puts
        // the wrong text in each spot.
        super(
                PLATING_UPGRADE_APPLIES_TO,
                PLATING_UPGRADE_INGREDIENTS,
                PLATING_UPGRADE,
                PLATING_UPGRADE_BASE_SLOT_DESCRIPTION,
                PLATING_UPGRADE_ADDITIONS_SLOT_DESCRIPTION,
                createPlatingUpgradeIconList(),
                createPlatingUpgradeMaterialList()
        );
    }

    /**
     * Icons shown in the empty base slot, in this order.
     */
    private static List<ResourceLocation> createPlatingUpgradeIconList() {
        return List.of(
                EMPTY_SLOT_BOW,
                EMPTY_SLOT_CROSSBOW
        );
    }

    /**
     * A single icon for the empty additions slot.
     */
    private static List<ResourceLocation> createPlatingUpgradeMaterialList() {
        return List.of(
                EMPTY_SLOT_INGOT
        );
    }
}
