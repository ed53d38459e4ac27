// Stand-in for Minecraft's TargetingConditions: range, selector and combat checks for entity queries.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class TargetingConditions {
    public static final TargetingConditions DEFAULT = forCombat();
    private final boolean isCombat;
    private double range = -1.0D;
    private boolean checkLineOfSight = true, testInvisible = true;
    @Nullable private Predicate<LivingEntity> selector;

    private TargetingConditions(boolean isCombat) { this.isCombat = isCombat; }
    public static TargetingConditions forCombat() { return new TargetingConditions(true); }
    public static TargetingConditions forNonCombat() { return new TargetingConditions(false); }
    public TargetingConditions range(double range) { this.range = range; return this; }
    public TargetingConditions ignoreLineOfSight() { checkLineOfSight = false; return this; }
    public TargetingConditions ignoreInvisibilityTesting() { testInvisible = false; return this; }
    public TargetingConditions selector(@Nullable Predicate<LivingEntity> selector) { this.selector = selector; return this; }

    public boolean test(@Nullable LivingEntity source, LivingEntity target) {
        if (source == target || target.isSpectator() || !target.isAlive()) return false;
        if (selector != null && !selector.test(target)) return false;
        if (source != null) {
            if (isCombat && (!source.canAttack(target) || source.isAlliedTo(target))) return false;
            // testInvisible is never read; Minecraft scales range by the target's visibility and
            // keeps at least 2 blocks.
            if (range > 0.0D && source.distanceToSqr(target.getX(), target.getY(), target.getZ()) > range * range) return false;
            if (checkLineOfSight && source instanceof Mob mob && !mob.hasLineOfSight(target)) return false;
        }
        return true;
    }
}
