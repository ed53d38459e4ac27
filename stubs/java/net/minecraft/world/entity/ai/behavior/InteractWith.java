// Stand-in for Minecraft's InteractWith: a shell behaviour (no AI logic).
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class InteractWith {
    public static <T extends LivingEntity> BehaviorControl<LivingEntity> of(EntityType<? extends T> type, int distance, MemoryModuleType<T> memory, float speedModifier, int stopDistance) { return OneShot.none(); }
}
