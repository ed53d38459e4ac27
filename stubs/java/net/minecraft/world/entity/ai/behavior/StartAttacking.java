// Stand-in for Minecraft's StartAttacking: remembers the target the finder picks as the attack target.
package net.minecraft.world.entity.ai.behavior;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class StartAttacking {
    public static <E extends Mob> BehaviorControl<E> create(Predicate<E> canAttack, Function<E, Optional<? extends LivingEntity>> targetFinder) {
        return new OneShot<>() {
            @Override public boolean trigger(ServerLevel level, E mob, long time) {
                if (mob.getBrain().hasMemoryValue(MemoryModuleType.ATTACK_TARGET) || !canAttack.test(mob)) return false;
                Optional<? extends LivingEntity> target = targetFinder.apply(mob).filter(mob::canAttack);
                target.ifPresent(t -> { mob.getBrain().setMemory(MemoryModuleType.ATTACK_TARGET, t); mob.getBrain().eraseMemory(MemoryModuleType.CANT_REACH_WALK_TARGET_SINCE); });
                return target.isPresent();
            }
        };
    }
}
