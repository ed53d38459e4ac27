/*
 * Supplies trade offers for the mod's adventurer profession. Each time updateTrades runs, the hook
 * picks a table: the experimental one, then the standard one, then a built-in adventurer table. It
 * takes the row for the villager's current level and adds up to two offers from it before the
 * vanilla body continues. adventurerTrades rebuilds the five-level table on every call, and its
 * level 4 row holds dimensional pearl trades for the visible world identifications.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.entity.npc.MultiverseVillagerProfessions;
import com.quadanix.multiverse.world.entity.npc.trades.DimensionalPearlForEmeralds;
import com.quadanix.multiverse.world.entity.npc.trades.ItemTagForEmeralds;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;
import com.quadanix.multiverse.world.level.identification.WorldIdentifications;
import com.google.common.collect.ImmutableMap;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Villager.class)
public abstract class VillagerMixin extends AbstractVillager {

    @Shadow
    public abstract VillagerData getVillagerData();

    public VillagerMixin(EntityType<? extends AbstractVillager> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * This runs before vanilla updateTrades and only for the adventurer, whose offers vanilla does
     * not draw.
     */
    @Inject(at = @At("HEAD"), method = "updateTrades")
    private void addMultiverseTrades(CallbackInfo ci) {
        VillagerData villagerData = this.getVillagerData();
        // Any other profession returns at once, leaving vanilla's trade update untouched.
        if (villagerData.getProfession() != MultiverseVillagerProfessions.ADVENTURER.get()) return;

        Int2ObjectMap<VillagerTrades.ItemListing[]> trades = null;

        // The rebalanced tables are consulted only when the level has the trade rebalance feature
        // enabled; a missing entry leaves trades null, so the standard table is tried next.
        if (this.level().enabledFeatures().contains(FeatureFlags.TRADE_REBALANCE)) {
            trades = VillagerTrades.EXPERIMENTAL_TRADES.get(villagerData.getProfession());
        }

        if (trades == null) {
            trades = VillagerTrades.TRADES.get(villagerData.getProfession());
        }

        // Adventurer has no vanilla table (none at all, or NeoForge's five empty rows), so its table
        // is built by adventurerTrades, freshly on each call.
        if ((trades == null || trades.values().stream().allMatch(row -> row.length == 0)) && this.getVillagerData().getProfession() == MultiverseVillagerProfessions.ADVENTURER.get()) {
            trades = adventurerTrades();
        }

        if (trades != null && !trades.isEmpty()) {
            // The key is the villager's career level, 1 to 5, and a level with no row yields null,
            // so nothing is added. For example, a level 3 adventurer gets offers drawn from the
            // three row 3 listings.
            VillagerTrades.ItemListing[] itemListings = trades.get(villagerData.getLevel());
            if (itemListings != null) {
                // Draws at most two offers from the row's listings and adds them to the villager's
                // existing offers.
                this.addOffersFromItemListings(this.getOffers(), itemListings, 2);
            }
        }
    }

    @Unique
    private Int2ObjectMap<VillagerTrades.ItemListing[]> adventurerTrades() {
        ArrayList<VillagerTrades.ItemListing> list = new ArrayList<>();
        // Adds one pearl listing for each visible identification whose rarity allows trading.
        WorldIdentifications.getVisibleIdentifications(level().registryAccess()).forEach(worldIdentification -> {
            if (worldIdentification.rarity().isAvailableInTrades()) {
                list.add(new DimensionalPearlForEmeralds(worldIdentification.dimension(), 15));
            }
        });
        // Netherite horse armour is always appended, so the level 4 row is never empty, even when
        // no identification is tradable.
        list.add(new VillagerTrades.ItemsForEmeralds(MultiverseItems.NETHERITE_HORSE_ARMOR.get(), 26, 1, 15));

        // Keys 1 to 5 line up with villager career levels; each array is one level's pool of
        // listings.
        return toIntMap(ImmutableMap.of(1, new VillagerTrades.ItemListing[]{
                new ItemTagForEmeralds(MultiverseItems.Tags.MULTIVERSE_FLOWERS, 2, 1, 1),
                new VillagerTrades.ItemsForEmeralds(Items.AMETHYST_SHARD, 6, 8, 2),
                new VillagerTrades.ItemsAndEmeraldsToItems(Items.RAW_COPPER, 6, 1, Items.COPPER_INGOT, 6, 16, 1, 0.05f)},
                2, new VillagerTrades.ItemListing[]{
                new VillagerTrades.EmeraldForItems(Items.QUARTZ, 14, 16, 10),
                new VillagerTrades.EmeraldForItems(MultiverseBlocks.TALL_BROWN_MUSHROOM, 4, 16, 10),
                new VillagerTrades.ItemsForEmeralds(Items.LIGHTNING_ROD, 24, 1, 5)},
                3, new VillagerTrades.ItemListing[]{
                new VillagerTrades.ItemsForEmeralds(MultiverseItems.DIMENSIONAL_PEARL.get(), 17, 1, 10),
                new VillagerTrades.EmeraldForItems(Items.REDSTONE, 24, 16, 20),
                new VillagerTrades.ItemsForEmeralds(Items.CARVED_PUMPKIN, 7, 2, 10),},
                4, list.toArray(new VillagerTrades.ItemListing[0]),
                5, new VillagerTrades.ItemListing[]{
                new VillagerTrades.ItemsForEmeralds(MultiverseItems.WORLD_HOPPER.get(), 48, 1, 30),
                new VillagerTrades.ItemsForEmeralds(Items.CHORUS_FRUIT, 4, 2, 30),}));
    }

    @Unique
    private static Int2ObjectMap<VillagerTrades.ItemListing[]> toIntMap(ImmutableMap<Integer, VillagerTrades.ItemListing[]> immutableMap) {
        // Copies the entries into a mutable fastutil map keyed by primitive int, the map type that
        // the trade lookup above uses.
        return new Int2ObjectOpenHashMap<>(immutableMap);
    }
}
