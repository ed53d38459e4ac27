// Stand-in for Minecraft's TreeFeature: a straight trunk with a blob of leaves on top, where the trunk has room.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public class TreeFeature extends Feature<TreeConfiguration> {
    public TreeFeature(Codec<TreeConfiguration> codec) { super(codec); }

    @Override
    public boolean place(FeaturePlaceContext<TreeConfiguration> context) {
        TreeConfiguration config = context.config();
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        BlockPos origin = context.origin();
        int height = config.trunkPlacer().getTreeHeight(random);
        for (int y = 0; y < height; y++) if (!level.isEmptyBlock(origin.above(y))) return false;
        // No dirt is set under the trunk here; Minecraft's trunk placers turn the block below a
        // tree to dirt.
        for (int y = 0; y < height; y++) setBlock(level, origin.above(y), config.trunkProvider().getState(random, origin.above(y)));
        TreeConfiguration.FoliagePlacer blob = config.foliagePlacer();
        BlockPos top = origin.above(height);
        for (int y = blob.offset() - blob.height(); y <= blob.offset(); y++) {
            int r = y < blob.offset() - blob.height() / 2 ? blob.radius() : blob.radius() - 1;
            for (int x = -r; x <= r; x++) for (int z = -r; z <= r; z++) {
                BlockPos pos = top.offset(x, y, z);
                if ((Math.abs(x) < r || Math.abs(z) < r || r == 0) && level.isEmptyBlock(pos)) setBlock(level, pos, config.foliageProvider().getState(random, pos));
            }
        }
        return true;
    }
}
