// Stand-in for Minecraft's ContainerSynchronizer: sends a menu's changed slots and data values to its player's client.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public interface ContainerSynchronizer {
    void sendSlotChange(AbstractContainerMenu menu, int slot, ItemStack stack);
    void sendDataChange(AbstractContainerMenu menu, int id, int value);
}
