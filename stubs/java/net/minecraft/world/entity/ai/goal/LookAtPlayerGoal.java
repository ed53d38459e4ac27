// Stand-in for Minecraft's LookAtPlayerGoal: a shell.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    protected final Mob mob;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) { this(mob, lookAtType, lookDistance, 0.02F); }
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) { this.mob = mob; setFlags(EnumSet.of(Flag.LOOK)); }
    /**
     * Always false; Minecraft's goal sometimes watches a nearby lookAtType entity.
     */
    @Override public boolean canUse() { return false; }
}
