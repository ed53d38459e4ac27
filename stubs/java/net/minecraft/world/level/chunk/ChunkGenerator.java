// Stand-in for Minecraft's ChunkGenerator: what generates a level's terrain (no generation in the stand-in).
package net.minecraft.world.level.chunk;

public abstract class ChunkGenerator {
    /**
     * A fixed 63 here; abstract in Minecraft.
     */
    public int getSeaLevel() { return 63; }
}
