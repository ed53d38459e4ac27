// Stand-in for Minecraft's EnchantmentHelper: reads and writes the stack's Enchantments list and runs the on-hurt hooks.
package net.minecraft.world.item.enchantment;

import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

public class EnchantmentHelper {
    @Nullable public static ResourceLocation getEnchantmentId(CompoundTag tag) { return ResourceLocation.tryParse(tag.getString("id")); }
    @Nullable public static ResourceLocation getEnchantmentId(Enchantment enchantment) { return BuiltInRegistries.ENCHANTMENT.getKey(enchantment); }
    public static int getEnchantmentLevel(CompoundTag tag) { return Math.max(0, Math.min(255, tag.getInt("lvl"))); }
    public static int getItemEnchantmentLevel(Enchantment enchantment, ItemStack stack) {
        ListTag list = stack.getEnchantmentTags();
        ResourceLocation id = getEnchantmentId(enchantment);
        for (int i = 0; i < list.size(); i++) if (id != null && id.equals(getEnchantmentId(list.getCompound(i)))) return getEnchantmentLevel(list.getCompound(i));
        return 0;
    }
    /**
     * Always writes the Enchantments list, even when the map is empty or the stack is an enchanted
     * book; Minecraft removes the key for an empty map and puts book enchantments under
     * StoredEnchantments.
     */
    public static void setEnchantments(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        ListTag list = new ListTag();
        enchantments.forEach((e, level) -> { CompoundTag t = new CompoundTag(); t.putString("id", String.valueOf(getEnchantmentId(e))); t.putShort("lvl", (short) (int) level); list.add(t); });
        stack.getOrCreateTag().put("Enchantments", list);
    }
    public static void runIterationOnItem(EnchantmentVisitor visitor, ItemStack stack) {
        ListTag list = stack.getEnchantmentTags();
        for (int i = 0; i < list.size(); i++) { CompoundTag t = list.getCompound(i); BuiltInRegistries.ENCHANTMENT.getOptional(getEnchantmentId(t)).ifPresent(e -> visitor.accept(e, getEnchantmentLevel(t))); }
    }
    public static int getEnchantmentLevel(Enchantment enchantment, LivingEntity entity) {
        int best = 0;
        for (ItemStack stack : enchantment.getSlotItems(entity).values()) best = Math.max(best, getItemEnchantmentLevel(enchantment, stack));
        return best;
    }
    public static int getFireAspect(LivingEntity entity) { return getEnchantmentLevel(Enchantments.FIRE_ASPECT, entity); }
    public static void doPostHurtEffects(LivingEntity user, Entity attacker) { for (ItemStack stack : user.getAllSlots()) runIterationOnItem((e, level) -> e.doPostHurt(user, attacker, level), stack); }

    public interface EnchantmentVisitor { void accept(Enchantment enchantment, int level); }
}
