// Stand-in for Minecraft's Goal: flags and the start/tick/stop hooks a GoalSelector runs.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public abstract boolean canUse();
    public boolean canContinueToUse() { return canUse(); }
    public void start() {}
    public void stop() {}
    public void tick() {}
    public void setFlags(EnumSet<Flag> flags) { this.flags.clear(); this.flags.addAll(flags); }
    protected int adjustedTickDelay(int ticks) { return ticks; }
    /**
     * Returns ticks unchanged; Minecraft halves them, rounding up.
     */
    protected static int reducedTickDelay(int ticks) { return ticks; }

    public enum Flag { MOVE, LOOK, JUMP, TARGET }
}
