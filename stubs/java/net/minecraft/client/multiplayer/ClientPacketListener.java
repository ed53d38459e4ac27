// Stand-in for Minecraft's ClientPacketListener: the client's connection; sent payloads go to whatever it was made with, and in a local game it handles what the server sends.
package net.minecraft.client.multiplayer;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundContainerClosePacket;
import net.minecraft.network.protocol.game.ClientboundContainerSetDataPacket;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;
import net.minecraft.network.protocol.game.ClientboundRespawnPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.neoforged.neoforge.network.handling.IPacketHandler;
import net.neoforged.neoforge.network.handling.ISynchronizedWorkHandler;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class ClientPacketListener implements ClientGamePacketListener {
    private final Consumer<CustomPacketPayload> sender;
    private final IPacketHandler connection;
    private final Minecraft minecraft = Minecraft.getInstance();

    public ClientPacketListener(Consumer<CustomPacketPayload> sender) { this(sender, reason -> {}); }

    /** The local game's end of a server player's connection: what it sends is handled on the server for that player; closing it drops the player. */
    public ClientPacketListener(ServerPlayer player) { this(payload -> player.connection.handleCustomPayload(payload), reason -> player.connection.disconnect(reason)); }

    private ClientPacketListener(Consumer<CustomPacketPayload> sender, IPacketHandler connection) {
        this.sender = sender;
        this.connection = connection;
    }

    public void send(CustomPacketPayload payload) { sender.accept(payload); }

    @Override
    public void handleLogin(ServerPlayer player) {
        minecraft.setSingleplayerServer(player.server);
        minecraft.setLevel(new ClientLevel(new PrimaryLevelData(), player.level().dimension(), player.server.registryAccess(), player.level().dimensionTypeRegistration()));
        minecraft.player = new LocalPlayer(minecraft.level, player.getGameProfile(), this);
    }

    @Override
    public void handleCustomPayload(CustomPacketPayload payload) {
        NetworkRegistry.handle(payload, new PlayPayloadContext(connection, ISynchronizedWorkHandler.IMMEDIATE, PacketFlow.CLIENTBOUND, Optional.ofNullable(minecraft.player)));
    }

    /** The player went to another dimension: the client gets a level for it and a new player in it. */
    @Override
    public void handleRespawn(ClientboundRespawnPacket packet) {
        RegistryAccess registries = minecraft.level.registryAccess();
        minecraft.setLevel(new ClientLevel(new PrimaryLevelData(), packet.dimension(), registries, registries.registryOrThrow(Registries.DIMENSION_TYPE).getHolderOrThrow(packet.dimensionType())));
        minecraft.player = new LocalPlayer(minecraft.level, minecraft.player.getGameProfile(), this);
    }

    @Override
    public void handleOpenScreen(ClientboundOpenScreenPacket packet) { MenuScreens.create(packet.type(), minecraft, packet.containerId(), packet.title()); }

    @Override
    public void handleContainerClose(ClientboundContainerClosePacket packet) {
        minecraft.player.closeContainer();
        minecraft.setScreen(null);
    }

    @Override
    public void handleContainerSetData(ClientboundContainerSetDataPacket packet) {
        if (minecraft.player.containerMenu.containerId == packet.containerId()) minecraft.player.containerMenu.setData(packet.id(), packet.value());
    }

    @Override
    public void handleContainerSetSlot(ClientboundContainerSetSlotPacket packet) {
        if (minecraft.player.containerMenu.containerId == packet.containerId()) minecraft.player.containerMenu.getSlot(packet.slot()).set(packet.item());
    }

    @Override
    public void handleLevelEvent(ClientboundLevelEventPacket packet) { minecraft.levelRenderer.levelEvent(packet.type(), packet.pos(), packet.data()); }
}
