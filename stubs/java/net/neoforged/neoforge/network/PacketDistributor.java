// Stand-in for NeoForge's PacketDistributor: picks who receives a payload; server-to-player sends go to the player's connection.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

import java.util.function.BiConsumer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>((player, payload) -> player.connection.send(payload));
    private final BiConsumer<T, CustomPacketPayload> sender;

    private PacketDistributor(BiConsumer<T, CustomPacketPayload> sender) { this.sender = sender; }

    public PacketTarget with(T target) { return new PacketTarget(payload -> sender.accept(target, payload)); }

    public record PacketTarget(java.util.function.Consumer<CustomPacketPayload> sender) {
        public void send(CustomPacketPayload... payloads) { for (CustomPacketPayload p : payloads) sender.accept(p); }
    }
}
