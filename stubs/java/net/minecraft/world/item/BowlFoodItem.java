// Stand-in for Minecraft's BowlFoodItem: a food that leaves a bowl behind.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BowlFoodItem extends Item {
    public BowlFoodItem(Properties properties) { super(properties); }

    @Override public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        ItemStack rest = super.finishUsingItem(stack, level, entity);
        // A bowl is given only when nothing is left; Minecraft's gives one to every non-creative
        // eater.
        return rest.isEmpty() && !(entity instanceof Player p && p.getAbilities().instabuild) ? new ItemStack(Items.BOWL) : rest;
    }
}
