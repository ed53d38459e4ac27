// Stand-in for Minecraft's WrappedGoal: a goal with its priority and running state.
package net.minecraft.world.entity.ai.goal;

/**
 * Equality is identity here; Minecraft's compares the wrapped goal.
 */
public class WrappedGoal extends Goal {
    private final Goal goal;
    private final int priority;
    private boolean isRunning;

    public WrappedGoal(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
    @Override public boolean canUse() { return goal.canUse(); }
    @Override public boolean canContinueToUse() { return goal.canContinueToUse(); }
    @Override public void start() { if (!isRunning) { isRunning = true; goal.start(); } }
    @Override public void stop() { if (isRunning) { isRunning = false; goal.stop(); } }
    @Override public void tick() { goal.tick(); }
    public boolean isRunning() { return isRunning; }
    public int getPriority() { return priority; }
}
