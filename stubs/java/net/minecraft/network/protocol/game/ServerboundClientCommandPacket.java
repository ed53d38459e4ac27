// Stand-in for Minecraft's ServerboundClientCommandPacket: the client asks the server to act for its player.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ServerboundClientCommandPacket(Action action) implements Packet<ServerGamePacketListener> {
    @Override public void handle(ServerGamePacketListener listener) { listener.handleClientCommand(this); }

    /**
     * Minecraft's also has REQUEST_STATS.
     */
    public enum Action { PERFORM_RESPAWN }
}
