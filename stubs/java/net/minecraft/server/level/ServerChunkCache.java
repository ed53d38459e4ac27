// Stand-in for Minecraft's ServerChunkCache: here only the level's chunk generator and chunk map.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerChunkCache {
    public final ChunkMap chunkMap;
    private final ChunkGenerator generator;

    public ServerChunkCache(ServerLevel level, ChunkGenerator generator) {
        this.chunkMap = new ChunkMap(level);
        this.generator = generator;
    }

    public ChunkGenerator getGenerator() { return generator; }
}
