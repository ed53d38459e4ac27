// Stand-in for Minecraft's FollowParentGoal: a shell.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

public class FollowParentGoal extends Goal {
    private final double speedModifier;

    public FollowParentGoal(Animal animal, double speedModifier) { this.speedModifier = speedModifier; }
    /**
     * Always false; Minecraft's goal has a baby follow a nearby adult.
     */
    @Override public boolean canUse() { return false; }
}
