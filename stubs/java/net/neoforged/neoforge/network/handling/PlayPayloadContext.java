// Stand-in for NeoForge's PlayPayloadContext: where a play payload came from and how to act on it.
package net.neoforged.neoforge.network.handling;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;

import java.util.Optional;

public record PlayPayloadContext(IPacketHandler packetHandler, ISynchronizedWorkHandler workHandler, PacketFlow flow, Optional<Player> player) {
}
