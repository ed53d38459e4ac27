// Stand-in for Minecraft's ClientboundRespawnPacket: the dimension type and dimension a player now lives in.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

/**
 * Minecraft's packet also holds game mode and seed.
 */
public record ClientboundRespawnPacket(ResourceKey<DimensionType> dimensionType, ResourceKey<Level> dimension) implements Packet<ClientGamePacketListener> {
    /** The player now lives in this level. */
    public ClientboundRespawnPacket(Level level) { this(level.dimensionTypeRegistration().unwrapKey().orElseThrow(), level.dimension()); }

    @Override public void handle(ClientGamePacketListener listener) { listener.handleRespawn(this); }
}
