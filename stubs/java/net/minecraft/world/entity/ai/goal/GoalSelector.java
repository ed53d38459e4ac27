// Stand-in for Minecraft's GoalSelector: stores goals by priority; each tick stops goals that may not go on, starts usable ones and ticks the running ones.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Set;

public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();

    public void addGoal(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }
    public void tick() {
        for (WrappedGoal g : availableGoals) if (g.isRunning() && !g.canContinueToUse()) g.stop();
        // Flags are ignored, so clashing goals can run together.
        availableGoals.stream().sorted(Comparator.comparingInt(WrappedGoal::getPriority)).filter(g -> !g.isRunning()).forEach(g -> { if (g.canUse()) g.start(); });
        for (WrappedGoal g : availableGoals) if (g.isRunning()) g.tick();
    }
}
