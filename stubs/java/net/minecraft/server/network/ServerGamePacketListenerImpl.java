// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's connection; what the server sends is kept in a list and, in a local game, handed to the client, whose menu closing and respawn it handles.
package net.minecraft.server.network;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ServerGamePacketListener;
import net.minecraft.network.protocol.game.ServerboundClientCommandPacket;
import net.minecraft.network.protocol.game.ServerboundContainerClosePacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.ISynchronizedWorkHandler;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class ServerGamePacketListenerImpl implements ServerGamePacketListener {
    public ServerPlayer player;
    private final MinecraftServer server;
    /** The other end of a local game's connection, if this is one. */
    @Nullable private final ClientGamePacketListener client;
    private final List<Object> sent = new ArrayList<>();
    @Nullable private Component disconnectReason;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) { this(server, player, null); }

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player, @Nullable ClientGamePacketListener client) {
        this.server = server;
        this.player = player;
        this.client = client;
        player.connection = this;
    }

    @SuppressWarnings("unchecked")
    public void send(Packet<?> packet) { sent.add(packet); if (client != null) ((Packet<ClientGamePacketListener>) packet).handle(client); }
    public void send(CustomPacketPayload payload) { sent.add(payload); if (client != null) client.handleCustomPayload(payload); }
    public List<Object> getSent() { return sent; }
    public boolean isAcceptingMessages() { return disconnectReason == null; }

    /** A payload the client sent: handed to its handler with this player. */
    public void handleCustomPayload(CustomPacketPayload payload) {
        NetworkRegistry.handle(payload, new PlayPayloadContext(this::disconnect, ISynchronizedWorkHandler.IMMEDIATE, PacketFlow.SERVERBOUND, Optional.of(player)));
    }

    @Override
    public void handleContainerClose(ServerboundContainerClosePacket packet) { player.doCloseContainer(); }

    /** A respawn asked for by a dead player: the player that replaces it takes over this connection. */
    @Override
    public void handleClientCommand(ServerboundClientCommandPacket packet) {
        if (player.getHealth() > 0) return;
        player = server.getPlayerList().respawn(player, false);
    }

    public void disconnect(Component reason) {
        if (disconnectReason != null) return;
        disconnectReason = reason;
        server.getPlayerList().remove(player);
    }
}
