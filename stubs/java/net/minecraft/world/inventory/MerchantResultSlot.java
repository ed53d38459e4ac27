// Stand-in for Minecraft's MerchantResultSlot: taking the result pays the offer and tells the merchant.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;

public class MerchantResultSlot extends Slot {
    private final MerchantContainer slots;
    private final Player player;
    private final Merchant merchant;

    public MerchantResultSlot(Player player, Merchant merchant, MerchantContainer slots, int slot, int x, int y) { super(slots, slot, x, y); this.player = player; this.merchant = merchant; this.slots = slots; }
    @Override public boolean mayPlace(ItemStack stack) { return false; }
    @Override
    public void onTake(Player player, ItemStack stack) {
        checkTakeAchievements(stack);
        MerchantOffer offer = slots.getActiveOffer();
        if (offer != null) {
            ItemStack a = slots.getItem(0), b = slots.getItem(1);
            if (offer.take(a, b) || offer.take(b, a)) {
                merchant.notifyTrade(offer);
                player.awardStat(net.minecraft.stats.Stats.TRADED_WITH_VILLAGER);
                slots.setItem(0, a);
                slots.setItem(1, b);
            }
            merchant.overrideXp(merchant.getVillagerXp() + offer.getXp());
        }
    }
}
