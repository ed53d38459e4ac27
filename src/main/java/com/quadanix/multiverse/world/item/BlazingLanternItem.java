/*
 * Throws a ThrownBlazingLantern along the player's look when used. The sound plays on both sides,
 * but only the server spawns the projectile. Outside creative the held stack loses one item, and
 * sidedSuccess reports success on both sides.
 */
package com.quadanix.multiverse.world.item;

import com.quadanix.multiverse.world.entity.projectile.ThrownBlazingLantern;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Thrown like a snowball; the lantern sets fire around the spot it hits (see ThrownBlazingLantern).
 */
public class BlazingLanternItem extends Item {
    public BlazingLanternItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.getItemInHand(interactionHand);
        // A null player here means every nearby player hears it, the thrower included. The pitch
        // is 0.4 divided by a random 0.8 to 1.2, so it falls between about 0.33 and 0.5.
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.SNOWBALL_THROW, SoundSource.NEUTRAL, 0.5F, 0.4F / (level.getRandom().nextFloat() * 0.4F + 0.8F));
        // Only the server spawns the lantern; it carries a copy of the thrown stack.
        if (!level.isClientSide) {
            ThrownBlazingLantern lantern = new ThrownBlazingLantern(player, level);
            lantern.setItem(itemStack);
            // No extra pitch, speed 1.5 and inaccuracy 1.0, the values vanilla uses for snowballs
            // and eggs.
            lantern.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(lantern);
        }

        player.awardStat(Stats.ITEM_USED.get(this));
        // Creative players, whose instabuild ability is on, keep the stack.
        if (!player.getAbilities().instabuild) {
            itemStack.shrink(1);
        }

        return InteractionResultHolder.sidedSuccess(itemStack, level.isClientSide());
    }
}
