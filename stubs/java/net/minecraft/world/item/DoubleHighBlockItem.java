// Stand-in for Minecraft's DoubleHighBlockItem: a block item for two-block-tall plants and doors.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/**
 * Cell above not cleared first, unlike Minecraft.
 */
public class DoubleHighBlockItem extends BlockItem {
    public DoubleHighBlockItem(Block block, Properties properties) { super(block, properties); }
}
