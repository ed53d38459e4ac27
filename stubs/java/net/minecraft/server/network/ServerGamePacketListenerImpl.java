// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's connection; what the server sends is kept in a list.
package net.minecraft.server.network;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    private final MinecraftServer server;
    private final List<Object> sent = new ArrayList<>();
    @Nullable private Component disconnectReason;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
        player.connection = this;
    }

    public void send(Packet<?> packet) { sent.add(packet); }
    public void send(CustomPacketPayload payload) { sent.add(payload); }
    public List<Object> getSent() { return sent; }
    public boolean isAcceptingMessages() { return disconnectReason == null; }

    public void disconnect(Component reason) {
        if (disconnectReason != null) return;
        disconnectReason = reason;
        server.getPlayerList().remove(player);
    }
}
