/*
 * Fills the open cells of terrain with the fluid the given picker reports for their column and
 * height, swapping water for lava; solid cells go back to the caller, and no fluid updates are
 * requested for what is placed.
 */
package com.quadanix.multiverse.world.level.levelgen;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Aquifer;
import net.minecraft.world.level.levelgen.DensityFunction;
import net.minecraft.world.level.levelgen.NoiseChunk;
import net.minecraft.world.level.levelgen.NoiseRouter;
import net.minecraft.world.level.levelgen.PositionalRandomFactory;
import org.jetbrains.annotations.Nullable;

/**
 * The aquifer of terrain made of scorched stone: open cells fill with the fluid the fluid
 * picker gives at their height, except that water turns to lava.
 */
public class BlazingAquifier implements Aquifer {
    private final Aquifer.FluidPicker fluidPicker;

    private BlazingAquifier(Aquifer.FluidPicker fluidPicker) {
        this.fluidPicker = fluidPicker;
    }

    /**
     * Only the fluid picker is kept; chunk, position, router, randomness and bounds are ignored.
     */
    public static Aquifer create(NoiseChunk chunk, ChunkPos chunkPos, NoiseRouter router, PositionalRandomFactory random, int minY, int height, Aquifer.FluidPicker fluidPicker) {
        return new BlazingAquifier(fluidPicker);
    }

    @Nullable
    @Override
    public BlockState computeSubstance(DensityFunction.FunctionContext context, double density) {
        // Positive density is solid terrain, so null leaves that block to the caller.
        if (density > 0.0D) return null;
        BlockState fluid = this.fluidPicker.computeFluid(context.blockX(), context.blockY(), context.blockZ()).at(context.blockY());
        // Only water is swapped, so air above the fluid level and any other fluid pass through as
        // given.
        return fluid.is(Blocks.WATER) ? Blocks.LAVA.defaultBlockState() : fluid;
    }

    @Override
    public boolean shouldScheduleFluidUpdate() {
        return false;
    }
}
