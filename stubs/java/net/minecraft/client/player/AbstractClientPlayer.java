// Stand-in for Minecraft's AbstractClientPlayer: a player as the client sees it, with its skin.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    private static final PlayerSkin DEFAULT_SKIN = new PlayerSkin(new ResourceLocation("textures/entity/player/wide/steve.png"), null, null, null, PlayerSkin.Model.WIDE, true);

    public AbstractClientPlayer(ClientLevel level, GameProfile profile) { super(level, BlockPos.ZERO, 0.0F, profile); }

    /**
     * Always the default wide skin, whereas Minecraft resolves the profile's own skin.
     */
    public PlayerSkin getSkin() { return DEFAULT_SKIN; }

    public boolean isSpectator() { return false; }
}
