/*
 * Villager trade that sells one dimensional pearl tagged with a target dimension for 36 emeralds.
 * The offer is usable 12 times, gives the given villager xp, and uses a fixed 0.05 price
 * multiplier.
 */
package com.quadanix.multiverse.world.entity.npc.trades;

import com.quadanix.multiverse.world.item.MultiverseItems;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class DimensionalPearlForEmeralds implements VillagerTrades.ItemListing {
    final ResourceKey<Level> dimension;
    final int xp;

    private final float priceMultiplier;

    public DimensionalPearlForEmeralds(ResourceKey<Level> dimension, int xp) {
        this.dimension = dimension;
        this.xp = xp;
        this.priceMultiplier = 0.05F;
    }

    @Nullable
    @Override
    public MerchantOffer getOffer(Entity trader, RandomSource rand) {
        ItemStack dimensionalPearl = new ItemStack(MultiverseItems.DIMENSIONAL_PEARL.get(), 1);
        // Each call builds a fresh stack and writes the dimension's resource location as a string
        // under "TargetDimension", so every offer carries its own tag. The trader and the random
        // source play no part.
        dimensionalPearl.getOrCreateTag().putString("TargetDimension", dimension.location().toString());
        return new MerchantOffer(
                new ItemStack(Items.EMERALD, 36),
                dimensionalPearl,
                12,
                xp,
                priceMultiplier
        );
    }
}
