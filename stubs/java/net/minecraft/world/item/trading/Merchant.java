// Stand-in for Minecraft's Merchant: something that offers trades to a player.
package net.minecraft.world.item.trading;

import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

public interface Merchant {
    void setTradingPlayer(@Nullable Player player);
    @Nullable Player getTradingPlayer();
    MerchantOffers getOffers();
    void overrideOffers(MerchantOffers offers);
    void notifyTradeUpdated(ItemStack stack);
    boolean showProgressBar();
    boolean isClientSide();
    void notifyTrade(MerchantOffer offer);
    int getVillagerXp();
    void overrideXp(int xp);

    /**
     * Ignores level and sends no offers; Minecraft then sends the offer list, level and xp to the
     * player when there are offers.
     */
    default void openTradingScreen(Player player, Component name, int level) {
        setTradingPlayer(player);
        player.openMenu(new SimpleMenuProvider((id, inventory, p) -> new MerchantMenu(id, inventory, this), name));
    }
}
