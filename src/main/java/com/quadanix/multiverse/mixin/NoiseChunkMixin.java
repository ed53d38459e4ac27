/*
 * After a noise chunk is built, swaps its aquifer for a blazing aquifer when the generator
 * settings use scorched stone as their default block; chunks made with other settings keep the
 * aquifer they were built with.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.level.block.MultiverseBlocks;
import com.quadanix.multiverse.world.level.levelgen.BlazingAquifier;
import com.google.common.collect.ImmutableList;

import net.minecraft.core.SectionPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.Aquifer;
import net.minecraft.world.level.levelgen.DensityFunction;
import net.minecraft.world.level.levelgen.DensityFunctions;
import net.minecraft.world.level.levelgen.NoiseChunk;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.NoiseRouter;
import net.minecraft.world.level.levelgen.NoiseSettings;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(NoiseChunk.class)
public abstract class NoiseChunkMixin implements DensityFunction.ContextProvider, DensityFunction.FunctionContext {

    /**
     * Mutable lets the injected constructor code reassign this final field after the constructor
     * has set it.
     */
    @Shadow @Final @Mutable private Aquifer aquifer;

    /**
     * Runs at the end of the constructor and captures its locals; CAPTURE_FAILHARD makes the mixin
     * fail outright if the parameters after ci no longer match the constructor's locals.
     */
    @Inject(at = @At("RETURN"), method = "<init>", locals = LocalCapture.CAPTURE_FAILHARD)
    private void blazingCaves(int i, RandomState randomState, int blockX, int blockZ, NoiseSettings noiseSettings, DensityFunctions.BeardifierOrMarker beardifierOrMarker, NoiseGeneratorSettings noiseGeneratorSettings, Aquifer.FluidPicker fluidPicker, Blender blender, CallbackInfo ci, NoiseRouter noiseRouter, NoiseRouter noiseRouter2, ImmutableList.Builder<NoiseChunk.BlockStateFiller> builder) {
        if(noiseGeneratorSettings.defaultBlock().getBlock() == MultiverseBlocks.SCORCHED_STONE.get()) {
            // With aquifers off in these settings, a disabled aquifer using the same fluid picker
            // is installed.
            if (!noiseGeneratorSettings.isAquifersEnabled()) {
                this.aquifer = Aquifer.createDisabled(fluidPicker);
            } else {
                // blockX and blockZ are block coordinates; shifting to section coordinates gives
                // the chunk, so block 48 is chunk 3.
                ChunkPos chunkPos = new ChunkPos(SectionPos.blockToSectionCoord(blockX), SectionPos.blockToSectionCoord(blockZ));
                // The blazing aquifer is built from the captured second noise router, the random
                // state's aquifer random, and the vertical range given by the noise settings'
                // minimum Y and height.
                this.aquifer = BlazingAquifier.create((NoiseChunk)(Object)this, chunkPos, noiseRouter2, randomState.aquiferRandom(), noiseSettings.minY(), noiseSettings.height(), fluidPicker);
            }
        }
    }


}
