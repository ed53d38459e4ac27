// Stand-in for Minecraft's PlayerList: the players on a server; joining, leaving and respawning.
package net.minecraft.server.players;

import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundRespawnPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import org.jetbrains.annotations.Nullable;

import java.util.*;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public void placeNewPlayer(ServerPlayer player) { placeNewPlayer(player, null); }

    /** Joins the player; in a local game the client is the other end of its connection and logs in before the join is announced. */
    public void placeNewPlayer(ServerPlayer player, @Nullable ClientGamePacketListener client) {
        new ServerGamePacketListenerImpl(server, player, client);
        players.add(player);
        player.serverLevel().addNewPlayer(player);
        if (client != null) client.handleLogin(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public void remove(ServerPlayer player) {
        if (!players.remove(player)) return;
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        player.discard();
    }

    /**
     * No bed or anchor respawn point is looked up in this stub: a dead player is sent to the
     * overworld, whereas Minecraft uses the player's respawn position.
     */
    public ServerPlayer respawn(ServerPlayer old, boolean keepEverything) {
        players.remove(old);
        old.discard();
        ServerLevel level = keepEverything ? old.serverLevel() : server.overworld();
        ServerPlayer player = new ServerPlayer(server, level, old.getGameProfile());
        player.connection = old.connection;
        player.restoreFrom(old, keepEverything);
        if (keepEverything) player.moveTo(old.getX(), old.getY(), old.getZ(), old.getYRot(), old.getXRot());
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !keepEverything));
        player.connection.send(new ClientboundRespawnPacket(level));
        players.add(player);
        level.addRespawnedPlayer(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, keepEverything));
        return player;
    }

    public List<ServerPlayer> getPlayers() { return players; }

    @Nullable
    public ServerPlayer getPlayerByName(String name) {
        for (ServerPlayer p : players) if (p.getGameProfile().getName().equalsIgnoreCase(name)) return p;
        return null;
    }

    /**
     * Sends nothing in this stub, whereas Minecraft resends the player's inventory and selected
     * slot.
     */
    public void sendAllPlayerInfo(ServerPlayer player) {}
}
