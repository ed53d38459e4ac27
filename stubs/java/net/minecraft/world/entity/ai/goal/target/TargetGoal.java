// Stand-in for Minecraft's TargetGoal: clears the mob's target when stopped.
package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    @Nullable protected LivingEntity targetMob;

    public TargetGoal(Mob mob, boolean mustSee) { this(mob, mustSee, false); }
    /**
     * mustSee and mustReach are ignored; Minecraft's goal enforces them.
     */
    public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) { this.mob = mob; }
    @Override public boolean canContinueToUse() { LivingEntity t = mob.getTarget(); return t != null && t.isAlive() && mob.canAttack(t); }
    @Override public void stop() { mob.setTarget(null); targetMob = null; }
}
