/*
 * Applies the mod's effects to the fixture player and ticks it directly, checking fire spread by
 * touch, unharmed falls and gradual feeding, and that foods grant these effects. The player, its
 * level, its home position and a ground block at 3000, 99, 40 are captured once. Tests stand the
 * player above that block with TestServer.putAbove. After each test, restore clears the effects,
 * fire, held item, the block and the chickens, and resets health and food.
 */
package com.quadanix.multiverse.world.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.world.item.MultiverseItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The mod's effects act while their bearer ticks; the foods that give them.
 */
class MultiverseMobEffectsTest {
    private static final ServerPlayer PLAYER = TestServer.get().getPlayerList().getPlayers().get(0);
    private static final ServerLevel LEVEL = PLAYER.serverLevel();
    private static final Vec3 HOME = PLAYER.position();
    private static final BlockPos GROUND = new BlockPos(3000, 99, 40);

    /**
     * Spawns a chicken at the centre of the block above GROUND, where the player is also put, so
     * the two overlap and touch.
     */
    private static Chicken chicken() {
        Chicken chicken = EntityType.CHICKEN.create(LEVEL);
        chicken.moveTo(3000.5, 100, 40.5);
        LEVEL.addFreshEntity(chicken);
        return chicken;
    }

    /** The player eats the food from its main hand over the 32 ticks it takes and is left holding what remains. */
    private static ItemStack eat(ItemStack food) {
        TestServer.putAbove(PLAYER, GROUND, 0);
        PLAYER.setItemInHand(InteractionHand.MAIN_HAND, food);
        // The use must start eating; otherwise the 32 ticks below would pass with the food
        // untouched.
        assertTrue(food.use(LEVEL, PLAYER, InteractionHand.MAIN_HAND).getResult().consumesAction());
        for (int i = 0; i < 32; i++) PLAYER.tick();
        return PLAYER.getMainHandItem();
    }

    @AfterEach
    void restore() {
        PLAYER.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        LEVEL.removeBlock(GROUND, false);
        PLAYER.removeAllEffects();
        PLAYER.clearFire();
        PLAYER.setHealth(PLAYER.getMaxHealth());
        PLAYER.getFoodData().setFoodLevel(20);
        PLAYER.moveTo(HOME);
        // Chickens are cleared from a 20-block box around GROUND.
        LEVEL.getEntitiesOfClass(Chicken.class, new AABB(2990, 90, 30, 3010, 110, 50)).forEach(Chicken::discard);
    }

    @Test
    void burningTouchFromTheStewBurnsWhatTheBearerTouches() {
        Chicken touching = chicken();
        float health = touching.getHealth();
        // Food level is lowered to 10 because a player at full hunger cannot start eating ordinary
        // food.
        PLAYER.getFoodData().setFoodLevel(10);
        assertEquals(Items.BOWL, eat(new ItemStack(MultiverseItems.SPICY_LIZARD_STEW.get())).getItem());
        assertTrue(PLAYER.hasEffect(MultiverseMobEffects.BURNING_TOUCH.get()));
        assertTrue(PLAYER.isOnFire());
        // With invulnerableTime reset and health at 10, any fire damage on the next tick would
        // show as lost health.
        PLAYER.invulnerableTime = 0;
        PLAYER.setHealth(10);
        PLAYER.tick();
        assertTrue(touching.isOnFire());
        // One tick set the touched chicken on fire and took exactly 1 health from it.
        assertEquals(health - 1, touching.getHealth());
        // Burning touch counts as fire resistance: the bearer's own fire does not hurt it.
        assertEquals(10, PLAYER.getHealth());
    }

    @Test
    void safeFallLandsAFallOfTenBlocksUnhurt() {
        float health = PLAYER.getHealth();
        TestServer.putAbove(PLAYER, GROUND, 10);
        // 70 ticks of safe fall outlast the 20 ticks the test allows for a ten-block fall to land.
        PLAYER.addEffect(new MobEffectInstance(MultiverseMobEffects.SAFE_FALL.get(), 70));
        for (int i = 0; i < 20; i++) PLAYER.tick();
        assertTrue(PLAYER.onGround());
        assertEquals(health, PLAYER.getHealth());
    }

    @Test
    void mushroomPlatterGivesWellFedThatFeedsUpTo18() {
        // Hunger at 5 leaves room to eat.
        PLAYER.getFoodData().setFoodLevel(5);
        assertEquals(Items.BOWL, eat(new ItemStack(MultiverseItems.MUSHROOM_PLATTER.get())).getItem());
        assertEquals(15, PLAYER.getFoodData().getFoodLevel());
        PLAYER.tick();
        assertEquals(16, PLAYER.getFoodData().getFoodLevel());
        // Five more ticks raise it by only 2, from 16 to 18, so the feeding stops at 18 rather
        // than reaching 21.
        for (int i = 0; i < 5; i++) PLAYER.tick();
        assertEquals(18, PLAYER.getFoodData().getFoodLevel());
    }
}
