// Stand-in for Minecraft's DensityFunction: a function of a block position giving a density.
package net.minecraft.world.level.levelgen;

public interface DensityFunction {
    double compute(FunctionContext context);

    interface FunctionContext {
        int blockX();
        int blockY();
        int blockZ();
    }

    interface ContextProvider {
    }
}
