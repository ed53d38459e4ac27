// Stand-in for Minecraft's PiglinAi: the gold and zombified checks the mod calls (no piglin brain).
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PiglinAi {
    public static boolean isWearingGold(LivingEntity entity) {
        for (ItemStack stack : entity.getArmorSlots()) if (stack.is(ItemTags.PIGLIN_LOVED)) return true;
        return false;
    }
    public static boolean isZombified(EntityType<?> type) { return type == EntityType.ZOMBIFIED_PIGLIN; }
    /**
     * Does nothing here; Minecraft angers nearby piglins.
     */
    public static void angerNearbyPiglins(Player player, boolean requireLineOfSight) {}
}
