// Stand-in for Minecraft's TreeConfiguration: a tree's trunk and leaves blocks, its straight trunk's heights and its blob of leaves.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public record TreeConfiguration(BlockStateProvider trunkProvider, TrunkPlacer trunkPlacer, BlockStateProvider foliageProvider, FoliagePlacer foliagePlacer) implements FeatureConfiguration {
    /**
     * Trunk and foliage placers ignore any "type" field and act as straight trunk and blob, unlike
     * Minecraft, which chooses the placer by it.
     */
    public static final Codec<TreeConfiguration> CODEC = RecordCodecBuilder.create(i -> i.group(
            BlockStateProvider.CODEC.fieldOf("trunk_provider").forGetter(TreeConfiguration::trunkProvider),
            TrunkPlacer.CODEC.fieldOf("trunk_placer").forGetter(TreeConfiguration::trunkPlacer),
            BlockStateProvider.CODEC.fieldOf("foliage_provider").forGetter(TreeConfiguration::foliageProvider),
            FoliagePlacer.CODEC.fieldOf("foliage_placer").forGetter(TreeConfiguration::foliagePlacer)).apply(i, TreeConfiguration::new));

    /** A straight trunk: base_height blocks, plus up to height_rand_a and up to height_rand_b more. */
    public record TrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        static final Codec<TrunkPlacer> CODEC = RecordCodecBuilder.create(i -> i.group(
                Codec.INT.fieldOf("base_height").forGetter(TrunkPlacer::baseHeight),
                Codec.INT.fieldOf("height_rand_a").forGetter(TrunkPlacer::heightRandA),
                Codec.INT.fieldOf("height_rand_b").forGetter(TrunkPlacer::heightRandB)).apply(i, TrunkPlacer::new));
        public int getTreeHeight(RandomSource random) { return baseHeight + random.nextInt(heightRandA + 1) + random.nextInt(heightRandB + 1); }
    }

    /** A blob of leaves: the layers from offset - height to offset above the trunk, radius wide in the lower half and one less above, corners left out. */
    public record FoliagePlacer(int radius, int offset, int height) {
        static final Codec<FoliagePlacer> CODEC = RecordCodecBuilder.create(i -> i.group(
                Codec.INT.fieldOf("radius").forGetter(FoliagePlacer::radius),
                Codec.INT.fieldOf("offset").forGetter(FoliagePlacer::offset),
                Codec.INT.fieldOf("height").forGetter(FoliagePlacer::height)).apply(i, FoliagePlacer::new));
    }
}
