// Stand-in for Minecraft's MushroomBlock: a mushroom with the huge-mushroom feature bone meal would grow.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class MushroomBlock extends BushBlock implements BonemealableBlock {
    private final ResourceKey<ConfiguredFeature<?, ?>> feature;

    public MushroomBlock(ResourceKey<ConfiguredFeature<?, ?>> feature, Properties properties) { super(properties); this.feature = feature; }
    @Override public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) { return true; }
    @Override public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) { return random.nextFloat() < 0.4; }
    /**
     * Empty here, so the block stays unchanged; Minecraft's MushroomBlock grows the huge mushroom
     * from the stored feature key.
     */
    @Override public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {}
}
