// Stand-in for Minecraft's EatBlockGoal: a shell.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

public class EatBlockGoal extends Goal {
    private final Mob mob;

    public EatBlockGoal(Mob mob) { this.mob = mob; setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP)); }
    /**
     * Always false; Minecraft's goal randomly eats grass below the mob.
     */
    @Override public boolean canUse() { return false; }
}
