// Stand-in for Minecraft's PanicGoal: a shell.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;

    public PanicGoal(PathfinderMob mob, double speedModifier) { this.mob = mob; this.speedModifier = speedModifier; setFlags(EnumSet.of(Flag.MOVE)); }
    /**
     * Always false; Minecraft's goal flees after damage or while burning.
     */
    @Override public boolean canUse() { return false; }
}
