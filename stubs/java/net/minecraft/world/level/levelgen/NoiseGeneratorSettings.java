// Stand-in for Minecraft's NoiseGeneratorSettings: the settings of noise terrain: default block and fluid, router, sea level, aquifers.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public record NoiseGeneratorSettings(NoiseSettings noiseSettings, BlockState defaultBlock, BlockState defaultFluid, NoiseRouter noiseRouter, int seaLevel, boolean aquifersEnabled) {
    public static final ResourceKey<NoiseGeneratorSettings> OVERWORLD = key("overworld");
    public static final ResourceKey<NoiseGeneratorSettings> NETHER = key("nether");
    public static final ResourceKey<NoiseGeneratorSettings> END = key("end");
    public static final ResourceKey<NoiseGeneratorSettings> FLOATING_ISLANDS = key("floating_islands");

    private static ResourceKey<NoiseGeneratorSettings> key(String id) { return ResourceKey.create(Registries.NOISE_SETTINGS, new ResourceLocation(id)); }
    public boolean isAquifersEnabled() { return aquifersEnabled; }
}
