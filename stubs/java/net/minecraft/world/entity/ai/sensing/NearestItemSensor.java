// Stand-in for Minecraft's NearestItemSensor: remembers the nearest item on the ground within 32 blocks that the mob wants to pick up.
package net.minecraft.world.entity.ai.sensing;

import java.util.Comparator;
import java.util.Set;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.item.ItemEntity;

public class NearestItemSensor extends Sensor<Mob> {
    @Override
    protected void doTick(ServerLevel level, Mob mob) {
        // No line-of-sight check here, unlike Minecraft's.
        mob.getBrain().setMemory(MemoryModuleType.NEAREST_VISIBLE_WANTED_ITEM, level.getEntitiesOfClass(ItemEntity.class, mob.getBoundingBox().inflate(32.0D, 16.0D, 32.0D),
                item -> mob.wantsToPickUp(item.getItem()) && item.closerThan(mob, 32.0D)).stream().min(Comparator.comparingDouble(mob::distanceToSqr)));
    }
    @Override public Set<MemoryModuleType<?>> requires() { return Set.of(MemoryModuleType.NEAREST_VISIBLE_WANTED_ITEM); }
}
