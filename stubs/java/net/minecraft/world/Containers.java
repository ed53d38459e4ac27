// Stand-in for Minecraft's Containers: drops a container's items as item entities.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    public static void dropContents(Level level, BlockPos pos, Container container) { dropContents(level, pos.getX(), pos.getY(), pos.getZ(), container); }
    public static void dropContents(Level level, Entity entity, Container container) { dropContents(level, entity.getX(), entity.getY(), entity.getZ(), container); }
    private static void dropContents(Level level, double x, double y, double z, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) dropItemStack(level, x, y, z, container.getItem(i));
    }
    public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
        if (stack.isEmpty() || level.isClientSide) return;
        // Drops the stack as one entity at a fixed offset, whereas Minecraft splits it into random
        // pieces of 10 to 30 items at jittered spots.
        level.addFreshEntity(new ItemEntity(level, x + 0.5, y + 0.5, z + 0.5, stack.split(stack.getCount())));
    }
}
