// Stand-in for Minecraft's ClientboundEntityEventPacket: an event of an entity, by its id.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

/**
 * handle is a no-op; Minecraft calls handleEntityEvent.
 */
public record ClientboundEntityEventPacket(int entityId, byte eventId) implements Packet<ClientGamePacketListener> {
}
