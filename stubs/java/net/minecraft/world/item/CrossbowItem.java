// Stand-in for Minecraft's CrossbowItem: the charged state and loaded projectiles live in the stack's tag.
package net.minecraft.world.item;

import java.util.function.Predicate;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

public class CrossbowItem extends ProjectileWeaponItem implements Vanishable {
    /**
     * Without a use or releaseUsing override this crossbow never charges or fires, unlike
     * Minecraft's.
     */
    public CrossbowItem(Properties properties) { super(properties); }

    public static boolean isCharged(ItemStack stack) { return stack.getTag() != null && stack.getTag().getBoolean("Charged"); }
    public static boolean containsChargedProjectile(ItemStack crossbow, Item item) {
        ListTag list = crossbow.getTag() == null ? new ListTag() : crossbow.getTag().getList("ChargedProjectiles", Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) if (ItemStack.of(list.getCompound(i)).is(item)) return true;
        return false;
    }
    public static int getChargeDuration(ItemStack stack) { return 25 - 5 * EnchantmentHelper.getItemEnchantmentLevel(Enchantments.QUICK_CHARGE, stack); }
    @Override public int getUseDuration(ItemStack stack) { return getChargeDuration(stack) + 3; }
    @Override public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.CROSSBOW; }
    @Override public Predicate<ItemStack> getSupportedHeldProjectiles() { return ARROW_OR_FIREWORK; }
    @Override public Predicate<ItemStack> getAllSupportedProjectiles() { return ARROW_ONLY; }
    @Override public int getDefaultProjectileRange() { return 8; }
}
