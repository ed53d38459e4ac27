// Stand-in for Minecraft's FireBlock: fire, with the flammability of other blocks.
package net.minecraft.world.level.block;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import net.minecraft.world.level.block.state.BlockState;

public class FireBlock extends Block {
    private final Object2IntMap<Block> igniteOdds = new Object2IntOpenHashMap<>();
    private final Object2IntMap<Block> burnOdds = new Object2IntOpenHashMap<>();

    public FireBlock(Properties properties) { super(properties); }
    public void setFlammable(Block block, int encouragement, int flammability) { igniteOdds.put(block, encouragement); burnOdds.put(block, flammability); }
    /**
     * This looks only at the block; the game returns 0 for waterlogged states.
     */
    public int getBurnOdds(BlockState state) { return burnOdds.getInt(state.getBlock()); }
}
