/*
 * Checks the slingshot on a test server. The first connected player draws it with ammo in
 * inventory slot 9 and releases it, and the tests check which projectile class appears, how fast
 * it moves, and how much ammo and durability the shot used. The helper shoot does the draw, the
 * release and the collection, and discards each projectile it finds so the next call sees only its
 * own shots. All tests share the player, the level and the ground spot, so restore runs after each
 * test to empty slot 9 and the hand, return to survival, move the player home and remove the
 * ground block.
 */
package com.quadanix.multiverse.world.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.world.entity.projectile.MossBall;
import com.quadanix.multiverse.world.entity.projectile.SlingshotEgg;
import com.quadanix.multiverse.world.entity.projectile.SlingshotProjectile;
import com.quadanix.multiverse.world.entity.projectile.SlingshotSlimeBall;
import com.quadanix.multiverse.world.entity.projectile.SlingshotSnowball;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The slingshot is drawn with use and fires on release: each ammo its own projectile.
 */
class SlingshotItemTest {
    private static final ServerPlayer PLAYER = TestServer.get().getPlayerList().getPlayers().get(0);
    private static final ServerLevel LEVEL = PLAYER.serverLevel();
    /**
     * Projectiles are searched for only in this box around x 3000, y 100, z 0, which holds the
     * shooting spot above GROUND.
     */
    private static final AABB AREA = new AABB(2990, 90, -10, 3010, 110, 10);
    /**
     * This is read once when the class loads, so restore always sends the player back to where it
     * stood before any test in this class ran.
     */
    private static final Vec3 HOME = PLAYER.position();
    private static final BlockPos GROUND = new BlockPos(3000, 99, 0);
    /**
     * JUnit makes a new instance for each test method by default, so each test starts with an
     * unworn slingshot.
     */
    private final ItemStack slingshot = new ItemStack(MultiverseItems.SLINGSHOT.get());

    /** Draws the slingshot for the given ticks of the player, lets go and returns what it shot. */
    private List<Projectile> shoot(int ticks) {
        TestServer.putAbove(PLAYER, GROUND, 0);
        PLAYER.setItemInHand(InteractionHand.MAIN_HAND, slingshot);
        // The draw starts only if use consumes the action. When it does not, as with no ammo in
        // survival, no ticks run and nothing is released, so the call returns an empty list.
        if (slingshot.use(LEVEL, PLAYER, InteractionHand.MAIN_HAND).getResult().consumesAction()) {
            // Each player tick advances the draw by one tick, so the number of ticks before
            // release sets how strong the draw is.
            for (int i = 0; i < ticks; i++) PLAYER.tick();
            PLAYER.releaseUsingItem();
        }
        List<Projectile> shot = LEVEL.getEntitiesOfClass(Projectile.class, AREA);
        // Discarding here keeps these projectiles out of the next call's count.
        shot.forEach(Entity::discard);
        return shot;
    }

    @AfterEach
    void restore() {
        PLAYER.getInventory().setItem(9, ItemStack.EMPTY);
        PLAYER.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        PLAYER.setGameMode(GameType.SURVIVAL);
        PLAYER.moveTo(HOME);
        LEVEL.removeBlock(GROUND, false);
    }

    @Test
    void eachAmmoFiresItsProjectileAndUsesOneAmmoAndOneDurability() {
        Map<Item, Class<?>> projectiles = Map.of(Items.IRON_NUGGET, SlingshotProjectile.class, Items.GOLD_NUGGET, SlingshotProjectile.class,
                Items.STONE_BUTTON, SlingshotProjectile.class, Items.EGG, SlingshotEgg.class, Items.SNOWBALL, SlingshotSnowball.class,
                Items.FIRE_CHARGE, SmallFireball.class, Items.SLIME_BALL, SlingshotSlimeBall.class, Items.MAGMA_CREAM, SlingshotSlimeBall.class,
                MultiverseItems.MOSS_BALL.get(), MossBall.class);
        int shots = 0;
        for (var entry : projectiles.entrySet()) {
            // Each ammo stack holds two, so one shot must leave exactly one.
            ItemStack ammo = new ItemStack(entry.getKey(), 2);
            PLAYER.getInventory().setItem(9, ammo);
            List<Projectile> shot = shoot(20);
            String name = entry.getKey().toString();
            assertEquals(1, shot.size(), name);
            assertInstanceOf(entry.getValue(), shot.get(0), name);
            assertTrue(shot.get(0).getDeltaMovement().length() > 0.5);
            assertEquals(1, ammo.getCount(), name);
            // The same slingshot fires every ammo in the loop, so the pre-increment expects wear
            // of 1 after the first shot, 2 after the second, and so on.
            assertEquals(++shots, slingshot.getDamageValue());
        }
    }

    @Test
    void drawAmmoAndInfinityRules() {
        // No ammo: no draw in survival.
        assertFalse(slingshot.use(LEVEL, PLAYER, InteractionHand.MAIN_HAND).getResult().consumesAction());
        // A draw of one tick is too weak to shoot and uses nothing.
        ItemStack ammo = new ItemStack(Items.IRON_NUGGET, 2);
        PLAYER.getInventory().setItem(9, ammo);
        // shoot(1) releases after a single tick.
        assertTrue(shoot(1).isEmpty());
        assertEquals(2, ammo.getCount());
        // Infinity keeps moss balls but not other ammo.
        EnchantmentHelper.setEnchantments(Map.of(Enchantments.INFINITY_ARROWS, 1), slingshot);
        ItemStack moss = new ItemStack(MultiverseItems.MOSS_BALL.get(), 2);
        PLAYER.getInventory().setItem(9, moss);
        shoot(20);
        assertEquals(2, moss.getCount());
        // ammo is reassigned inside the call, so the next check reads the snowball stack and not
        // the earlier nuggets.
        PLAYER.getInventory().setItem(9, ammo = new ItemStack(Items.SNOWBALL, 2));
        shoot(20);
        assertEquals(1, ammo.getCount());
        // In creative: a moss ball with no ammo, and no wear.
        PLAYER.getInventory().setItem(9, ItemStack.EMPTY);
        PLAYER.setGameMode(GameType.CREATIVE);
        // The wear is recorded before the creative shot so the check below can show that the shot
        // added none.
        int damage = slingshot.getDamageValue();
        assertInstanceOf(MossBall.class, shoot(20).get(0));
        assertEquals(damage, slingshot.getDamageValue());
    }
}
