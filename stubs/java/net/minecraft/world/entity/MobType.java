// Stand-in for Minecraft's MobType: a plain marker object.
package net.minecraft.world.entity;

public class MobType {
    public static final MobType UNDEFINED = new MobType();
    public static final MobType ILLAGER = new MobType();
    public static final MobType WATER = new MobType();
}
