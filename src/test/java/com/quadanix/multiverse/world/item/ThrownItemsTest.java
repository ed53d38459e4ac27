/*
 * Throws several of the mod's items from the first player's main hand on a test server. For each
 * one it checks which projectile entity appears, that the stack's TargetDimension tag travels with
 * it, and that one item leaves the stack. The helper use asserts that the throw consumed the
 * action, then finds and discards the thrown entities near z 20, so the next use sees only its
 * own. Other tests read the dimensional pearl's tooltip lines and throw a cracked cluckshroom egg
 * onto stone to count what hatches. Each test that moves the player, changes config or places
 * blocks undoes it in a finally block.
 */
package com.quadanix.multiverse.world.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.config.IntoTheMultiverseConfig;
import com.quadanix.multiverse.world.entity.projectile.ThrownBlazingLantern;
import com.quadanix.multiverse.world.entity.projectile.ThrownDimensionalPearl;
import com.quadanix.multiverse.world.entity.projectile.WaterBall;
import com.quadanix.multiverse.world.entity.tangled.Cluckshroom;
import com.quadanix.multiverse.world.entity.tangled.ThrownCluckshroomEgg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/**
 * Thrown items: using one throws its projectile, carrying the stack's data, and uses up one; a
 * cracked cluckshroom egg hatches a flock.
 */
class ThrownItemsTest {
    private static final ServerPlayer PLAYER = TestServer.get().getPlayerList().getPlayers().get(0);
    private static final ServerLevel LEVEL = PLAYER.serverLevel();
    /**
     * The box spans z 10 to 30 around the throwing spot at x 3000, z 20, so it stays clear of the
     * z 0 area the slingshot tests search.
     */
    private static final AABB AREA = new AABB(2990, 90, 10, 3010, 110, 30);

    /** Throws the stack from the main hand and returns what was thrown. */
    private static List<ThrowableItemProjectile> use(ItemStack stack) {
        PLAYER.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // This fails if the item refuses the throw, for example while it is on cooldown.
        assertTrue(stack.use(LEVEL, PLAYER, InteractionHand.MAIN_HAND).getResult().consumesAction());
        // The search covers every ThrowableItemProjectile in the box, whatever its class, so the
        // size checks also catch extra entities.
        List<ThrowableItemProjectile> thrown = LEVEL.getEntitiesOfClass(ThrowableItemProjectile.class, AREA);
        thrown.forEach(Entity::discard);
        return thrown;
    }

    @Test
    void usingAThrowableThrowsItsProjectileAndUsesOne() {
        Vec3 home = PLAYER.position();
        BlockPos ground = new BlockPos(3000, 99, 20);
        // The player stands over the block at ground so its throws start inside AREA; the finally
        // block removes that block.
        TestServer.putAbove(PLAYER, ground, 0);
        Map<Item, Class<?>> projectiles = Map.of(MultiverseItems.DIMENSIONAL_PEARL.get(), ThrownDimensionalPearl.class,
                MultiverseItems.BLAZING_LANTERN.get(), ThrownBlazingLantern.class, MultiverseItems.WATER_BALL.get(), WaterBall.class,
                MultiverseItems.CLUCKSHROOM_EGG.get(), ThrownCluckshroomEgg.class);
        try {
            for (var entry : projectiles.entrySet()) {
                ItemStack stack = new ItemStack(entry.getKey(), 2);
                // Every item gets the same tag, so the loop can check that each projectile carries
                // the stack's data.
                stack.getOrCreateTag().putString("TargetDimension", "multiverse:tangled");
                List<ThrowableItemProjectile> thrown = use(stack);
                assertEquals(1, thrown.size(), entry.getKey().toString());
                assertInstanceOf(entry.getValue(), thrown.get(0));
                assertEquals("multiverse:tangled", thrown.get(0).getItem().getTag().getString("TargetDimension"));
                assertEquals(1, stack.getCount(), entry.getKey().toString());
            }
            // The pearl puts itself on a cooldown, which the player's ticks end after 20; then it is thrown again.
            for (int i = 0; i < 19; i++) PLAYER.tick();
            assertTrue(PLAYER.getCooldowns().isOnCooldown(MultiverseItems.DIMENSIONAL_PEARL.get()));
            PLAYER.tick();
            assertFalse(PLAYER.getCooldowns().isOnCooldown(MultiverseItems.DIMENSIONAL_PEARL.get()));
            // A fresh single pearl shows that the throw works again once the cooldown is over.
            assertEquals(1, use(new ItemStack(MultiverseItems.DIMENSIONAL_PEARL.get())).size());
        } finally {
            PLAYER.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
            PLAYER.moveTo(home);
            LEVEL.removeBlock(ground, false);
        }
    }

