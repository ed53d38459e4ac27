// Stand-in for Minecraft's DispenserBlockEntity: a dispenser's nine slots.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class DispenserBlockEntity extends BlockEntity {
    private final NonNullList<ItemStack> items = NonNullList.withSize(9, ItemStack.EMPTY);

    public DispenserBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.DISPENSER, pos, state); }
    public ItemStack getItem(int slot) { return items.get(slot); }
    /**
     * Minecraft also clamps the stack size and calls setChanged here; the stub only stores the
     * stack.
     */
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
    /** A random slot that holds something, or -1 when all are empty. */
    public int getRandomSlot(RandomSource random) {
        int found = -1;
        for (int slot = 0, seen = 0; slot < items.size(); slot++) if (!items.get(slot).isEmpty() && random.nextInt(++seen) == 0) found = slot;
        return found;
    }
}
