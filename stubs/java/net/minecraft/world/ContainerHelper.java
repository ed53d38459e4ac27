// Stand-in for Minecraft's ContainerHelper: item list splitting and the "Items" NBT list.
package net.minecraft.world;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    public static ItemStack removeItem(List<ItemStack> stacks, int slot, int amount) { return slot >= 0 && slot < stacks.size() && !stacks.get(slot).isEmpty() && amount > 0 ? stacks.get(slot).split(amount) : ItemStack.EMPTY; }
    public static ItemStack takeItem(List<ItemStack> stacks, int slot) { return slot >= 0 && slot < stacks.size() ? stacks.set(slot, ItemStack.EMPTY) : ItemStack.EMPTY; }
    public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> items) { return saveAllItems(tag, items, true); }
    public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> items, boolean saveEmpty) {
        ListTag list = new ListTag();
        for (int i = 0; i < items.size(); i++) {
            ItemStack s = items.get(i);
            if (!s.isEmpty()) { CompoundTag t = new CompoundTag(); t.putByte("Slot", (byte) i); s.save(t); list.add(t); }
        }
        if (!list.isEmpty() || saveEmpty) tag.put("Items", list);
        return tag;
    }
    public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> items) {
        ListTag list = tag.getList("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag t = list.getCompound(i);
            int slot = t.getByte("Slot") & 255;
            if (slot < items.size()) items.set(slot, ItemStack.of(t));
        }
    }
}
