// Stand-in for Minecraft's GoToWantedItem: sets the walk target to the wanted item on the ground when it is within the distance given.
package net.minecraft.world.entity.ai.behavior;

import java.util.Optional;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.minecraft.world.entity.item.ItemEntity;

public class GoToWantedItem {
    public static <E extends LivingEntity> BehaviorControl<E> create(float speedModifier, boolean hasTarget, int maxDistToWalk) {
        return new OneShot<>() {
            @Override public boolean trigger(ServerLevel level, E entity, long time) {
                Optional<ItemEntity> item = entity.getBrain().getMemory(MemoryModuleType.NEAREST_VISIBLE_WANTED_ITEM);
                // hasTarget is ignored and an existing walk target always blocks, while the game's
                // version replaces it when hasTarget is true.
                if (item.isEmpty() || entity.getBrain().hasMemoryValue(MemoryModuleType.WALK_TARGET) || !item.get().closerThan(entity, maxDistToWalk)) return false;
                entity.getBrain().setMemory(MemoryModuleType.WALK_TARGET, new WalkTarget(item.get().position(), speedModifier, 0));
                return true;
            }
        };
    }
}
