// Stand-in for Minecraft's NetherVines: growth rules shared by nether vines.
package net.minecraft.world.level.block;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class NetherVines {
    public static boolean isValidGrowthState(BlockState state) { return state.isAir(); }
    public static int getBlocksToGrowWhenBonemealed(RandomSource random) { double p = 1.0; int n = 0; while (random.nextDouble() < p) { p *= 0.826; n++; } return n; }
}
