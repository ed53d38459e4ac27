/*
 * Checks adventurer trading and log lurker trades on the shared overworld. villager() builds a
 * level-1 plains villager whose offers are filled when they are first read. The first test draws
 * up to 50 adventurers, expecting each to offer exactly two trades, until one offers the copper
 * trade, and then checks that trade's price. It also adds three trade rows for the NONE profession
 * and expects still only two offers, removing the rows afterwards. The second test sets up a log
 * lurker with a single hand-made offer and takes its result. It expects one use of the offer and
 * one more log lurker trade in the stats, with the villager trade stat unchanged.
 */
package com.quadanix.multiverse.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.stats.MultiverseStats;
import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.quadanix.multiverse.world.entity.npc.MultiverseVillagerProfessions;
import com.quadanix.multiverse.world.entity.tangled.loglurker.LogLurker;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.inventory.MerchantContainer;
import net.minecraft.world.inventory.MerchantResultSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

import org.junit.jupiter.api.Test;

/**
 * The adventurer's trades, and trading with a log lurker.
 */
class TradingMixinsTest {
    /**
     * Static fields are set when the class loads, so the server starts before any test here runs.
     */
    private static final ServerLevel LEVEL = TestServer.get().overworld();
    private static final EntityType<Villager> VILLAGER = EntityType.Builder.<Villager>of(Villager::new, MobCategory.MISC).sized(0.6F, 1.95F).build("villager");

    /** A villager of that profession; the start has given each registered profession NeoForge's five trade rows. */
    private static Villager villager(VillagerProfession profession) {
        Villager villager = new Villager(VILLAGER, LEVEL);
        // Level 1, so the first read of the offers draws from that profession's level-1 listings.
        villager.setVillagerData(new VillagerData(VillagerType.PLAINS, profession, 1));
        return villager;
    }

    @Test
    void adventurersOfferTwoOfTheirTradesAndOthersOnlyTheirOwn() {
        MerchantOffer copper = null;
        // Offers are picked at random, so this keeps making fresh adventurers, up to 50, until one
        // offers copper.
        for (int i = 0; i < 50 && copper == null; i++) {
            Villager adventurer = villager(MultiverseVillagerProfessions.ADVENTURER.get());
            // Every adventurer offers exactly two trades, however many listings there are.
            assertEquals(2, adventurer.getOffers().size());
            copper = adventurer.getOffers().stream().filter(o -> o.getResult().is(Items.COPPER_INGOT)).findFirst().orElse(null);
        }
        assertNotNull(copper);
        // One emerald plus six raw copper pays for the copper ingot.
        assertTrue(copper.satisfiedBy(new ItemStack(Items.EMERALD), new ItemStack(Items.RAW_COPPER, 6)));

        // One stick for one emerald; the same listing is used three times.
        VillagerTrades.ItemListing listing = new VillagerTrades.ItemsForEmeralds(Items.STICK, 1, 1, 1);
        // Three rows at level 1, so getting only two offers shows that the cap of two also applies
        // to other professions.
        VillagerTrades.TRADES.put(VillagerProfession.NONE, new Int2ObjectOpenHashMap<>(Map.of(1, new VillagerTrades.ItemListing[]{listing, listing, listing})));
        try {
            assertEquals(2, villager(VillagerProfession.NONE).getOffers().size());
        } finally {
            // Removed in finally, so other tests never see the extra NONE rows even when the
            // assert fails.
            VillagerTrades.TRADES.remove(VillagerProfession.NONE);
        }
    }

    @Test
    void takingALogLurkerTradeCountsAsTradingWithALogLurker() {
        ServerLevel overworld = TestServer.get().overworld();
        ServerPlayer player = TestServer.get().getPlayerList().getPlayers().get(0);
        LogLurker lurker = MultiverseEntityTypes.LOG_LURKER.get().create(overworld);
        // Ten maximum uses, 1 experience and a 0.05 price multiplier.
        MerchantOffer offer = new MerchantOffer(new ItemStack(Items.EMERALD), new ItemStack(Items.STICK), 10, 1, 0.05F);
        // Replacing the offers with an empty list makes the hand-made offer the only one, at index
        // 0.
        lurker.overrideOffers(new MerchantOffers());
        lurker.getOffers().add(offer);
        MerchantContainer slots = new MerchantContainer(lurker);
        // The emerald goes in the first payment slot; the container then works out the result in
        // slot 2.
        slots.setItem(0, new ItemStack(Items.EMERALD));
        // Snapshots of both stats, so the asserts compare only this trade.
        int traded = player.getStat(Stats.CUSTOM.get(MultiverseStats.TRADED_WITH_LOG_LURKER.get())), withVillagers = player.getStat(Stats.CUSTOM.get(Stats.TRADED_WITH_VILLAGER));
        // Taking the result from slot 2 charges the payment and records the use, as happens when a
        // player takes a trade.
        new MerchantResultSlot(player, lurker, slots, 2, 0, 0).onTake(player, slots.getItem(2));
        assertEquals(1, offer.getUses());
        assertEquals(traded + 1, player.getStat(Stats.CUSTOM.get(MultiverseStats.TRADED_WITH_LOG_LURKER.get())));
        // The trade is not counted as trading with a villager.
        assertEquals(withVillagers, player.getStat(Stats.CUSTOM.get(Stats.TRADED_WITH_VILLAGER)));
    }
}
