// Stand-in for Minecraft's AbstractContainerMenu: slots, data values, stack moving between slots, and sending what changed to the client.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private final List<ItemStack> remoteSlots = new ArrayList<>();
    private final List<Integer> remoteDataSlots = new ArrayList<>();
    @Nullable private ContainerSynchronizer synchronizer;
    @Nullable private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }

    public MenuType<?> getType() { if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type"); return menuType; }
    protected static void checkContainerSize(Container container, int size) { if (container.getContainerSize() < size) throw new IllegalArgumentException("Container size " + container.getContainerSize() + " is smaller than expected " + size); }
    protected static void checkContainerDataCount(ContainerData data, int count) { if (data.getCount() < count) throw new IllegalArgumentException("Container data count " + data.getCount() + " is smaller than expected " + count); }
    public static int getRedstoneSignalFromContainer(@Nullable Container container) {
        if (container == null) return 0;
        float f = 0; boolean any = false;
        for (int i = 0; i < container.getContainerSize(); i++) { ItemStack s = container.getItem(i); if (!s.isEmpty()) { f += (float) s.getCount() / Math.min(container.getMaxStackSize(), s.getMaxStackSize()); any = true; } }
        return (int) Math.floor(f / container.getContainerSize() * 14.0F) + (any ? 1 : 0);
    }
    protected Slot addSlot(Slot slot) { slot.index = slots.size(); slots.add(slot); return slot; }
    protected void addDataSlots(ContainerData data) { for (int i = 0; i < data.getCount(); i++) dataSlots.add(new DataSlot(data, i)); }
    public void setData(int id, int value) { dataSlots.get(id).set(value); }
    public void setSynchronizer(ContainerSynchronizer synchronizer) { this.synchronizer = synchronizer; }

    /** Sends each slot and data value that differs from what the client was last sent (at first: empty and 0). */
    public void broadcastChanges() {
        // Unlike Minecraft, this stub has no slot listeners, never sends the carried stack, and
        // records nothing until a synchronizer is set.
        if (synchronizer == null) return;
        for (int i = 0; i < slots.size(); i++) {
            ItemStack stack = slots.get(i).getItem();
            if (remoteSlots.size() <= i) remoteSlots.add(ItemStack.EMPTY);
            if (!ItemStack.matches(remoteSlots.get(i), stack)) { remoteSlots.set(i, stack.copy()); synchronizer.sendSlotChange(this, i, stack.copy()); }
        }
        for (int i = 0; i < dataSlots.size(); i++) {
            int value = dataSlots.get(i).get();
            if (remoteDataSlots.size() <= i) remoteDataSlots.add(0);
            if (remoteDataSlots.get(i) != value) { remoteDataSlots.set(i, value); synchronizer.sendDataChange(this, i, value); }
        }
    }

    public Slot getSlot(int index) { return slots.get(index); }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);
    /** The menu's step when its player closes it. */
    public void removed(Player player) {}
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
                Slot slot = slots.get(reverse ? end - 1 - k : start + k);
                ItemStack s = slot.getItem();
                if (!s.isEmpty() && ItemStack.isSameItemSameTags(stack, s)) {
                    int max = slot.getMaxStackSize(s), total = s.getCount() + stack.getCount();
                    if (total <= max) { stack.setCount(0); s.setCount(total); slot.setChanged(); moved = true; }
                    else if (s.getCount() < max) { stack.shrink(max - s.getCount()); s.setCount(max); slot.setChanged(); moved = true; }
                }
            }
        }
        for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
            Slot slot = slots.get(reverse ? end - 1 - k : start + k);
            if (!slot.hasItem() && slot.mayPlace(stack)) {
                slot.setByPlayer(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
                moved = true;
                break;
            }
        }
        return moved;
    }

    /** One value of a menu's container data. */
    private record DataSlot(ContainerData data, int index) {
        int get() { return data.get(index); }
        void set(int value) { data.set(index, value); }
    }
}
