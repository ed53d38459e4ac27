/*
 * Checks the shroomer and shroomer guard brains in the tangled dimension by ticking mobs directly
 * and reading their activities and memories. The spawn helper puts each mob on stone at its own x
 * near z 5000.5, sets its baby flag through a save-data tag, adds it to the level and records it
 * in added, which the after-each hook discards. Mobs stand one to four blocks apart so their
 * sensors find each other within a few ticks. The wanted-item test borrows the first server
 * player, moving it into the tangled level and back.
 */
package com.quadanix.multiverse.world.entity.tangled.shroomer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.quadanix.multiverse.world.entity.ai.memory.MultiverseMemoryModuleTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Shroomer guards fight enemies and the ones that hurt them (babies flee instead); shroomers sense
 * their kin and the players holding what they want, admire and take wanted items, and stop
 * admiring what is out of reach.
 */
class ShroomerBrainsTest {
    private static final ServerLevel LEVEL = TestServer.get().getLevel(com.quadanix.multiverse.world.level.dimension.MultiverseDimensions.TANGLED);
    /**
     * Every entity a test spawns or adds is kept here so cleanup removes it even when an assertion
     * fails midway.
     */
    private final List<Entity> added = new ArrayList<>();

    private <T extends LivingEntity> T spawn(EntityType<T> type, double x, boolean baby) {
        T entity = type.create(LEVEL);
        entity.moveTo(x, 100, 5000.5);
        LEVEL.setBlockAndUpdate(entity.blockPosition().below(), Blocks.STONE.defaultBlockState());
        // The baby flag goes through readAdditionalSaveData under the IsBaby key before the mob is
        // added, so it is a baby from its first tick.
        CompoundTag tag = new CompoundTag();
        tag.putBoolean("IsBaby", baby);
        entity.readAdditionalSaveData(tag);
        LEVEL.addFreshEntity(entity);
        added.add(entity);
        return entity;
    }

    @AfterEach
    void cleanUp() {
        added.forEach(Entity::discard);
    }

    @Test
    void guardsFightNearbyEnemiesWhileHurtBabiesFlee() {
        ShroomerGuard guard = spawn(MultiverseEntityTypes.SHROOMER_GUARD.get(), 5100.5, false);
        Witch witch = spawn(EntityType.WITCH, 5101.5, false);
        // Three ticks give the guard time to sense the witch a block away, switch to fighting and
        // land a hit.
        for (int i = 0; i < 3; i++) guard.tick();
        assertTrue(guard.getBrain().isActive(Activity.FIGHT));
        assertTrue(guard.isAggressive());
        assertTrue(witch.getHealth() < witch.getMaxHealth());

        // A baby guard hurt by the witch must avoid rather than fight: after two ticks it has
        // somewhere to walk and no attack target.
        ShroomerGuard baby = spawn(MultiverseEntityTypes.SHROOMER_GUARD.get(), 5102.5, true);
        baby.hurt(LEVEL.damageSources().mobAttack(witch), 1);
        baby.tick();
        baby.tick();
        assertTrue(baby.getBrain().isActive(Activity.AVOID));
        assertTrue(baby.getBrain().hasMemoryValue(MemoryModuleType.WALK_TARGET));
        assertFalse(baby.getBrain().hasMemoryValue(MemoryModuleType.ATTACK_TARGET));
    }

    @Test
    void shroomersSenseTheirKinAndStopAdmiringWhenNothingIsInReach() {
        // Shroomer at 5120.5, an adult two blocks east, a baby three east and a guard four east;
        // the sensed lists must hold only the adult and the guard and the visible adult count must
        // be 1, so the baby counts as neither.
        Shroomer shroomer = spawn(MultiverseEntityTypes.SHROOMER.get(), 5120.5, false), adult = spawn(MultiverseEntityTypes.SHROOMER.get(), 5122.5, false);
        spawn(MultiverseEntityTypes.SHROOMER.get(), 5123.5, true);
        ShroomerGuard guard = spawn(MultiverseEntityTypes.SHROOMER_GUARD.get(), 5124.5, false);
        // ADMIRING_ITEM is set with nothing wanted in reach, so one tick must clear it.
        shroomer.getBrain().setMemory(MemoryModuleType.ADMIRING_ITEM, true);
        shroomer.tick();
        assertEquals(List.of(adult), shroomer.getBrain().getMemory(MultiverseMemoryModuleTypes.NEARBY_ADULT_SHROOMERS.get()).orElseThrow());
        assertEquals(List.of(guard), shroomer.getBrain().getMemory(MultiverseMemoryModuleTypes.NEARBY_SHROOMER_GUARDS.get()).orElseThrow());
        assertEquals(1, shroomer.getBrain().getMemory(MultiverseMemoryModuleTypes.VISIBLE_ADULT_SHROOMER_COUNT.get()).orElseThrow());
        assertFalse(shroomer.getBrain().hasMemoryValue(MemoryModuleType.ADMIRING_ITEM));
    }

    @Test
    void aShroomerAdmiresTheWantedItemItSeesWalksToItAndTakesItIntoItsOffHand() {
        Shroomer shroomer = spawn(MultiverseEntityTypes.SHROOMER.get(), 5140.5, false);
        // Two berries four blocks east serve as the item to be seen; one is expected to be taken,
        // leaving 1.
        ItemEntity berries = new ItemEntity(LEVEL, 5144.5, 100, 5000.5, new ItemStack(Items.GLOW_BERRIES, 2));
        LEVEL.addFreshEntity(berries);
        added.add(berries);
        ServerPlayer player = TestServer.get().getPlayerList().getPlayers().get(0);
        ServerLevel home = player.serverLevel();
        Vec3 at = player.position();
        // The player is teleported into the tangled level two blocks west of the shroomer, holding
        // cooked beef, which the shroomer is expected to sense as a wanted item.
        player.teleportTo(LEVEL, 5138.5, 100, 5000.5, 0, 0);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.COOKED_BEEF));
        try {
            shroomer.tick();
            // After one tick the brain remembers the player and the berries as nearest wanted, and
            // is admiring.
            assertSame(player, shroomer.getBrain().getMemory(MemoryModuleType.NEAREST_PLAYER_HOLDING_WANTED_ITEM).orElseThrow());
            assertSame(berries, shroomer.getBrain().getMemory(MemoryModuleType.NEAREST_VISIBLE_WANTED_ITEM).orElseThrow());
            assertTrue(shroomer.getBrain().hasMemoryValue(MemoryModuleType.ADMIRING_ITEM));
            // The second tick switches to the admire activity and sets a walk target.
            shroomer.tick();
            assertTrue(shroomer.getBrain().isActive(Activity.ADMIRE_ITEM));
            assertTrue(shroomer.getBrain().hasMemoryValue(MemoryModuleType.WALK_TARGET));
            // Within a block of the berries (the stand-in's navigation does not walk), it takes one into its off hand.
            berries.moveTo(5141, 100, 5000.5);
            shroomer.tick();
            // Stacks are compared through toString because ItemStack has no value equality; the
            // off hand must hold exactly one glow berry.
            assertEquals(new ItemStack(Items.GLOW_BERRIES).toString(), shroomer.getOffhandItem().toString());
            assertEquals(1, berries.getItem().getCount());
            assertTrue(shroomer.getBrain().hasMemoryValue(MemoryModuleType.ADMIRING_ITEM));
        } finally {
            player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
            // The player goes back to its original level and position, with its hand emptied just
            // before.
            player.teleportTo(home, at.x, at.y, at.z, 0, 0);
        }
    }
}
