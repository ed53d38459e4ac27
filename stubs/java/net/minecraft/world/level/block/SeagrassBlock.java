// Stand-in for Minecraft's SeagrassBlock: an underwater plant.
package net.minecraft.world.level.block;


/**
 * Not bonemealable here, unlike Minecraft's SeagrassBlock.
 */
public class SeagrassBlock extends BushBlock {
    public SeagrassBlock(Properties properties) { super(properties); }
}
