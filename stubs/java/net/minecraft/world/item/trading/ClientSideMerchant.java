// Stand-in for Minecraft's ClientSideMerchant: the client's side of a trade, holding the offers it was sent.
package net.minecraft.world.item.trading;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

public class ClientSideMerchant implements Merchant {
    private final Player source;
    private MerchantOffers offers = new MerchantOffers();
    private int xp;

    public ClientSideMerchant(Player source) { this.source = source; }
    @Override public void setTradingPlayer(@Nullable Player player) {}
    @Override public Player getTradingPlayer() { return source; }
    @Override public MerchantOffers getOffers() { return offers; }
    @Override public void overrideOffers(MerchantOffers offers) { this.offers = offers; }
    @Override public void notifyTradeUpdated(ItemStack stack) {}
    @Override public boolean showProgressBar() { return true; }
    @Override public boolean isClientSide() { return true; }
    /**
     * Does nothing in this stub; Minecraft's client-side merchant increases the offer's uses here.
     */
    @Override public void notifyTrade(MerchantOffer offer) {}
    @Override public int getVillagerXp() { return xp; }
    @Override public void overrideXp(int xp) { this.xp = xp; }
}
