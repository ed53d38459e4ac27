// Stand-in for Minecraft's AbstractArrow: a projectile that can be picked up as an item (no flight logic).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Projectile {
    /**
     * The pickup stack is dropped here; Minecraft keeps it.
     */
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level, ItemStack pickupItemStack) { super(type, level); }
    @Override protected void defineSynchedData() {}
}
