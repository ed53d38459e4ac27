// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal: a shell.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) { this(mob, speedModifier, 0.001F); }
    /**
     * probability is ignored here, unlike Minecraft.
     */
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier, float probability) { super(mob, speedModifier); }
}
