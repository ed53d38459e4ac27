// Stand-in for Minecraft's Pose.
package net.minecraft.world.entity;

public enum Pose {
    STANDING, FALL_FLYING, SWIMMING, CROUCHING, DYING, USING_TONGUE, ROARING, EMERGING
}
