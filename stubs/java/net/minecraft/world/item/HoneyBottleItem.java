// Stand-in for Minecraft's HoneyBottleItem: a drink that leaves a glass bottle behind.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class HoneyBottleItem extends Item {
    public HoneyBottleItem(Properties properties) { super(properties); }

    @Override public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        ItemStack rest = super.finishUsingItem(stack, level, entity);
        // With drinks left no bottle is given; Minecraft's adds one to the player's inventory.
        return rest.isEmpty() && !(entity instanceof Player p && p.getAbilities().instabuild) ? new ItemStack(Items.GLASS_BOTTLE) : rest;
    }
    @Override public int getUseDuration(ItemStack stack) { return 40; }
    @Override public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.DRINK; }
}
