// Stand-in for Minecraft's ServerPlayer: a player on the server, with its connection, game mode (which its client follows), stats, the menus it opens and closes on its client, and its moves between dimensions, which its client follows.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundContainerClosePacket;
import net.minecraft.network.protocol.game.ClientboundContainerSetDataPacket;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;
import net.minecraft.network.protocol.game.ClientboundRespawnPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.stats.Stat;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.RelativeMovement;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerSynchronizer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TickEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import org.jetbrains.annotations.Nullable;

import java.util.*;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final MinecraftServer server;
    public ServerGamePacketListenerImpl connection;
    private final PlayerAdvancements advancements = new PlayerAdvancements();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    private GameType gameMode = GameType.SURVIVAL;
    private final ContainerSynchronizer containerSynchronizer = new ContainerSynchronizer() {
        @Override public void sendSlotChange(AbstractContainerMenu menu, int slot, ItemStack stack) { connection.send(new ClientboundContainerSetSlotPacket(menu.containerId, slot, stack)); }
        @Override public void sendDataChange(AbstractContainerMenu menu, int id, int value) { connection.send(new ClientboundContainerSetDataPacket(menu.containerId, id, value)); }
    };

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, level.getSharedSpawnPos(), 0.0F, profile);
        this.server = server;
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    @Override public MinecraftServer getServer() { return server; }
    public PlayerAdvancements getAdvancements() { return advancements; }
    public GameType getGameMode() { return gameMode; }
    /** Changes the game mode here and on the client. */
    public boolean setGameMode(GameType mode) {
        if (mode == gameMode) return false;
        gameMode = mode;
        // Spectators get no flight in this stub, and no abilities packet is sent, while Minecraft
        // lets spectators fly and sends the client its new abilities.
        getAbilities().mayfly = getAbilities().instabuild = mode == GameType.CREATIVE;
        getAbilities().invulnerable = mode == GameType.CREATIVE || mode == GameType.SPECTATOR;
        connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.CHANGE_GAME_MODE, mode.getId()));
        return true;
    }
    @Override public boolean isCreative() { return gameMode == GameType.CREATIVE; }
    @Override public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }

    @Override
    public void tick() {
        NeoForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        containerMenu.broadcastChanges();
        NeoForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /** Opens the menu here and on the client, by its type and title, and sends the client its slots and data values. */
    @Override
    public OptionalInt openMenu(@Nullable MenuProvider provider) {
        OptionalInt id = super.openMenu(provider);
        if (id.isEmpty()) return id;
        connection.send(new ClientboundOpenScreenPacket(containerMenu.containerId, containerMenu.getType(), provider.getDisplayName()));
        containerMenu.setSynchronizer(containerSynchronizer);
        containerMenu.broadcastChanges();
        return id;
    }

    /** Closes the open menu here and on the client. */
    @Override
    public void closeContainer() {
        connection.send(new ClientboundContainerClosePacket(containerMenu.containerId));
        doCloseContainer();
    }

    /** Runs the open menu's removed step and goes back to the inventory. */
    public void doCloseContainer() {
        containerMenu.removed(this);
        super.closeContainer();
    }

    @Override public void awardStat(Stat<?> stat, int amount) { stats.merge(stat, amount, Integer::sum); }
    public int getStat(Stat<?> stat) { return stats.getOrDefault(stat, 0); }
    @Override public void sendSystemMessage(Component message) { sendSystemMessage(message, false); }
    /**
     * This stub sends whatever the client's chat visibility setting, which Minecraft checks before
     * sending.
     */
    public void sendSystemMessage(Component message, boolean overlay) { connection.send(new net.minecraft.network.protocol.game.ClientboundSystemChatPacket(message, overlay)); }

    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        teleportTo(level, x, y, z, Set.of(), yRot, xRot);
    }

    @Override
    public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<RelativeMovement> relative, float yRot, float xRot) {
        ResourceKey<Level> from = level().dimension();
        boolean moved = super.teleportTo(level, x, y, z, relative, yRot, xRot);
        if (moved && from != level.dimension()) {
            connection.send(new ClientboundRespawnPacket(level));
            NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from, level.dimension()));
        }
        return moved;
    }

    public void restoreFrom(ServerPlayer old, boolean keepEverything) {
        if (keepEverything) restoreFrom(old);
        gameMode = old.gameMode;
        stats.putAll(old.stats);
    }
}
