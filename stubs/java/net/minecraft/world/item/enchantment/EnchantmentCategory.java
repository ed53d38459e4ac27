// Stand-in for Minecraft's EnchantmentCategory: which kind of item an enchantment goes on.
package net.minecraft.world.item.enchantment;

public enum EnchantmentCategory { ARMOR, WEAPON, BOW, CROSSBOW }
