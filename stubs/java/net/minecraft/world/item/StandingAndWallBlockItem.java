// Stand-in for Minecraft's StandingAndWallBlockItem: a block item with a standing and a wall-mounted block.
package net.minecraft.world.item;

import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;

public class StandingAndWallBlockItem extends BlockItem {
    protected final Block wallBlock;

    public StandingAndWallBlockItem(Block block, Block wallBlock, Properties properties, Direction attachmentDirection) {
        super(block, properties);
        this.wallBlock = wallBlock;
    }

    @Override public void registerBlocks(Map<Block, Item> map, Item item) { super.registerBlocks(map, item); map.put(wallBlock, item); }
}
