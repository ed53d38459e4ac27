// Stand-in for Minecraft's DyeableHorseArmorItem: horse armor whose colour sits in display.color.
package net.minecraft.world.item;

public class DyeableHorseArmorItem extends HorseArmorItem {
    public DyeableHorseArmorItem(int protection, String identifier, Properties properties) { super(protection, identifier, properties); }

    public int getColor(ItemStack stack) { return stack.getTagElement("display") != null && stack.getTagElement("display").contains("color", 99) ? stack.getTagElement("display").getInt("color") : 0xA06540; }
}
