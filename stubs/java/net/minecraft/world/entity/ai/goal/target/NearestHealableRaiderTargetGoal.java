// Stand-in for Minecraft's NearestHealableRaiderTargetGoal: a shell.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.raid.Raider;

public class NearestHealableRaiderTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
    /**
     * Minecraft's also requires an active raid and cooldown; not here.
     */
    public NearestHealableRaiderTargetGoal(Raider raider, Class<T> targetType, boolean mustSee, @Nullable Predicate<LivingEntity> selector) { super(raider, targetType, 500, mustSee, false, selector); }
}
