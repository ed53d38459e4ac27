// Stand-in for Minecraft's ServerboundContainerClosePacket: the client closed the player's menu.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ServerboundContainerClosePacket(int containerId) implements Packet<ServerGamePacketListener> {
    @Override public void handle(ServerGamePacketListener listener) { listener.handleContainerClose(this); }
}
