// Stand-in for Minecraft's Blender: blends new terrain into old chunks (nothing to blend in the stand-in).
package net.minecraft.world.level.levelgen.blending;

public class Blender {
    private static final Blender EMPTY = new Blender();

    public static Blender empty() { return EMPTY; }
}
