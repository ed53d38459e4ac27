// Stand-in for Minecraft's Aquifer: what fills the empty space of generated terrain (fluid or air).
package net.minecraft.world.level.levelgen;

import javax.annotation.Nullable;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;

public interface Aquifer {
    static Aquifer createDisabled(FluidPicker picker) {
        return new Aquifer() {
            @Nullable @Override public BlockState computeSubstance(DensityFunction.FunctionContext ctx, double density) {
                return density > 0.0 ? null : picker.computeFluid(ctx.blockX(), ctx.blockY(), ctx.blockZ()).at(ctx.blockY());
            }
            @Override public boolean shouldScheduleFluidUpdate() { return false; }
        };
    }
    /**
     * Ignores every argument but the picker and returns the disabled aquifer, while Minecraft's
     * Aquifer.create builds a noise-based aquifer from them.
     */
    static Aquifer create(NoiseChunk chunk, ChunkPos pos, NoiseRouter router, PositionalRandomFactory random, int minY, int height, FluidPicker picker) { return createDisabled(picker); }
    @Nullable BlockState computeSubstance(DensityFunction.FunctionContext ctx, double density);
    boolean shouldScheduleFluidUpdate();

    interface FluidPicker { FluidStatus computeFluid(int x, int y, int z); }

    final class FluidStatus {
        final int fluidLevel;
        final BlockState fluidType;

        public FluidStatus(int fluidLevel, BlockState fluidType) { this.fluidLevel = fluidLevel; this.fluidType = fluidType; }
        public BlockState at(int y) { return y < fluidLevel ? fluidType : net.minecraft.world.level.block.Blocks.AIR.defaultBlockState(); }
    }
}
