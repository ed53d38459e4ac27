// Stand-in for Minecraft's ClientboundContainerSetSlotPacket: the stack in one slot of an open menu.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.item.ItemStack;

public record ClientboundContainerSetSlotPacket(int containerId, int slot, ItemStack item) implements Packet<ClientGamePacketListener> {
    @Override public void handle(ClientGamePacketListener listener) { listener.handleContainerSetSlot(this); }
}
