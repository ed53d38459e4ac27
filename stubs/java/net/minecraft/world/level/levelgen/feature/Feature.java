// Stand-in for Minecraft's Feature: a kind of world-generation feature, placed with a configuration (vanilla's tree among them).
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    public static final Feature<TreeConfiguration> TREE = Registry.register(BuiltInRegistries.FEATURE, new ResourceLocation("tree"), new TreeFeature(TreeConfiguration.CODEC));
    private final Codec<ConfiguredFeature<FC, Feature<FC>>> configuredCodec;

    public Feature(Codec<FC> codec) { this.configuredCodec = codec.fieldOf("config").xmap(c -> new ConfiguredFeature<>(this, c), ConfiguredFeature::config).codec(); }
    public Codec<ConfiguredFeature<FC, Feature<FC>>> configuredCodec() { return configuredCodec; }
    public abstract boolean place(FeaturePlaceContext<FC> context);
    public boolean place(FC config, WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        // Origin gets no write check here, while Minecraft's Feature.place returns false when
        // level.ensureCanWrite(origin) fails.
        return place(new FeaturePlaceContext<>(Optional.empty(), level, generator, random, origin, config));
    }
    protected void setBlock(WorldGenLevel level, BlockPos pos, BlockState state) { level.setBlock(pos, state, 3); }
}
