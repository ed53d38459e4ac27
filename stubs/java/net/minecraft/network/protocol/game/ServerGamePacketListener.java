// Stand-in for Minecraft's ServerGamePacketListener: the server's game-packet handler for one player.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;

public interface ServerGamePacketListener extends PacketListener {
    void handleContainerClose(ServerboundContainerClosePacket packet);
    void handleClientCommand(ServerboundClientCommandPacket packet);
}
