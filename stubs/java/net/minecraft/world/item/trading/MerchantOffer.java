// Stand-in for Minecraft's MerchantOffer: costs, result, uses and rewards of one trade, savable to NBT.
package net.minecraft.world.item.trading;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack costA, costB, result;
    private int uses, specialPriceDiff;
    private final int maxUses, xp;
    private boolean rewardExp = true;
    private final float priceMultiplier;

    public MerchantOffer(CompoundTag t) {
        this(ItemStack.of(t.getCompound("buy")), ItemStack.of(t.getCompound("buyB")), ItemStack.of(t.getCompound("sell")), t.getInt("uses"), t.getInt("maxUses"), t.getInt("xp"), t.getFloat("priceMultiplier"));
        // A tag without rewardExp gives false here; Minecraft keeps true in that case, and it also
        // sets a missing maxUses to 4.
        rewardExp = t.getBoolean("rewardExp");
        specialPriceDiff = t.getInt("specialPrice");
    }
    public MerchantOffer(ItemStack costA, ItemStack result, int maxUses, int xp, float priceMultiplier) { this(costA, ItemStack.EMPTY, result, 0, maxUses, xp, priceMultiplier); }
    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int maxUses, int xp, float priceMultiplier) { this(costA, costB, result, 0, maxUses, xp, priceMultiplier); }
    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int uses, int maxUses, int xp, float priceMultiplier) {
        this.costA = costA; this.costB = costB; this.result = result; this.uses = uses; this.maxUses = maxUses; this.xp = xp; this.priceMultiplier = priceMultiplier;
    }

    public ItemStack getBaseCostA() { return costA; }
    /**
     * Leaves out demand: Minecraft adds floor(count × demand × priceMultiplier) to the count
     * before adding specialPriceDiff and clamping.
     */
    public ItemStack getCostA() { return costA.copyWithCount(Math.max(1, Math.min(costA.getCount() + specialPriceDiff, costA.getMaxStackSize()))); }
    public ItemStack getResult() { return result; }
    public ItemStack assemble() { return result.copy(); }
    public int getUses() { return uses; }
    public void increaseUses() { uses++; }
    public boolean isOutOfStock() { return uses >= maxUses; }
    public int getXp() { return xp; }
    public boolean shouldRewardExp() { return rewardExp; }
    public float getPriceMultiplier() { return priceMultiplier; }
    public void addToSpecialPriceDiff(int diff) { specialPriceDiff += diff; }
    public boolean satisfiedBy(ItemStack a, ItemStack b) { return pays(a, getCostA()) && pays(b, costB); }
    private static boolean pays(ItemStack given, ItemStack cost) { return cost.isEmpty() || ItemStack.isSameItemSameTags(given, cost) && given.getCount() >= cost.getCount(); }
    public boolean take(ItemStack a, ItemStack b) {
        if (!satisfiedBy(a, b)) return false;
        a.shrink(getCostA().getCount());
        if (!costB.isEmpty()) b.shrink(costB.getCount());
        return true;
    }
    public CompoundTag createTag() {
        CompoundTag t = new CompoundTag();
        t.put("buy", costA.save(new CompoundTag()));
        t.put("buyB", costB.save(new CompoundTag()));
        t.put("sell", result.save(new CompoundTag()));
        t.putInt("uses", uses);
        t.putInt("maxUses", maxUses);
        t.putBoolean("rewardExp", rewardExp);
        t.putInt("xp", xp);
        t.putFloat("priceMultiplier", priceMultiplier);
        t.putInt("specialPrice", specialPriceDiff);
        return t;
    }
}
