// Stand-in for Minecraft's BehaviorUtils: the memory and distance helpers the mod calls.
package net.minecraft.world.entity.ai.behavior;

import java.util.Optional;
import java.util.UUID;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class BehaviorUtils {
    public static Optional<LivingEntity> getLivingEntityFromUUIDMemory(LivingEntity entity, MemoryModuleType<UUID> memory) {
        return entity.getBrain().getMemory(memory).map(uuid -> entity.level() instanceof ServerLevel level ? level.getEntity(uuid) : null).map(e -> e instanceof LivingEntity l ? l : null);
    }
    public static boolean isOtherTargetMuchFurtherAwayThanCurrentAttackTarget(LivingEntity entity, LivingEntity other, double buffer) {
        Optional<LivingEntity> current = entity.getBrain().getMemory(MemoryModuleType.ATTACK_TARGET);
        if (current.isEmpty()) return false;
        double d = entity.distanceToSqr(current.get().position()), o = entity.distanceToSqr(other.position());
        return o > d + buffer * buffer;
    }
    public static LivingEntity getNearestTarget(LivingEntity entity, Optional<LivingEntity> current, LivingEntity other) {
        return current.isEmpty() ? other : getTargetNearestMe(entity, current.get(), other);
    }
    public static LivingEntity getTargetNearestMe(LivingEntity entity, LivingEntity a, LivingEntity b) {
        return entity.distanceToSqr(a.position()) < entity.distanceToSqr(b.position()) ? a : b;
    }
}
