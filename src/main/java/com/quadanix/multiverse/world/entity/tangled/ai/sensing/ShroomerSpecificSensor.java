/*
 * Derives Shroomer-specific memories on each sensor tick from two entity lists that other sensors
 * have already stored in the brain. doTick first walks the visible-entity memory to collect adult
 * Shroomers and to find the first non-spectator player holding a Shroomer bartering item. It then
 * walks the nearby-entity memory to collect adult Shroomers and ShroomerGuards. Finally it writes
 * these results, and the count of visible adults, back into the same brain.
 */
package com.quadanix.multiverse.world.entity.tangled.ai.sensing;

import com.quadanix.multiverse.world.entity.ai.memory.MultiverseMemoryModuleTypes;
import com.quadanix.multiverse.world.entity.tangled.shroomer.Shroomer;
import com.quadanix.multiverse.world.entity.tangled.shroomer.ShroomerGuard;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.NearestVisibleLivingEntities;
import net.minecraft.world.entity.ai.sensing.Sensor;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.entity.player.Player;

public class ShroomerSpecificSensor extends Sensor<LivingEntity> {

    /**
     * Lists the memory types this sensor reads or writes, so that a brain using the sensor
     * registers them.
     */
    public Set<MemoryModuleType<?>> requires() {
        return ImmutableSet.of(
                MemoryModuleType.NEAREST_VISIBLE_LIVING_ENTITIES,
                MemoryModuleType.NEAREST_LIVING_ENTITIES,
                MemoryModuleType.NEAREST_PLAYER_HOLDING_WANTED_ITEM,
                MultiverseMemoryModuleTypes.NEAREST_VISIBLE_ADULT_SHROOMERS.get(),
                MultiverseMemoryModuleTypes.NEARBY_ADULT_SHROOMERS.get(),
                MultiverseMemoryModuleTypes.NEARBY_SHROOMER_GUARDS.get(),
                MultiverseMemoryModuleTypes.VISIBLE_ADULT_SHROOMER_COUNT.get(), MemoryModuleType.HOME
        );
    }

    protected void doTick(ServerLevel serverLevel, LivingEntity entity) {
        Brain<?> brain = entity.getBrain();
        Optional<Shroomer> nearestVisibleBabyShroomer = Optional.empty();
        Optional<LivingEntity> nearestVisibleZombified = Optional.empty();
        Optional<Player> nearestPlayer = Optional.empty();
        Optional<Player> nearestPlayerHoldingWantedItem = Optional.empty();
        int visibleShroomerCount = 0;
        List<Shroomer> visibleAdultShroomers = Lists.newArrayList();
        List<Shroomer> nearbyAdultShroomers = Lists.newArrayList();
        List<ShroomerGuard> nearbyShroomerGuards = Lists.newArrayList();

        // When no visible-entity memory is stored, an empty set is used instead, so the visible
        // lists stay empty and the count written at the end is 0.
        NearestVisibleLivingEntities nearestvisiblelivingentities = brain.getMemory(MemoryModuleType.NEAREST_VISIBLE_LIVING_ENTITIES).orElse(NearestVisibleLivingEntities.empty());
        for (LivingEntity livingentity : nearestvisiblelivingentities.findAll(o -> true)) {
            if (livingentity instanceof Shroomer shroomer) {
                // Shroomers are sorted by age: only the first baby in iteration order is kept,
                // while every adult goes into the visible list.
                if (shroomer.isBaby() && nearestVisibleBabyShroomer.isEmpty()) {
                    nearestVisibleBabyShroomer = Optional.of(shroomer);
                } else if (!shroomer.isBaby()) {
                    visibleAdultShroomers.add(shroomer);
                }
            } else if (livingentity instanceof Player player) {
                if (nearestPlayer.isEmpty() && !PiglinAi.isWearingGold(player) && entity.canAttack(livingentity)) {
                    nearestPlayer = Optional.of(player);
                }

                // Only the first matching player in iteration order is kept, and spectators are
                // skipped; isHolding tests the player's held items against the Shroomer bartering
                // tag.
                if (nearestPlayerHoldingWantedItem.isEmpty() && !player.isSpectator() && player.isHolding(stack -> stack.is(MultiverseItems.Tags.SHROOMER_BARTERING_ITEMS))) {
                    nearestPlayerHoldingWantedItem = Optional.of(player);
                }
            } else if (nearestVisibleZombified.isEmpty() && PiglinAi.isZombified(livingentity.getType())) {
                nearestVisibleZombified = Optional.of(livingentity);
            }
        }
        // The second pass reads the plain nearby-entity memory, falling back to an empty list when
        // it is absent, and fills the nearby adult and guard lists without any visibility check.
        List<LivingEntity> nearestLivingEntities = brain.getMemory(MemoryModuleType.NEAREST_LIVING_ENTITIES).orElse(ImmutableList.of());

        for (LivingEntity livingentity : nearestLivingEntities) {
            if (livingentity instanceof Shroomer shroomer) {
                if (shroomer.isAdult()) {
                    nearbyAdultShroomers.add(shroomer);
                }
            } else if (livingentity instanceof ShroomerGuard shroomerGuard) {
                nearbyShroomerGuards.add(shroomerGuard);
            }
        }

        // The Optional is passed as is, so when no player matched, the memory is cleared instead
        // of keeping a player from an earlier tick.
        brain.setMemory(MemoryModuleType.NEAREST_PLAYER_HOLDING_WANTED_ITEM, nearestPlayerHoldingWantedItem);
        brain.setMemory(MultiverseMemoryModuleTypes.NEARBY_ADULT_SHROOMERS.get(), nearbyAdultShroomers);
        brain.setMemory(MultiverseMemoryModuleTypes.NEARBY_SHROOMER_GUARDS.get(), nearbyShroomerGuards);
        brain.setMemory(MultiverseMemoryModuleTypes.NEAREST_VISIBLE_ADULT_SHROOMERS.get(), visibleAdultShroomers);
        // The count is the size of the visible adult list; for example, three adult Shroomers in
        // view store 3.
        brain.setMemory(MultiverseMemoryModuleTypes.VISIBLE_ADULT_SHROOMER_COUNT.get(), visibleAdultShroomers.size());
    }
}
