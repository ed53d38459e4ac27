// Stand-in for Minecraft's MerchantContainer: the two payment slots and the result slot of a trade, with the offer they match.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;

public class MerchantContainer implements Container {
    private final Merchant merchant;
    private final NonNullList<ItemStack> itemStacks = NonNullList.withSize(3, ItemStack.EMPTY);
    @Nullable private MerchantOffer activeOffer;
    private int selectionHint;

    public MerchantContainer(Merchant merchant) { this.merchant = merchant; }
    @Override public int getContainerSize() { return itemStacks.size(); }
    @Override public boolean isEmpty() { for (ItemStack s : itemStacks) if (!s.isEmpty()) return false; return true; }
    @Override public ItemStack getItem(int slot) { return itemStacks.get(slot); }
    @Override public ItemStack removeItem(int slot, int amount) { ItemStack s = itemStacks.get(slot); if (slot == 2 && !s.isEmpty()) return ContainerHelper.removeItem(itemStacks, slot, s.getCount()); ItemStack r = ContainerHelper.removeItem(itemStacks, slot, amount); if (!r.isEmpty() && slot != 2) updateSellItem(); return r; }
    @Override public ItemStack removeItemNoUpdate(int slot) { return ContainerHelper.takeItem(itemStacks, slot); }
    @Override public void setItem(int slot, ItemStack stack) { itemStacks.set(slot, stack); if (slot != 2) updateSellItem(); }
    @Override public boolean stillValid(Player player) { return merchant.getTradingPlayer() == player; }
    @Override public void setChanged() { updateSellItem(); }
    @Override public void clearContent() { itemStacks.clear(); }
    public void updateSellItem() {
        activeOffer = null;
        ItemStack a = itemStacks.get(0), b = itemStacks.get(1);
        if (a.isEmpty()) { a = b; b = ItemStack.EMPTY; }
        if (a.isEmpty()) { itemStacks.set(2, ItemStack.EMPTY); return; }
        // Only the a, b order is tried; Minecraft's retries with the payments swapped and then
        // calls merchant.notifyTradeUpdated, which never happens here.
        MerchantOffer offer = merchant.getOffers().getRecipeFor(a, b, selectionHint);
        if (offer == null || offer.isOutOfStock()) { itemStacks.set(2, ItemStack.EMPTY); return; }
        activeOffer = offer;
        itemStacks.set(2, offer.assemble());
    }
    @Nullable public MerchantOffer getActiveOffer() { return activeOffer; }
}
