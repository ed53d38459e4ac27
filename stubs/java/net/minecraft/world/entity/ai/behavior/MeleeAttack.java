// Stand-in for Minecraft's MeleeAttack: hits the attack target within reach, then waits the cooldown.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class MeleeAttack {
    public static OneShot<Mob> create(int cooldown) {
        return new OneShot<>() {
            private long next;
            @Override public boolean trigger(ServerLevel level, Mob mob, long time) {
                LivingEntity target = mob.getBrain().getMemory(MemoryModuleType.ATTACK_TARGET).orElse(null);
                if (target == null || time < next || mob.distanceToSqr(target) > Math.pow(mob.getBbWidth() * 2.0F + target.getBbWidth(), 2)) return false;
                mob.doHurtTarget(target);
                // Here the cooldown is a field, while the game stores an expiring cooling-down
                // memory instead.
                next = time + cooldown;
                return true;
            }
        };
    }
}
