// Stand-in for Minecraft's MerchantMenu: the trading menu between a player and a merchant.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.ClientSideMerchant;
import net.minecraft.world.item.trading.Merchant;

public class MerchantMenu extends AbstractContainerMenu {
    private final Merchant trader;
    private final MerchantContainer tradeContainer;

    public MerchantMenu(int id, Inventory inventory) { this(id, inventory, new ClientSideMerchant(inventory.player)); }

    public MerchantMenu(int id, Inventory inventory, Merchant trader) {
        super(MenuType.MERCHANT, id);
        this.trader = trader;
        this.tradeContainer = new MerchantContainer(trader);
        addSlot(new Slot(tradeContainer, 0, 136, 37));
        addSlot(new Slot(tradeContainer, 1, 162, 37));
        addSlot(new MerchantResultSlot(inventory.player, trader, tradeContainer, 2, 220, 37));
        for (int i = 0; i < 36; i++) addSlot(new Slot(inventory, i, 108 + i % 9 * 18, i < 9 ? 142 : 84 + (i / 9 - 1) * 18));
    }
    private void playTradeSound() {}
    @Override public boolean stillValid(Player player) { return trader.getTradingPlayer() == player; }
    /**
     * Shift-click never moves anything here; Minecraft's MerchantMenu moves stacks between trade
     * and inventory slots.
     */
    @Override public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }
    /** Closed: the merchant is no longer trading. */
    @Override public void removed(Player player) { super.removed(player); trader.setTradingPlayer(null); }
}
