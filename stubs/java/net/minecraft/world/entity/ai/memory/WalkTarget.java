// Stand-in for Minecraft's WalkTarget: a position, speed and close-enough distance.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.world.phys.Vec3;

public class WalkTarget {
    private final Vec3 target;
    private final float speedModifier;

    /**
     * closeEnoughDist is not kept.
     */
    public WalkTarget(Vec3 target, float speedModifier, int closeEnoughDist) { this.target = target; this.speedModifier = speedModifier; }
}
