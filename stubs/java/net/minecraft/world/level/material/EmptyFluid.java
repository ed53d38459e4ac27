// Stand-in for Minecraft's EmptyFluid: the absence of fluid.
package net.minecraft.world.level.material;

public class EmptyFluid extends Fluid {
    @Override public boolean isEmpty() { return true; }
}
