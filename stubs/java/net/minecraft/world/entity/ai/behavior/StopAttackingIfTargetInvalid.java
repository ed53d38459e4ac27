// Stand-in for Minecraft's StopAttackingIfTargetInvalid: forgets a dead, unattackable or rejected attack target.
package net.minecraft.world.entity.ai.behavior;

import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class StopAttackingIfTargetInvalid {
    public static <E extends Mob> BehaviorControl<E> create(Predicate<LivingEntity> stopWhen) {
        return new OneShot<>() {
            @Override public boolean trigger(ServerLevel level, E mob, long time) {
                Optional<LivingEntity> target = mob.getBrain().getMemory(MemoryModuleType.ATTACK_TARGET);
                // Unlike the game's version, a target on another level or long unreachable is kept
                // here.
                if (target.isEmpty() || mob.canAttack(target.get()) && !stopWhen.test(target.get())) return false;
                mob.getBrain().eraseMemory(MemoryModuleType.ATTACK_TARGET);
                return true;
            }
        };
    }
}
