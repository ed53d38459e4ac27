// Stand-in for Minecraft's ClientPacketListener: the client's connection; sent payloads go to whatever it was made with.
package net.minecraft.client.multiplayer;

import java.util.function.Consumer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class ClientPacketListener {
    private final Consumer<CustomPacketPayload> sender;

    public ClientPacketListener(Consumer<CustomPacketPayload> sender) { this.sender = sender; }

    public void send(CustomPacketPayload payload) { sender.accept(payload); }
}
