// Stand-in for Minecraft's ClientboundGameEventPacket: a game state event with a parameter.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundGameEventPacket(Type event, float param) implements Packet<ClientGamePacketListener> {
    public static final Type CHANGE_GAME_MODE = new Type(3);
    public static final Type WIN_GAME = new Type(4);

    @Override public void handle(ClientGamePacketListener listener) { listener.handleGameEvent(this); }

    public record Type(int id) {}
}
