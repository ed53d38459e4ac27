// Stand-in for Minecraft's Enchantments: the vanilla enchantments the mod names, registered under their ids.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

public class Enchantments {
    public static final Enchantment FIRE_PROTECTION = reg("fire_protection", EnchantmentCategory.ARMOR, EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET);
    public static final Enchantment KNOCKBACK = reg("knockback", EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND);
    public static final Enchantment FIRE_ASPECT = reg("fire_aspect", EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND);
    public static final Enchantment INFINITY_ARROWS = reg("infinity", EnchantmentCategory.BOW, EquipmentSlot.MAINHAND);
    public static final Enchantment QUICK_CHARGE = reg("quick_charge", EnchantmentCategory.CROSSBOW, EquipmentSlot.MAINHAND);

    /**
     * Every entry is built COMMON here, unlike Minecraft, which gives each enchantment its own
     * rarity.
     */
    private static Enchantment reg(String id, EnchantmentCategory category, EquipmentSlot... slots) {
        return Registry.register(BuiltInRegistries.ENCHANTMENT, new ResourceLocation(id), new Enchantment(Enchantment.Rarity.COMMON, category, slots));
    }
}
