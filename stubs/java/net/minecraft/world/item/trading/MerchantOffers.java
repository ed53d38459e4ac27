// Stand-in for Minecraft's MerchantOffers: a list of trades, savable to NBT.
package net.minecraft.world.item.trading;

import java.util.ArrayList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

public class MerchantOffers extends ArrayList<MerchantOffer> {
    public MerchantOffers() {}
    public MerchantOffers(CompoundTag tag) { ListTag list = tag.getList("Recipes", 10); for (int i = 0; i < list.size(); i++) add(new MerchantOffer(list.getCompound(i))); }

    @Nullable public MerchantOffer getRecipeFor(ItemStack a, ItemStack b, int hint) {
        if (hint > 0 && hint < size()) return get(hint).satisfiedBy(a, b) ? get(hint) : null;
        for (MerchantOffer offer : this) if (offer.satisfiedBy(a, b)) return offer;
        return null;
    }
    public CompoundTag createTag() {
        CompoundTag tag = new CompoundTag();
        ListTag list = new ListTag();
        for (MerchantOffer offer : this) list.add(offer.createTag());
        tag.put("Recipes", list);
        return tag;
    }
}
