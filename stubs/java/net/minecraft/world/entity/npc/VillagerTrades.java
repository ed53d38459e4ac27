// Stand-in for Minecraft's VillagerTrades: trade listings (the vanilla trade tables are empty in the stand-in).
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.ItemLike;

public class VillagerTrades {
    /**
     * Empty in this stub; Minecraft fills it with each profession's trades by level.
     */
    public static final Map<VillagerProfession, Int2ObjectMap<ItemListing[]>> TRADES = new HashMap<>();
    public static final Map<VillagerProfession, Int2ObjectMap<ItemListing[]>> EXPERIMENTAL_TRADES = new HashMap<>();

    public interface ItemListing {
        @Nullable MerchantOffer getOffer(Entity trader, RandomSource random);
    }

    public static class ItemsForEmeralds implements ItemListing {
        private final ItemStack itemStack;
        private final int emeraldCost, maxUses, villagerXp;
        private final float priceMultiplier;

        public ItemsForEmeralds(Item item, int emeraldCost, int numberOfItems, int villagerXp) { this(new ItemStack(item), emeraldCost, numberOfItems, 12, villagerXp); }
        public ItemsForEmeralds(ItemStack stack, int emeraldCost, int numberOfItems, int maxUses, int villagerXp) { this.itemStack = stack.copyWithCount(numberOfItems); this.emeraldCost = emeraldCost; this.maxUses = maxUses; this.villagerXp = villagerXp; this.priceMultiplier = 0.05F; }
        @Override public MerchantOffer getOffer(Entity trader, RandomSource random) { return new MerchantOffer(new ItemStack(Items.EMERALD, emeraldCost), itemStack.copy(), maxUses, villagerXp, priceMultiplier); }
    }

    public static class EmeraldForItems implements ItemListing {
        private final Item item;
        private final int cost, maxUses, villagerXp;

        public EmeraldForItems(ItemLike item, int cost, int maxUses, int villagerXp) { this.item = item.asItem(); this.cost = cost; this.maxUses = maxUses; this.villagerXp = villagerXp; }
        @Override public MerchantOffer getOffer(Entity trader, RandomSource random) { return new MerchantOffer(new ItemStack(item, cost), new ItemStack(Items.EMERALD), maxUses, villagerXp, 0.05F); }
    }

    public static class ItemsAndEmeraldsToItems implements ItemListing {
        private final ItemStack fromItem, toItem;
        private final int emeraldCost, maxUses, villagerXp;
        private final float priceMultiplier;

        public ItemsAndEmeraldsToItems(ItemLike fromItem, int fromCount, int emeraldCost, Item toItem, int toCount, int maxUses, int villagerXp, float priceMultiplier) { this.fromItem = new ItemStack(fromItem, fromCount); this.emeraldCost = emeraldCost; this.toItem = new ItemStack(toItem, toCount); this.maxUses = maxUses; this.villagerXp = villagerXp; this.priceMultiplier = priceMultiplier; }
        @Override public MerchantOffer getOffer(Entity trader, RandomSource random) { return new MerchantOffer(new ItemStack(Items.EMERALD, emeraldCost), fromItem.copy(), toItem.copy(), maxUses, villagerXp, priceMultiplier); }
    }
}
