/*
 * Throws a ThrownCluckshroomEgg along the player's look when used, with the egg-throw sound on the
 * players' sound channel. Only the server creates and adds the egg, and the stack shrinks by one
 * unless the player has creative's instabuild.
 */
package com.quadanix.multiverse.world.item;

import com.quadanix.multiverse.world.entity.tangled.ThrownCluckshroomEgg;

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
 * Thrown like an egg; hatching cluckshrooms on impact is ThrownCluckshroomEgg's part.
 */
public class CluckshroomEggItem extends Item {
    public CluckshroomEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.getItemInHand(interactionHand);
        // The pitch is 0.4 divided by a random 0.8 to 1.2, so it falls between about 0.33 and 0.5.
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.EGG_THROW, SoundSource.PLAYERS, 0.5F, 0.4F / (level.getRandom().nextFloat() * 0.4F + 0.8F));
        if (!level.isClientSide) {
            // The constructor takes (level, player), the reverse of ThrownBlazingLantern's
            // (player, level).
            ThrownCluckshroomEgg egg = new ThrownCluckshroomEgg(level, player);
            // The egg is given the stack before the stack is shrunk below.
            egg.setItem(itemStack);
            egg.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(egg);
        }

        player.awardStat(Stats.ITEM_USED.get(this));
        if (!player.getAbilities().instabuild) {
            itemStack.shrink(1);
        }

        // sidedSuccess reports success on both sides, with the stack possibly one smaller.
        return InteractionResultHolder.sidedSuccess(itemStack, level.isClientSide());
    }
}
