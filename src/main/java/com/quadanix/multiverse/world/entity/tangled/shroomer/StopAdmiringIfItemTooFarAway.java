/*
 * Behavior that ends a shroomer's item admiring by erasing ADMIRING_ITEM. It can start only while
 * that memory is set, the offhand is empty, and the nearest visible wanted item is absent or not
 * within maxDistanceToItem.
 */
package com.quadanix.multiverse.world.entity.tangled.shroomer;

import com.google.common.collect.ImmutableMap;

import java.util.Optional;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.item.ItemEntity;

public class StopAdmiringIfItemTooFarAway<E extends Shroomer> extends Behavior<E> {
    private final int maxDistanceToItem;

    public StopAdmiringIfItemTooFarAway(int maxDistanceToItem) {
        // The wanted-item memory only has to be registered, so an empty value still lets the
        // behavior start.
        super(ImmutableMap.of(MemoryModuleType.ADMIRING_ITEM, MemoryStatus.VALUE_PRESENT, MemoryModuleType.NEAREST_VISIBLE_WANTED_ITEM, MemoryStatus.REGISTERED));
        this.maxDistanceToItem = maxDistanceToItem;
    }

    @Override
    protected boolean checkExtraStartConditions(ServerLevel level, E shroomer) {
        // A held offhand item keeps the admiring state.
        if (!shroomer.getOffhandItem().isEmpty()) {
            return false;
        } else {
            Optional<ItemEntity> wantedItem = shroomer.getBrain().getMemory(MemoryModuleType.NEAREST_VISIBLE_WANTED_ITEM);
            return wantedItem.map((itemEntity) -> {
                // closerThan is strict, so with a limit of 9 an item at 9 or 10 blocks ends the
                // admiring. No item at all ends it too, through orElse(true).
                return !itemEntity.closerThan(shroomer, this.maxDistanceToItem);
            }).orElse(true);
        }
    }

    @Override
    protected void start(ServerLevel level, E shroomer, long gameTime) {
        shroomer.getBrain().eraseMemory(MemoryModuleType.ADMIRING_ITEM);
    }
}
