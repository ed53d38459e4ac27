// Stand-in for Minecraft's PlayerModelPart.
package net.minecraft.world.entity.player;

public enum PlayerModelPart {
    /**
     * Minecraft also has LEFT_PANTS_LEG, so ordinals differ.
     */
    CAPE, JACKET, LEFT_SLEEVE, RIGHT_SLEEVE, RIGHT_PANTS_LEG, HAT;
}
