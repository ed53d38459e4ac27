// Stand-in for Minecraft's BodyRotationControl: a shell with the client tick hook.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class BodyRotationControl {
    private final Mob mob;

    public BodyRotationControl(Mob mob) { this.mob = mob; }
    /**
     * Empty; Minecraft turns the body.
     */
    public void clientTick() {}
}
