// Stand-in for Minecraft's RandomLookAroundGoal: a shell.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    private final Mob mob;

    public RandomLookAroundGoal(Mob mob) { this.mob = mob; setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK)); }
    /**
     * Always false; Minecraft's goal sometimes looks around randomly.
     */
    @Override public boolean canUse() { return false; }
}
