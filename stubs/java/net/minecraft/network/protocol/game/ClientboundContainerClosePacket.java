// Stand-in for Minecraft's ClientboundContainerClosePacket: the server closed the player's menu.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundContainerClosePacket(int containerId) implements Packet<ClientGamePacketListener> {
    @Override public void handle(ClientGamePacketListener listener) { listener.handleContainerClose(this); }
}
