// Stand-in for Minecraft's ClientboundPlayerAbilitiesPacket: a copy of the player's abilities.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.player.Abilities;

/**
 * Unlike Minecraft's packet, this record does not override handle to call handlePlayerAbilities.
 */
public record ClientboundPlayerAbilitiesPacket(boolean invulnerable, boolean isFlying, boolean canFly, boolean instabuild, float flyingSpeed, float walkingSpeed) implements Packet<ClientGamePacketListener> {
    public ClientboundPlayerAbilitiesPacket(Abilities a) {
        this(a.invulnerable, a.flying, a.mayfly, a.instabuild, a.getFlyingSpeed(), a.getWalkingSpeed());
    }
}
