/*
 * Tests the log lurker in the blazing dimension, each test working on one fresh lurker and the
 * server's first player. The use helper puts an item in the player's main hand and has the player
 * interact with the lurker, which is how most steps drive it. The drops helper collects and
 * removes the item entities within 2 blocks of the lurker, so each check sees only what the last
 * step dropped. After each test the player's original held item comes back, the lurker is
 * discarded and experience orbs near it are removed.
 */
package com.quadanix.multiverse.world.entity.tangled.loglurker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.stats.MultiverseStats;
import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;
import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.ItemLike;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The log lurker: its disguise comes from where it spawns, players swap, strip and grow it, and it
 * trades moss balls.
 */
class LogLurkerTest {
    private static final ServerLevel LEVEL = TestServer.get().getLevel(MultiverseDimensions.BLAZING);
    private static final ServerPlayer PLAYER = TestServer.get().getPlayerList().getPlayers().get(0);
    /**
     * Instance fields are built again for each test, since JUnit makes a new instance per test
     * method, so each test gets its own lurker and captures the held stack before it runs.
     */
    private final ItemStack held = PLAYER.getMainHandItem();
    /**
     * Created with no position and not yet in the level; each test moves it and adds it itself.
     */
    private final LogLurker lurker = MultiverseEntityTypes.LOG_LURKER.get().create(LEVEL);

    private void use(ItemLike item) {
        PLAYER.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        lurker.interact(PLAYER, InteractionHand.MAIN_HAND);
    }

    /** The items dropped around the lurker, which are then cleared away. */
    private List<Item> drops() {
        // The search box is the lurker's bounding box grown by 2 on every side, so anything else
        // dropped that close would also be counted.
        List<ItemEntity> items = LEVEL.getEntitiesOfClass(ItemEntity.class, lurker.getBoundingBox().inflate(2));
        // The list still holds the discarded entities, so their stacks can be read afterwards.
        items.forEach(Entity::discard);
        return items.stream().map(e -> e.getItem().getItem()).toList();
    }

    @AfterEach
    void cleanUp() {
        PLAYER.setItemInHand(InteractionHand.MAIN_HAND, held);
        lurker.discard();
        // discard does not move the lurker, so its last bounding box still marks where trades
        // spawned orbs.
        LEVEL.getEntitiesOfClass(ExperienceOrb.class, lurker.getBoundingBox().inflate(2)).forEach(Entity::discard);
    }

    @Test
    void playersSwapStripShearAndGrowTheDisguise() {
        lurker.moveTo(5000.5, 100, 5800.5);
        LEVEL.addFreshEntity(lurker);
        // finalizeSpawn with NATURAL picks the disguise from the surroundings; at this spot in
        // this dimension the test expects ashen.
        lurker.finalizeSpawn(LEVEL, LEVEL.getCurrentDifficultyAt(lurker.blockPosition()), MobSpawnType.NATURAL, null, null);
        assertSame(LogTypes.MULTIVERSE_ASHEN.get(), lurker.getLogType());

        // Using a jacaranda log swaps the disguise: the log in hand is used up and the old ashen
        // log is the only drop.
        use(MultiverseBlocks.JACARANDA_LOG.get());
        assertSame(LogTypes.MULTIVERSE_JACARANDA.get(), lurker.getLogType());
        assertTrue(PLAYER.getMainHandItem().isEmpty());
        assertEquals(List.of(MultiverseBlocks.ASHEN_LOG.get().asItem()), drops());

        // Bone meal is applied until mushrooms grow, at most 100 times, because one use is not
        // counted on to grow them.
        for (int i = 0; i < 100 && !lurker.hasMushrooms(); i++) use(Items.BONE_MEAL);
        assertTrue(lurker.hasMushrooms());
        // A freshly built ShearsItem counts as shears; shearing may drop several enchanted
        // mushrooms, hence distinct before comparing.
        use(new ShearsItem(new Item.Properties()));
        assertFalse(lurker.hasMushrooms());
        assertEquals(List.of(MultiverseItems.ENCHANTED_MUSHROOM.get()), drops().stream().distinct().toList());

        // Mushrooms are set directly so stripping can be seen to clear them too; three item
        // entities in all are expected from that one axe use.
        lurker.setMushrooms(true);
        use(MultiverseItems.PERVADIUM_AXE.get());
        assertTrue(lurker.isStripped());
        assertFalse(lurker.hasMushrooms());
        assertEquals(3, drops().size());

        // Burning when killed, the lurker must drop a single charcoal and nothing else.
        lurker.setSecondsOnFire(5);
        lurker.hurt(LEVEL.damageSources().generic(), 100);
        assertEquals(List.of(Items.CHARCOAL), drops());
    }

    @Test
    void talkingOpensMossBallTradesLedByTheUnstrippingOfItsOwnLogAndTradesGiveXp() {
        lurker.moveTo(5010.5, 100, 5800.5);
        LEVEL.addFreshEntity(lurker);
        // The log type is set directly to gleam, so the first offer must trade a stripped gleam
        // log for a gleam log.
        lurker.setLogType(LogTypes.MULTIVERSE_GLEAM.get());
        int talks = PLAYER.getStat(Stats.CUSTOM.get(MultiverseStats.TALKED_TO_LOG_LURKER.get()));
        // An empty hand counts as talking and opens trading; the custom stat rises by one for each
        // talk.
        use(Items.AIR);
        assertEquals(talks + 1, PLAYER.getStat(Stats.CUSTOM.get(MultiverseStats.TALKED_TO_LOG_LURKER.get())));
        // The unstripping trade, 4 of the 10 first-tier trades and 1 of the 4 second-tier ones.
        assertEquals(6, lurker.getOffers().size());
        MerchantOffer unstripping = lurker.getOffers().get(0);
        assertTrue(unstripping.getBaseCostA().is(MultiverseBlocks.STRIPPED_GLEAM_LOG.get().asItem()));
        assertTrue(unstripping.getResult().is(MultiverseBlocks.GLEAM_LOG.get().asItem()));

        // The unstripping trade gives no xp; the others give one orb of 3 to 6.
        lurker.notifyTrade(unstripping);
        // Checked before the second trade, so the orb found next can only come from the paid
        // trade.
        assertTrue(LEVEL.getEntitiesOfClass(ExperienceOrb.class, lurker.getBoundingBox().inflate(2)).isEmpty());
        lurker.notifyTrade(lurker.getOffers().get(1));
        // get(0) takes the first orb found; its value is the xp it carries.
        int xp = LEVEL.getEntitiesOfClass(ExperienceOrb.class, lurker.getBoundingBox().inflate(2)).get(0).value;
        assertTrue(xp >= 3 && xp <= 6);

        // Closing the trade on the client ends it, and talking trades again.
        Minecraft.getInstance().player.closeContainer();
        assertFalse(lurker.isTrading());
        use(Items.AIR);
        assertEquals(talks + 2, PLAYER.getStat(Stats.CUSTOM.get(MultiverseStats.TALKED_TO_LOG_LURKER.get())));
    }
}
