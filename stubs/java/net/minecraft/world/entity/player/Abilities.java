// Stand-in for Minecraft's Abilities: a player's game-mode flags.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean invulnerable, flying, mayfly, instabuild;
    private float flyingSpeed = 0.05F, walkingSpeed = 0.1F;
    public float getFlyingSpeed() { return flyingSpeed; }
    public float getWalkingSpeed() { return walkingSpeed; }
}
