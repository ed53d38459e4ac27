// Stand-in for Minecraft's LevelRenderer: holds the client level and receives level events (no drawing).
package net.minecraft.client.renderer;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;

public class LevelRenderer {
    @Nullable
    private ClientLevel level;

    public void setLevel(@Nullable ClientLevel level) { this.level = level; }

    /**
     * Does nothing; Minecraft plays each event's sound or particles.
     */
    public void levelEvent(int type, BlockPos pos, int data) {}
}
