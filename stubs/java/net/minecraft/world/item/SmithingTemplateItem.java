// Stand-in for Minecraft's SmithingTemplateItem: a smithing template with its tooltip texts.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class SmithingTemplateItem extends Item {
    private final List<Component> lines;

    public SmithingTemplateItem(Component appliesTo, Component ingredients, Component upgradeDescription, Component baseSlotDescription, Component additionsSlotDescription, List<ResourceLocation> baseSlotEmptyIcons, List<ResourceLocation> additionalSlotEmptyIcons) {
        super(new Properties());
        lines = List.of(upgradeDescription, appliesTo, ingredients);
    }

    /**
     * Adds just three unstyled lines, without Minecraft's section headings and blank line.
     */
    @Override public void appendHoverText(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) { tooltip.addAll(lines); }
}
