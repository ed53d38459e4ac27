// Stand-in for Minecraft's NearestAttackableTargetGoal: targets the nearest entity of a class within follow range that the selector accepts.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    @Nullable private final Predicate<LivingEntity> selector;
    @Nullable protected LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { this(mob, targetType, 10, mustSee, false, null); }
    /**
     * randomInterval is ignored; Minecraft's canUse searches only on about one tick in
     * randomInterval.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector) { super(mob, mustSee, mustReach); this.targetType = targetType; this.selector = selector; setFlags(EnumSet.of(Flag.TARGET)); }
    @Override public boolean canUse() { double r = mob.getAttributeValue(net.minecraft.world.entity.ai.attributes.Attributes.FOLLOW_RANGE); target = mob.level().getNearestEntity(mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(r, 4.0D, r), e -> true), net.minecraft.world.entity.ai.targeting.TargetingConditions.forCombat().range(r).selector(selector), mob, mob.getX(), mob.getEyeY(), mob.getZ()); return target != null; }
    @Override public void start() { mob.setTarget(target); }
}
