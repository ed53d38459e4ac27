// Stand-in for Minecraft's WeightedStateProvider: picks a block state from a weighted list.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Written through BlockStateProvider.CODEC, this keeps one randomly drawn block, unlike
 * Minecraft's codec, which keeps the weighted list.
 */
public class WeightedStateProvider extends BlockStateProvider {
    private final SimpleWeightedRandomList<BlockState> weightedList;

    public WeightedStateProvider(SimpleWeightedRandomList<BlockState> weightedList) { this.weightedList = weightedList; }
    public WeightedStateProvider(SimpleWeightedRandomList.Builder<BlockState> builder) { this(builder.build()); }
    @Override public BlockState getState(RandomSource random, BlockPos pos) { return weightedList.getRandomValue(random).orElseThrow(IllegalStateException::new); }
}