    @Test
    void pearlTooltipNamesTheTargetAndWarnsWhenItDoesNotExist() {
        // The empty key stands for a pearl with no tag. Each expected text is the desc key
        // followed directly by the value. For a target that does not exist, the value is the
        // target, then the '|' separator, then a second line.
        Map<String, String> expected = Map.of("", "dimension.unknown", "multiverse:tangled", "dimension.multiverse.tangled",
                "multiverse:nowhere", "multiverse:nowhere|dimension.non_existent");
        for (var entry : expected.entrySet()) {
            ItemStack pearl = new ItemStack(MultiverseItems.DIMENSIONAL_PEARL.get());
            // The tag is added only for a non-empty key, so the first case tests a pearl with no
            // TargetDimension at all.
            if (!entry.getKey().isEmpty()) pearl.getOrCreateTag().putString("TargetDimension", entry.getKey());
            List<Component> lines = new ArrayList<>();
            pearl.getItem().appendHoverText(pearl, LEVEL, lines, TooltipFlag.NORMAL);
            // The lines are joined with '|', so a two-line tooltip reads as first|second.
            assertEquals("item.multiverse.dimensional_pearl.desc" + entry.getValue(), String.join("|", lines.stream().map(Component::getString).toList()));
            // Showing the tooltip leaves a bare pearl stackable with fresh ones.
            if (entry.getKey().isEmpty()) assertTrue(ItemStack.isSameItemSameTags(pearl, new ItemStack(MultiverseItems.DIMENSIONAL_PEARL.get())));
        }
    }

    @Test
    void aCrackedCluckshroomEggHatchesSixtyFourAdultsWhereItLands() {
        Vec3 home = PLAYER.position();
        // A pitch of 90 looks straight down, so the egg falls onto the stone placed just under the
        // player.
        PLAYER.moveTo(3000.5, 100, 20.5, 0, 90);
        LEVEL.setBlockAndUpdate(new BlockPos(3000, 99, 20), Blocks.STONE.defaultBlockState());
        // This setting is global, so the finally block sets it back to false for later tests.
        IntoTheMultiverseConfig.CLUCKSHROOM_EGG_CRACKED.set(true);
        try {
            PLAYER.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(MultiverseItems.CLUCKSHROOM_EGG.get()));
            PLAYER.getMainHandItem().use(LEVEL, PLAYER, InteractionHand.MAIN_HAND);
            // Five level ticks give the egg time to land and hatch.
            for (int i = 0; i < 5; i++) LEVEL.tick(() -> true);
            List<Cluckshroom> hatched = LEVEL.getEntitiesOfClass(Cluckshroom.class, AREA);
            // The cluckshrooms are discarded before the asserts, so a failing count still leaves
            // none in the world.
            hatched.forEach(Entity::discard);
            assertEquals(64, hatched.size());
            assertTrue(hatched.stream().noneMatch(Cluckshroom::isBaby));
        } finally {
            IntoTheMultiverseConfig.CLUCKSHROOM_EGG_CRACKED.set(false);
            LEVEL.removeBlock(new BlockPos(3000, 99, 20), false);
            // Yaw and pitch are reset to 0 along with the position, which also undoes the downward
            // look set above.
            PLAYER.moveTo(home.x, home.y, home.z, 0, 0);
        }
    }
}
