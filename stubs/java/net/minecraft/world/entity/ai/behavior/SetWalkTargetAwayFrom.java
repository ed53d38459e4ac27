// Stand-in for Minecraft's SetWalkTargetAwayFrom: sets a walk target the given distance away from the remembered entity.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.WalkTarget;

public class SetWalkTargetAwayFrom {
    public static BehaviorControl<PathfinderMob> entity(MemoryModuleType<? extends Entity> memory, float speedModifier, int desiredDistance, boolean hasTarget) {
        return new OneShot<>() {
            @Override public boolean trigger(ServerLevel level, PathfinderMob mob, long time) {
                Entity from = mob.getBrain().getMemory(memory).orElse(null);
                // No distance check here, while the game's version only flees within
                // desiredDistance, to a random land position.
                if (from == null) return false;
                mob.getBrain().setMemory(MemoryModuleType.WALK_TARGET, new WalkTarget(mob.position().add(mob.position().subtract(from.position()).normalize().scale(desiredDistance)), speedModifier, 0));
                return true;
            }
        };
    }
}
