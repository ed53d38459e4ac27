// Stand-in for Minecraft's RandomStrollGoal: a shell (no wandering logic).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) { this(mob, speedModifier, 120); }
    public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) { this.mob = mob; this.speedModifier = speedModifier; setFlags(EnumSet.of(Flag.MOVE)); }
    /**
     * Always false; Minecraft's goal sometimes walks to a random nearby spot.
     */
    @Override public boolean canUse() { return false; }
}
