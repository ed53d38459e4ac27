/*
 * Checks adventurer villager trades by making fresh adventurers of a chosen level and searching
 * the offers they generate. Offers are random, so the helper keeps building new villagers until
 * one offer matches. A second test checks that the tag-based listing gives no offer when its item
 * tag has no members.
 */
package com.quadanix.multiverse.world.entity.npc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.npc.trades.ItemTagForEmeralds;
import com.quadanix.multiverse.world.item.MultiverseItems;

import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.trading.MerchantOffer;

import org.junit.jupiter.api.Test;

/**
 * Adventurers sell flowers from the mod's flower tag and, at level 4, dimensional pearls bound to a
 * dimension.
 */
class AdventurerTradesTest {
    /**
     * An ad hoc villager entity type, built once and shared by every adventurer made here.
     */
    private static final EntityType<Villager> VILLAGER = EntityType.Builder.<Villager>of(Villager::new, MobCategory.MISC).sized(0.6F, 1.95F).build("villager");

    /** The first offer matching the test among the offers of fresh adventurers of that level. */
    private static MerchantOffer offer(int level, Predicate<MerchantOffer> test) {
        // Trades are drawn at random per villager, so up to 100 fresh adventurers are tried. A
        // null result means none of them offered a match, and the tests turn that into a failed
        // assertNotNull.
        for (int i = 0; i < 100; i++) {
            Villager adventurer = new Villager(VILLAGER, TestServer.get().overworld());
            // Profession and level are set before getOffers, so the offers it generates are those
            // of that level.
            adventurer.setVillagerData(new VillagerData(VillagerType.PLAINS, MultiverseVillagerProfessions.ADVENTURER.get(), level));
            for (MerchantOffer offer : adventurer.getOffers()) if (test.test(offer)) return offer;
        }
        return null;
    }

    @Test
    void adventurersSellTaggedFlowersAndPearlsBoundToADimension() {
        MerchantOffer flower = offer(1, o -> o.getResult().is(MultiverseItems.Tags.MULTIVERSE_FLOWERS));
        assertNotNull(flower);
        assertEquals(2, flower.getBaseCostA().getCount());

        MerchantOffer pearl = offer(4, o -> o.getResult().is(MultiverseItems.DIMENSIONAL_PEARL.get()));
        assertNotNull(pearl);
        assertEquals(36, pearl.getBaseCostA().getCount());
        // The pearl names its dimension in the TargetDimension string of its item tag, and that id
        // must resolve to a level the test server has loaded.
        String target = pearl.getResult().getTag().getString("TargetDimension");
        assertNotNull(TestServer.get().getLevel(ResourceKey.create(Registries.DIMENSION, new ResourceLocation(target))));
    }

    @Test
    void aTagListingMakesNoOfferWhenItsTagHoldsNoItems() {
        TagKey<Item> empty = TagKey.create(Registries.ITEM, IntoTheMultiverse.id("empty_flowers"));
        // Registers the tag on the item registry with no items bound, so the listing sees a tag
        // that exists but is empty.
        BuiltInRegistries.ITEM.getOrCreateTag(empty);
        Villager adventurer = new Villager(VILLAGER, TestServer.get().overworld());
        // With no item to pick from the tag, getOffer returns null rather than an offer.
        assertNull(new ItemTagForEmeralds(empty, 2, 1, 1).getOffer(adventurer, adventurer.getRandom()));
    }
}
