// Stand-in for Minecraft's Container: numbered item slots.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();
    boolean isEmpty();
    ItemStack getItem(int slot);
    ItemStack removeItem(int slot, int amount);
    ItemStack removeItemNoUpdate(int slot);
    void setItem(int slot, ItemStack stack);
    default int getMaxStackSize() { return 64; }
    void setChanged();
    boolean stillValid(Player player);
    void clearContent();
    default void startOpen(Player player) {}
    default int countItem(net.minecraft.world.item.Item item) { int n = 0; for (int i = 0; i < getContainerSize(); i++) if (getItem(i).is(item)) n += getItem(i).getCount(); return n; }
    static boolean stillValidBlockEntity(net.minecraft.world.level.block.entity.BlockEntity blockEntity, Player player) { return stillValidBlockEntity(blockEntity, player, 8); }
    static boolean stillValidBlockEntity(net.minecraft.world.level.block.entity.BlockEntity blockEntity, Player player, int distance) {
        net.minecraft.world.level.Level level = blockEntity.getLevel();
        net.minecraft.core.BlockPos pos = blockEntity.getBlockPos();
        if (level == null || level.getBlockEntity(pos) != blockEntity) return false;
        return player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= (double) (distance * distance);
    }
}
