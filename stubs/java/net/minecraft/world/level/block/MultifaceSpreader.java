// Stand-in for Minecraft's MultifaceSpreader: spreads a multiface block to nearby faces (no spreading in the stand-in).
package net.minecraft.world.level.block;

public class MultifaceSpreader {
    private final MultifaceBlock block;

    public MultifaceSpreader(MultifaceBlock block) { this.block = block; }
}
