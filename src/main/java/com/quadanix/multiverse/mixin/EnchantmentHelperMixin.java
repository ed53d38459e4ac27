/*
 * Gives pyrotite armor and tools a built-in enchantment and lets a worn Blazing Cape raise Fire
 * Protection. Two head injections take over EnchantmentHelper's per-item work for items in the
 * pyrotite armor or tool tags: the visitor walk over an item's enchantments, and the single-level
 * lookup. Both read the stack's stored enchantment list and fall back to level 1 for the built-in,
 * which is Flaming Thorns for armor and Fire Aspect for tools. A return injection then raises the
 * entity-wide Fire Protection level after vanilla has computed it.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.item.enchantment.MultiverseEnchantments;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import top.theillusivec4.curios.api.CuriosApi;

@Mixin(EnchantmentHelper.class)
public abstract class EnchantmentHelperMixin {

    @Shadow
    @Nullable
    public static ResourceLocation getEnchantmentId(CompoundTag enchantment) {
        return null;
    }

    @Shadow
    public static int getEnchantmentLevel(CompoundTag enchantment) {
        return 0;
    }

    @Shadow
    @Nullable
    public static ResourceLocation getEnchantmentId(Enchantment enchantment) {
        return null;
    }

    /**
     * Cancelling at the head skips vanilla's own walk over the list, so each entry is visited here
     * and not a second time; items outside both tags fall through to vanilla untouched.
     */
    @Inject(at = @At("HEAD"), method = "runIterationOnItem", cancellable = true)
    private static void pyrotiteBuiltInEnchantmentsWork(EnchantmentHelper.EnchantmentVisitor visitor, ItemStack itemStack, CallbackInfo ci) {
        // Pyrotite gear always carries its built-in enchantment at level 1 or higher
        if (itemStack.is(MultiverseItems.Tags.PYROTITE_ARMOR)) {
            ListTag listTag = itemStack.getEnchantmentTags();
            // Example: an empty list visits nothing in this loop and then Flaming Thorns at 1; a
            // list holding Flaming Thorns 3 visits it once at 3 and skips the fallback.
            for (int i = 0; i < listTag.size(); ++i) {
                CompoundTag compoundTag = listTag.getCompound(i);
                // Entries whose id does not resolve in the enchantment registry are skipped; a
                // stored Flaming Thorns at level 0 is still visited at 1.
                BuiltInRegistries.ENCHANTMENT.getOptional(getEnchantmentId(compoundTag)).ifPresent(enchantment -> {
                    if (enchantment == MultiverseEnchantments.FLAMING_THORNS.get())
                        visitor.accept(enchantment, Math.max(1, getEnchantmentLevel(compoundTag)));
                    else visitor.accept(enchantment, getEnchantmentLevel(compoundTag));
                });
            }
            // The level-1 built-in is visited when the list holds no Flaming Thorns entry.
            if (listTag.stream().noneMatch(tag -> getEnchantmentId(MultiverseEnchantments.FLAMING_THORNS.get()).equals(getEnchantmentId((CompoundTag) tag)))) visitor.accept(MultiverseEnchantments.FLAMING_THORNS.get(), 1);
            ci.cancel();
        } else if (itemStack.is(MultiverseItems.Tags.PYROTITE_TOOLS)) {
            ListTag listTag = itemStack.getEnchantmentTags();
            for (int i = 0; i < listTag.size(); ++i) {
                CompoundTag compoundTag = listTag.getCompound(i);
                BuiltInRegistries.ENCHANTMENT.getOptional(getEnchantmentId(compoundTag)).ifPresent(enchantment -> {
                    if (enchantment == Enchantments.FIRE_ASPECT)
                        visitor.accept(enchantment, Math.max(1, getEnchantmentLevel(compoundTag)));
                    else visitor.accept(enchantment, getEnchantmentLevel(compoundTag));
                });
            }
            // equals is called on the built-in's own id, so list entries with no readable id never
            // count as a match, and a tool with no stored Fire Aspect is visited as Fire Aspect 1.
            if (listTag.stream().noneMatch(tag -> getEnchantmentId(Enchantments.FIRE_ASPECT).equals(getEnchantmentId((CompoundTag) tag)))) visitor.accept(Enchantments.FIRE_ASPECT, 1);
            ci.cancel();
        }
    }

    /**
     * Returns the level of the first stored entry whose id equals the requested one, as stored;
     * with no match it gives 1 for the tag's built-in and 0 otherwise, and setting the value
     * cancels vanilla.
     */
    @Inject(at = @At("HEAD"), method = "getItemEnchantmentLevel", cancellable = true)
    private static void pyrotiteBuiltInEnchantmentLevel(Enchantment enchantment, ItemStack stack, CallbackInfoReturnable<Integer> cir) {
        if (stack.is(MultiverseItems.Tags.PYROTITE_ARMOR)) {
            ResourceLocation id = getEnchantmentId(enchantment);
            ListTag listTag = stack.getEnchantmentTags();
            for (int i = 0; i < listTag.size(); ++i) {
                CompoundTag compoundTag = listTag.getCompound(i);
                ResourceLocation entryId = getEnchantmentId(compoundTag);
                if (entryId != null && entryId.equals(id)) {
                    cir.setReturnValue(getEnchantmentLevel(compoundTag));
                    return;
                }
            }
            // Example: a pyrotite chestplate holding only Protection 2 answers 1 for Flaming
            // Thorns and 0 for Unbreaking.
            cir.setReturnValue(enchantment == MultiverseEnchantments.FLAMING_THORNS.get() ? 1 : 0);
        } else if (stack.is(MultiverseItems.Tags.PYROTITE_TOOLS)) {
            ResourceLocation id = getEnchantmentId(enchantment);
            ListTag listTag = stack.getEnchantmentTags();
            for (int i = 0; i < listTag.size(); ++i) {
                CompoundTag compoundTag = listTag.getCompound(i);
                ResourceLocation entryId = getEnchantmentId(compoundTag);
                if (entryId != null && entryId.equals(id)) {
                    cir.setReturnValue(getEnchantmentLevel(compoundTag));
                    return;
                }
            }
            cir.setReturnValue(enchantment == Enchantments.FIRE_ASPECT ? 1 : 0);
        }
    }

    /**
     * Runs after vanilla has found the entity's best Fire Protection level, so the cape adds on
     * top: a player with Fire Protection 2 wearing the cape in any Curios slot gets 3, one with
     * none gets 1. Other enchantments and non-players keep vanilla's value.
     */
    @Inject(at = @At("RETURN"), method = "getEnchantmentLevel(Lnet/minecraft/world/item/enchantment/Enchantment;Lnet/minecraft/world/entity/LivingEntity;)I", cancellable = true)
    private static void blazingCapeWork(Enchantment enchantment, LivingEntity entity, CallbackInfoReturnable<Integer> cir) {
        if (enchantment == Enchantments.FIRE_PROTECTION && entity instanceof Player)
            if (CuriosApi.getCuriosInventory(entity).get().findFirstCurio(MultiverseItems.BLAZING_CAPE.get()).isPresent())
                cir.setReturnValue(cir.getReturnValue() + 1);
    }

}
