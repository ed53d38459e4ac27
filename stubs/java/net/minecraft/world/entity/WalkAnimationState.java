// Stand-in for Minecraft's WalkAnimationState: limb swing speed and position.
package net.minecraft.world.entity;

public class WalkAnimationState {
    /**
     * Never set in this stub, so every reading is zero, unlike Minecraft, which updates these as
     * the entity walks.
     */
    private float speedOld, speed, position;

    public float speed() { return speed; }
    public float speed(float partial) { return speedOld + (speed - speedOld) * partial; }
    public float position(float partial) { return position - speed * (1.0F - partial); }
}
