// Stand-in for Minecraft's Structure: a kind of generated structure (no structure generation in the stand-in).
package net.minecraft.world.level.levelgen.structure;

public abstract class Structure {
}
