/*
 * Drives the bag of holding as a player would, interacting with mobs to store them and using the
 * bag on a block to let them out. The release helper builds a click on the top face of the block
 * under (x, 100, 0.5), holding sneak only for that call, and golemAt finds the mob standing at
 * that click point. Packets captured on the player's connection are searched for the insert sound.
 * Mobs around x 3000 are discarded at the end whatever happened.
 */
package com.quadanix.multiverse.world.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/**
 * The bag of holding takes golems in up to its size and lets them out where it is used.
 */
class BagOfHoldingItemTest {
    private static final ServerPlayer PLAYER = TestServer.get().getPlayerList().getPlayers().get(0);
    /**
     * The player's own level, so the bag and the mobs act where the player is.
     */
    private static final ServerLevel LEVEL = PLAYER.serverLevel();

    private static Mob golem(EntityType<? extends Mob> type) {
        Mob golem = type.create(LEVEL);
        // All mobs start at x 3001.5; the release points are two and four blocks east of that.
        golem.moveTo(3001.5, 100, 0.5);
        LEVEL.addFreshEntity(golem);
        return golem;
    }

    private static InteractionResult release(ItemStack bag, boolean sneaking, double x) {
        PLAYER.setShiftKeyDown(sneaking);
        // The hit is at y 100 on the UP face of the block at y 99, a click on top of the floor.
        InteractionResult result = bag.useOn(new UseOnContext(LEVEL, PLAYER, InteractionHand.MAIN_HAND, bag, new BlockHitResult(new Vec3(x, 100, 0.5), Direction.UP, BlockPos.containing(x, 99, 0), false)));
        // Sneak is cleared right away so no later call or test is left sneaking.
        PLAYER.setShiftKeyDown(false);
        return result;
    }

    private static Mob golemAt(double x) {
        // A 0.2 by 0.2 box around the click point; get(0) throws if nothing was released there.
        return LEVEL.getEntitiesOfClass(Mob.class, new AABB(x - 0.1, 99.9, 0.4, x + 0.1, 100.1, 0.6)).get(0);
    }

    @Test
    void storesGolemsUpToItsSizeAndReleasesThem() {
        ItemStack bag = new ItemStack(MultiverseItems.BAG_OF_HOLDING.get());
        // Packet count before the test, so only packets sent afterwards are searched for the
        // sound.
        int sent = PLAYER.connection.getSent().size();
        PLAYER.setItemInHand(InteractionHand.MAIN_HAND, bag);
        Mob iron = golem(EntityType.IRON_GOLEM);
        // The name marks the iron golem so it can be told apart after release.
        iron.setCustomName(Component.literal("Bob"));
        Mob snow = golem(EntityType.SNOW_GOLEM);
        Mob secondSnow = golem(EntityType.SNOW_GOLEM);
        Mob chicken = golem(EntityType.CHICKEN);
        try {
            assertTrue(bag.interactLivingEntity(PLAYER, iron, InteractionHand.MAIN_HAND).consumesAction());
            assertTrue(iron.isRemoved());
            // It sounds like a bundle.
            assertTrue(PLAYER.connection.getSent().subList(sent, PLAYER.connection.getSent().size()).stream().anyMatch(p -> p instanceof ClientboundSoundPacket s && s.sound().value() == SoundEvents.BUNDLE_INSERT));
            assertTrue(bag.interactLivingEntity(PLAYER, snow, InteractionHand.MAIN_HAND).consumesAction());
            // Full (3 + 1 of 4): another golem stays out, and so does what is not a golem.
            assertEquals(InteractionResult.PASS, bag.interactLivingEntity(PLAYER, secondSnow, InteractionHand.MAIN_HAND));
            assertFalse(secondSnow.isRemoved());
            assertEquals(InteractionResult.PASS, bag.interactLivingEntity(PLAYER, chicken, InteractionHand.MAIN_HAND));
            // 13 is the widest item bar, matching a bag filled 4 of 4.
            assertTrue(bag.getItem().isBarVisible(bag));
            assertEquals(13, bag.getItem().getBarWidth(bag));

            // Using it lets out the last one at the click point; sneaking lets out all the rest.
            assertTrue(release(bag, false, 3003.5).consumesAction());
            // The snow golem went in last and comes out first.
            assertEquals(EntityType.SNOW_GOLEM, golemAt(3003.5).getType());
            assertTrue(release(bag, true, 3005.5).consumesAction());
            // Only the iron golem was left, so the sneaking release must have put it at the second
            // point; the bag is then empty and its bar hidden.
            assertEquals("Bob", golemAt(3005.5).getCustomName().getString());
            assertFalse(bag.getItem().isBarVisible(bag));
        } finally {
            PLAYER.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
            // Every mob in a 20 block box around x 3000 is discarded, whether released or never
            // stored.
            LEVEL.getEntitiesOfClass(Mob.class, new AABB(2990, 90, -10, 3010, 110, 10)).forEach(Mob::discard);
        }
    }
}
