// Stand-in for Minecraft's ChunkMap: here only sending packets to the players who see an entity (all players of its level).
package net.minecraft.server.level;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ChunkMap {
    private final ServerLevel level;

    public ChunkMap(ServerLevel level) { this.level = level; }

    /**
     * All level players here, not only those tracking the entity.
     */
    public void broadcast(Entity entity, Packet<?> packet) { for (ServerPlayer p : level.players()) if (p != entity) p.connection.send(packet); }
}
