// Stand-in for Minecraft's NoiseChunk: the noise state of one chunk being generated, with its aquifer.
package net.minecraft.world.level.levelgen;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;
import net.minecraft.core.SectionPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.blending.Blender;

public class NoiseChunk implements DensityFunction.ContextProvider, DensityFunction.FunctionContext {
    private final NoiseSettings noiseSettings;
    private final Aquifer aquifer;
    private final BlockStateFiller blockStateRule;
    private int cellX, cellY, cellZ;

    public NoiseChunk(int cellCountXZ, RandomState random, int firstNoiseX, int firstNoiseZ, NoiseSettings noiseSettings, DensityFunctions.BeardifierOrMarker beardifier,
                      NoiseGeneratorSettings settings, Aquifer.FluidPicker fluidPicker, Blender blender) {
        NoiseRouter noiseRouter = settings.noiseRouter();
        NoiseRouter noiseRouter2 = noiseRouter;
        ImmutableList.Builder<BlockStateFiller> builder = ImmutableList.builder();
        this.noiseSettings = noiseSettings;
        this.aquifer = settings.isAquifersEnabled()
            ? Aquifer.create(this, new ChunkPos(SectionPos.blockToSectionCoord(firstNoiseX), SectionPos.blockToSectionCoord(firstNoiseZ)), noiseRouter2, random.aquiferRandom(), noiseSettings.minY(), noiseSettings.height(), fluidPicker)
            : Aquifer.createDisabled(fluidPicker);
        builder.add(ctx -> aquifer.computeSubstance(ctx, noiseRouter2.finalDensity().compute(ctx)));
        // Only the aquifer rule is kept, while Minecraft's NoiseChunk combines it with an ore vein
        // rule when ore veins are enabled.
        this.blockStateRule = builder.build().get(0);
    }
    public void at(int x, int y, int z) { cellX = x; cellY = y; cellZ = z; }
    @Override public int blockX() { return cellX; }
    @Override public int blockY() { return cellY; }
    @Override public int blockZ() { return cellZ; }

    @FunctionalInterface
    public interface BlockStateFiller { @Nullable BlockState calculate(DensityFunction.FunctionContext ctx); }
}
