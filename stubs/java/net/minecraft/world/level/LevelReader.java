// Stand-in for Minecraft's LevelReader: read access to a level (blocks, light, registries, dimension).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.phys.AABB;

public interface LevelReader extends BlockGetter {
    boolean isClientSide();
    int getSeaLevel();
    DimensionType dimensionType();
    RegistryAccess registryAccess();
    FeatureFlagSet enabledFeatures();
    Holder<Biome> getBiome(BlockPos pos);
    int getBrightness(LightLayer layer, BlockPos pos);
    int getHeight(Heightmap.Types type, int x, int z);
    default boolean isUnobstructed(Entity entity) { return !(this instanceof EntityGetter g) || g.getEntities(entity, entity.getBoundingBox()).stream().noneMatch(e -> e.blocksBuilding); }
    /**
     * Treats the maxima as inclusive block positions, so a box ending exactly at 1.0 also scans
     * block 1, which Minecraft excludes.
     */
    default boolean containsAnyLiquid(AABB box) { for (BlockPos p : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ), BlockPos.containing(box.maxX, box.maxY, box.maxZ))) if (!getFluidState(p).isEmpty()) return true; return false; }
    default boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
}
