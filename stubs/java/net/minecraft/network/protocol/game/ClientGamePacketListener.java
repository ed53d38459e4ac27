// Stand-in for Minecraft's ClientGamePacketListener: the client's game-packet handler.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public interface ClientGamePacketListener extends PacketListener {
    /** The local game's login: the login packet's content (the player's id, profile and level) is read off the server's player. */
    void handleLogin(ServerPlayer player);
    void handleCustomPayload(CustomPacketPayload payload);
    void handleRespawn(ClientboundRespawnPacket packet);
    void handleOpenScreen(ClientboundOpenScreenPacket packet);
    void handleContainerClose(ClientboundContainerClosePacket packet);
    void handleContainerSetData(ClientboundContainerSetDataPacket packet);
    void handleContainerSetSlot(ClientboundContainerSetSlotPacket packet);
    void handleLevelEvent(ClientboundLevelEventPacket packet);
    void handleGameEvent(ClientboundGameEventPacket packet);
}
