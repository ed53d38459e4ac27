// Stand-in for Minecraft's PlacementContext: the level and generator a placed feature is placed with.
package net.minecraft.world.level.levelgen.placement;

import java.util.Optional;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class PlacementContext {
    private final WorldGenLevel level;
    private final ChunkGenerator generator;

    /**
     * topFeature is ignored here, unlike Minecraft, which keeps it.
     */
    public PlacementContext(WorldGenLevel level, ChunkGenerator generator, Optional<PlacedFeature> topFeature) { this.level = level; this.generator = generator; }
    public ChunkGenerator generator() { return generator; }
}
