// Stand-in for Minecraft's ClientPacketListener: the local game's client connection; what it sends is handled on the server, and it handles what the server sends.
package net.minecraft.client.multiplayer;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundContainerClosePacket;
import net.minecraft.network.protocol.game.ClientboundContainerSetDataPacket;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;
import net.minecraft.network.protocol.game.ClientboundRespawnPacket;
import net.minecraft.network.protocol.game.ServerGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.neoforged.neoforge.network.handling.ISynchronizedWorkHandler;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class ClientPacketListener implements ClientGamePacketListener {
    /** The server's player at the other end; the player that replaces it on a respawn takes over its connection. */
    private final ServerPlayer serverPlayer;
    private final Minecraft minecraft = Minecraft.getInstance();
    private GameType gameMode;

    /** The local game's end of a server player's connection: what it sends is handled on the server for that player; closing it drops the player. */
    public ClientPacketListener(ServerPlayer player) { this.serverPlayer = player; }

    public void send(CustomPacketPayload payload) { serverPlayer.connection.handleCustomPayload(payload); }
    public void send(Packet<ServerGamePacketListener> packet) { packet.handle(serverPlayer.connection); }
    /** The player's game mode, as the server last sent it. */
    public GameType getGameMode() { return gameMode; }

    @Override
    public void handleLogin(ServerPlayer player) {
        minecraft.setSingleplayerServer(player.server);
        minecraft.setLevel(new ClientLevel(new PrimaryLevelData(), player.level().dimension(), player.server.registryAccess(), player.level().dimensionTypeRegistration()));
        minecraft.player = new LocalPlayer(minecraft.level, player.getGameProfile(), this);
        gameMode = player.getGameMode();
    }

    @Override
    public void handleCustomPayload(CustomPacketPayload payload) {
        NetworkRegistry.handle(payload, new PlayPayloadContext(reason -> serverPlayer.connection.disconnect(reason), ISynchronizedWorkHandler.IMMEDIATE, PacketFlow.CLIENTBOUND, Optional.ofNullable(minecraft.player)));
    }

    /** The player respawned or went to another dimension: the client gets a new player, in a new level if the dimension is another. */
    @Override
    public void handleRespawn(ClientboundRespawnPacket packet) {
        RegistryAccess registries = minecraft.level.registryAccess();
        if (packet.dimension() != minecraft.level.dimension()) minecraft.setLevel(new ClientLevel(new PrimaryLevelData(), packet.dimension(), registries, registries.registryOrThrow(Registries.DIMENSION_TYPE).getHolderOrThrow(packet.dimensionType())));
        minecraft.player = new LocalPlayer(minecraft.level, minecraft.player.getGameProfile(), this);
    }

    @Override
    public void handleOpenScreen(ClientboundOpenScreenPacket packet) { MenuScreens.create(packet.type(), minecraft, packet.containerId(), packet.title()); }

    @Override
    public void handleContainerClose(ClientboundContainerClosePacket packet) { minecraft.player.clientSideCloseContainer(); }

    @Override
    public void handleContainerSetData(ClientboundContainerSetDataPacket packet) {
        if (minecraft.player.containerMenu.containerId == packet.containerId()) minecraft.player.containerMenu.setData(packet.id(), packet.value());
    }

    @Override
    public void handleContainerSetSlot(ClientboundContainerSetSlotPacket packet) {
        // Only the open menu's slots here; Minecraft's also handles the carried item and the
        // inventory by special ids.
        if (minecraft.player.containerMenu.containerId == packet.containerId()) minecraft.player.containerMenu.getSlot(packet.slot()).set(packet.item());
    }

    @Override
    public void handleLevelEvent(ClientboundLevelEventPacket packet) { minecraft.levelRenderer.levelEvent(packet.type(), packet.pos(), packet.data()); }

    @Override
    public void handleGameEvent(ClientboundGameEventPacket packet) {
        // Only game mode changes are handled here; Minecraft's also handles the other game events.
        if (packet.event() == ClientboundGameEventPacket.CHANGE_GAME_MODE) gameMode = GameType.byId((int) packet.param());
    }
}
