/*
 * An edible item that plays the eat animation for 24 ticks. When eating finishes, the server gives
 * either nausea or Speed II for 200 ticks. A player gains a small amount of food, and the stack
 * loses one unless the eater is a player in creative mode.
 */
package com.quadanix.multiverse.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class EnchantedMushroomItem extends Item {
    public EnchantedMushroomItem(Properties properties) {
        super(properties);
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemstack = player.getItemInHand(interactionHand);
        // Passing true lets the mushroom be eaten even with a full hunger bar.
        if (player.canEat(true)) {
            player.startUsingItem(interactionHand);
            return InteractionResultHolder.consume(itemstack);
        } else {
            return InteractionResultHolder.fail(itemstack);
        }
    }

    public UseAnim getUseAnimation(ItemStack itemStack) {
        return UseAnim.EAT;
    }

    public int getUseDuration(ItemStack itemStack) {
        return 24;
    }

    public ItemStack finishUsingItem(ItemStack itemStack, Level level, LivingEntity livingEntity) {
        if (!level.isClientSide()) {
            // There is a 40% chance (nextFloat at most 0.4) of nausea at amplifier 0. Otherwise
            // the entity gets movement speed at amplifier 1. Both effects last 200 ticks.
            if (livingEntity.getRandom().nextFloat() <= 0.4F) {
                livingEntity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 200, 0));
            } else {
                livingEntity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 200, 1));
            }
        }

        if (livingEntity instanceof Player player) {
            if (!player.isCreative()) {
                itemStack.shrink(1);
            }

            // Restores 1 food point with a 0.3 saturation modifier.
            player.getFoodData().eat(1, 0.3F);
        } else {
            // Non-player entities always use up one.
            itemStack.shrink(1);
        }

        return itemStack;
    }
}
