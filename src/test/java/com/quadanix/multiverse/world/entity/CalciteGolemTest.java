/*
 * Spawns calcite golems in the overworld at z 4100.5 and drives them through direct calls.
 * playerTouch and tick test the launch and its cooldown. interact, through use, fits, opens and
 * removes a chest, and save, load and death show what the chest holds. use sets the held item and
 * sneaking before interacting and clears sneaking after, so each call stands on its own. Each test
 * discards its golem and clears the items and blocks it made.
 */
package com.quadanix.multiverse.world.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.world.effect.MultiverseMobEffects;
import com.quadanix.multiverse.world.item.MultiverseItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/**
 * The calcite golem launches players who touch it and carries a chest for them.
 */
class CalciteGolemTest {
    private static final ServerPlayer PLAYER = TestServer.get().getPlayerList().getPlayers().get(0);
    private static final ServerLevel LEVEL = TestServer.get().overworld();

    /**
     * Creates a golem at the given x, y 100, z 4100.5 and adds it to the overworld.
     */
    private static CalciteGolem golem(double x) {
        CalciteGolem golem = MultiverseEntityTypes.CALCITE_GOLEM.get().create(LEVEL);
        golem.moveTo(x, 100, 4100.5);
        LEVEL.addFreshEntity(golem);
        return golem;
    }

    private static InteractionResult use(CalciteGolem golem, ItemStack held, boolean sneaking) {
        PLAYER.setItemInHand(InteractionHand.MAIN_HAND, held);
        PLAYER.setShiftKeyDown(sneaking);
        InteractionResult result = golem.interact(PLAYER, InteractionHand.MAIN_HAND);
        // Sneaking is cleared right away so later touches and ticks do not see a sneaking player.
        PLAYER.setShiftKeyDown(false);
        return result;
    }

    @Test
    void touchLaunchesThePlayerOncePerCooldown() {
        // A stone block under the golem's spawn gives it ground to stand on.
        LEVEL.setBlockAndUpdate(new BlockPos(4000, 99, 4100), Blocks.STONE.defaultBlockState());
        CalciteGolem golem = golem(4000.5);
        try {
            PLAYER.setDeltaMovement(0.2, 0, 0);
            golem.playerTouch(PLAYER);
            // The launch keeps the player's 0.2 horizontal speed and sets the vertical speed to 1,
            // and the player gets 40 ticks of safe fall.
            assertEquals(new Vec3(0.2, 1, 0), PLAYER.getDeltaMovement());
            assertEquals(40, PLAYER.getEffect(MultiverseMobEffects.SAFE_FALL.get()).getDuration());
            assertEquals(33, golem.throwAnimationTicks());
            PLAYER.setDeltaMovement(Vec3.ZERO);
            // After 59 ticks a second touch still does nothing, and one more tick makes it launch
            // again: the cooldown lasts 60 ticks from the first throw.
            for (int i = 0; i < 59; i++) golem.tick();
            golem.playerTouch(PLAYER);
            assertEquals(Vec3.ZERO, PLAYER.getDeltaMovement());
            golem.tick();
            golem.playerTouch(PLAYER);
            assertEquals(1, PLAYER.getDeltaMovement().y);
        } finally {
            PLAYER.removeEffect(MultiverseMobEffects.SAFE_FALL.get());
            PLAYER.setDeltaMovement(Vec3.ZERO);
            golem.discard();
            LEVEL.removeBlock(new BlockPos(4000, 99, 4100), false);
        }
    }

    @Test
    void aChestTurnsTheGolemIntoAMuleThatOpensSavesAndSpills() {
        CalciteGolem golem = golem(4010.5), copy = MultiverseEntityTypes.CALCITE_GOLEM.get().create(LEVEL);
        try {
            // A bag of holding is not taken; the golem answers PASS.
            assertEquals(InteractionResult.PASS, use(golem, new ItemStack(MultiverseItems.BAG_OF_HOLDING.get()), false));
            ItemStack chests = new ItemStack(Items.CHEST, 2);
            // Fitting the chest uses one of the two, leaving 1 in the stack.
            assertTrue(use(golem, chests, false).consumesAction());
            assertTrue(golem.hasChest());
            assertEquals(1, chests.getCount());
            // With a chest the golem stands still and throws nobody.
            golem.playerTouch(PLAYER);
            assertEquals(0, golem.throwCoolDownTicks());
            assertFalse(golem.isPushable());

            // With a chest fitted, the same use opens a chest menu instead of fitting another one;
            // slot 26 belongs to the golem, so the golem's own container backs the menu.
            use(golem, chests, false);
            assertTrue(PLAYER.containerMenu instanceof ChestMenu menu && menu.getSlot(26).container == golem);
            PLAYER.closeContainer();

            golem.setItem(0, new ItemStack(Items.IRON_NUGGET, 3));
            // Saving and loading into a fresh golem keeps both the chest and the 3 nuggets in slot
            // 0.
            copy.load(golem.saveWithoutId(new CompoundTag()));
            assertTrue(copy.hasChest());
            assertEquals(3, copy.getItem(0).getCount());

            // Sneaking with an empty hand takes the chest back into the player's hand and drops
            // its contents as one item entity.
            assertTrue(use(golem, ItemStack.EMPTY, true).consumesAction());
            assertFalse(golem.hasChest());
            assertTrue(PLAYER.getMainHandItem().is(Items.CHEST));
            List<ItemEntity> spilled = LEVEL.getEntitiesOfClass(ItemEntity.class, new AABB(4009, 98, 4099, 4012, 102, 4102));
            assertEquals(1, spilled.size());
            assertTrue(spilled.get(0).getItem().is(Items.IRON_NUGGET));
            spilled.forEach(ItemEntity::discard);

            // Death drops what the chest holds, but not the chest.
            copy.moveTo(4020.5, 100, 4100.5);
            // 1000 generic damage kills the copy, and the box around x 4020.5 then holds a single
            // stack of the 3 nuggets and no chest.
            copy.hurt(LEVEL.damageSources().generic(), 1000);
            List<ItemEntity> dropped = LEVEL.getEntitiesOfClass(ItemEntity.class, new AABB(4019, 98, 4099, 4022, 102, 4102));
            assertEquals(1, dropped.size());
            assertEquals(3, dropped.get(0).getItem().getCount());
            dropped.forEach(ItemEntity::discard);
        } finally {
            // Clears the chest left in the player's hand by the sneaking use.
            PLAYER.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
            golem.discard();
        }
    }
}
