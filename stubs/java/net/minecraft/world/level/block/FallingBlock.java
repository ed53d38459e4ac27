// Stand-in for Minecraft's FallingBlock: a block that falls when unsupported.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

/**
 * No ticks, so it never falls, unlike Minecraft.
 */
public abstract class FallingBlock extends Block implements Fallable {
    public FallingBlock(Properties properties) { super(properties); }
    public static boolean isFree(BlockState state) { return state.isAir() || state.liquid() || state.canBeReplaced(); }
}
