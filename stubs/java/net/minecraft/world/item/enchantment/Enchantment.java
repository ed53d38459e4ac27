// Stand-in for Minecraft's Enchantment: the slots it works in and its on-hurt hook.
package net.minecraft.world.item.enchantment;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class Enchantment {
    private final EquipmentSlot[] slots;

    /**
     * Rarity and category are dropped in this stub, while Minecraft's class keeps both.
     */
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) { this.slots = slots; }

    public Map<EquipmentSlot, ItemStack> getSlotItems(LivingEntity entity) {
        Map<EquipmentSlot, ItemStack> map = new EnumMap<>(EquipmentSlot.class);
        for (EquipmentSlot slot : slots) if (!entity.getItemBySlot(slot).isEmpty()) map.put(slot, entity.getItemBySlot(slot));
        return map;
    }
    public boolean isTradeable() { return true; }
    public boolean isDiscoverable() { return true; }
    public void doPostHurt(LivingEntity user, Entity attacker, int level) {}

    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
}
