// Stand-in for Minecraft's DensityFunctions: the kinds of density function the stand-in needs.
package net.minecraft.world.level.levelgen;

public final class DensityFunctions {
    public interface BeardifierOrMarker extends DensityFunction {}
}
