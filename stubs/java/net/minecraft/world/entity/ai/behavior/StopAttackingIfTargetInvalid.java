// Stand-in for Minecraft's StopAttackingIfTargetInvalid: a shell behaviour (no AI logic).
package net.minecraft.world.entity.ai.behavior;

import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class StopAttackingIfTargetInvalid {
    public static <E extends Mob> BehaviorControl<E> create(Predicate<LivingEntity> stopWhen) { return OneShot.none(); }
}
