/*
 * Villager trade that sells a random item from an item tag for emeralds. The shorter constructors
 * chain down to the full one, filling in 12 uses and a 0.05 price multiplier when these are not
 * given. getOffer picks the item anew on each call with the supplied random source, so separate
 * offers from the same listing can sell different items of the tag.
 */
package com.quadanix.multiverse.world.entity.npc.trades;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;

import org.jetbrains.annotations.Nullable;

public class ItemTagForEmeralds implements VillagerTrades.ItemListing {
    final TagKey<Item> tagKey;

    private final int emeraldCost;
    private final int numberOfItems;
    private final int maxUses;
    private final int villagerXp;
    private final float priceMultiplier;

    public ItemTagForEmeralds(TagKey<Item> tagKey, int emeraldCost, int numberOfItems, int villagerXp) {
        this(tagKey, emeraldCost, numberOfItems, 12, villagerXp);
    }

    public ItemTagForEmeralds(TagKey<Item> tagKey, int emeraldCost, int numberOfItems, int maxUses, int villagerXp) {
        this(tagKey, emeraldCost, numberOfItems, maxUses, villagerXp, 0.05F);
    }

    public ItemTagForEmeralds(TagKey<Item> tagKey, int emeraldCost, int numberOfItems, int maxUses, int villagerXp, float priceMultiplier) {
        this.tagKey = tagKey;
        this.emeraldCost = emeraldCost;
        this.numberOfItems = numberOfItems;
        this.maxUses = maxUses;
        this.villagerXp = villagerXp;
        this.priceMultiplier = priceMultiplier;
    }

    @Nullable
    @Override
    public MerchantOffer getOffer(Entity trader, RandomSource rand) {
        Item item;
        // The tag is looked up only if the item registry already lists its name. Otherwise the
        // offer is still built, with an air stack as its result.
        if (BuiltInRegistries.ITEM.getTagNames().toList().contains(tagKey)) {
            // A tag that exists but holds no elements has nothing to sell, so no offer is made.
            Optional<Holder<Item>> element = BuiltInRegistries.ITEM.getOrCreateTag(tagKey).getRandomElement(rand);
            if (element.isEmpty()) return null;
            item = element.get().value();
        } else {
            item = Items.AIR;
        }
        // For example, new ItemTagForEmeralds(tag, 3, 8, 5) gives 3 emeralds for 8 of the chosen
        // item, with 12 uses, 5 xp and multiplier 0.05.
        return new MerchantOffer(
                new ItemStack(Items.EMERALD, this.emeraldCost),
                new ItemStack(item, this.numberOfItems),
                this.maxUses,
                this.villagerXp,
                this.priceMultiplier
        );
    }
}
