// Stand-in for Minecraft's Horse: wears horse armour.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Horse extends AbstractHorse {
    public Horse(EntityType<? extends Horse> type, Level level) { super(type, level); }
    @Override public boolean canWearArmor() { return true; }
    @Override public boolean isArmor(ItemStack stack) { return stack.getItem() instanceof HorseArmorItem; }
}
