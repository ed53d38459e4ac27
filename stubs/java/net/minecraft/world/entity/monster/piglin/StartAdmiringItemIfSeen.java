// Stand-in for Minecraft's StartAdmiringItemIfSeen: a mob that sees a wanted item on the ground starts admiring, for the ticks given.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.BehaviorControl;
import net.minecraft.world.entity.ai.behavior.OneShot;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class StartAdmiringItemIfSeen {
    public static BehaviorControl<LivingEntity> create(int admireDuration) {
        return new OneShot<>() {
            @Override public boolean trigger(ServerLevel level, LivingEntity entity, long time) {
                // Unlike Minecraft, this skips the loved-item check and the admiring-disabled
                // memories.
                if (!entity.getBrain().hasMemoryValue(MemoryModuleType.NEAREST_VISIBLE_WANTED_ITEM) || entity.getBrain().hasMemoryValue(MemoryModuleType.ADMIRING_ITEM)) return false;
                entity.getBrain().setMemoryWithExpiry(MemoryModuleType.ADMIRING_ITEM, true, admireDuration);
                return true;
            }
        };
    }
}
