// Stand-in for Minecraft's MoverType.
package net.minecraft.world.entity;

public enum MoverType {
    SELF, PLAYER, SHULKER_BOX
}
