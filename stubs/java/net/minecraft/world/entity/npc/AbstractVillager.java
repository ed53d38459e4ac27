// Stand-in for Minecraft's AbstractVillager: a merchant mob with offers, a trading player and trade XP.
package net.minecraft.world.entity.npc;

import com.google.common.collect.Sets;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public abstract class AbstractVillager extends AgeableMob implements Merchant {
    @Nullable private Player tradingPlayer;
    @Nullable protected MerchantOffers offers;
    private final SimpleContainer inventory = new SimpleContainer(8);
    private int villagerXp;

    public AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) { super(type, level); }

    @Override public void setTradingPlayer(@Nullable Player player) { tradingPlayer = player; }
    @Override @Nullable public Player getTradingPlayer() { return tradingPlayer; }
    public boolean isTrading() { return tradingPlayer != null; }
    @Override public MerchantOffers getOffers() { if (offers == null) { offers = new MerchantOffers(); updateTrades(); } return offers; }
    @Override public void overrideOffers(MerchantOffers offers) { this.offers = offers; }
    @Override public void overrideXp(int xp) { villagerXp = xp; }
    @Override public int getVillagerXp() { return villagerXp; }
    @Override public boolean showProgressBar() { return true; }
    @Override public boolean isClientSide() { return level().isClientSide; }
    @Override
    public void notifyTrade(MerchantOffer offer) {
        offer.increaseUses();
        rewardTradeXp(offer);
    }
    /**
     * Empty here. Minecraft plays a yes or no sound.
     */
    @Override public void notifyTradeUpdated(ItemStack stack) {}
    /**
     * Gives null here, where Minecraft gives the villager yes sound.
     */
    @Nullable public SoundEvent getNotifyTradeSound() { return null; }
    protected abstract void rewardTradeXp(MerchantOffer offer);
    protected abstract void updateTrades();
    protected void addOffersFromItemListings(MerchantOffers offers, VillagerTrades.ItemListing[] listings, int maxNumbers) {
        Set<Integer> picked = Sets.newHashSet();
        if (listings.length > maxNumbers) while (picked.size() < maxNumbers) picked.add(random.nextInt(listings.length));
        else for (int i = 0; i < listings.length; i++) picked.add(i);
        for (Integer i : picked) { MerchantOffer offer = listings[i].getOffer(this, random); if (offer != null) offers.add(offer); }
    }
    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Minecraft also saves the 8-slot inventory and reads it back on load. This stub does
        // neither.
        if (offers != null && !offers.isEmpty()) tag.put("Offers", offers.createTag());
    }
    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.contains("Offers", 10)) offers = new MerchantOffers(tag.getCompound("Offers"));
    }
}
