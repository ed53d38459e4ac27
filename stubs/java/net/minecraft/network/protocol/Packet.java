// Stand-in for Minecraft's Packet: here a packet only holds its fields (nothing goes over a wire).
package net.minecraft.network.protocol;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.PacketListener;

public interface Packet<T extends PacketListener> {
    /**
     * Writes nothing, unlike Minecraft.
     */
    default void write(FriendlyByteBuf buffer) {}
    default void handle(T listener) {}
}
