// Stand-in for Minecraft's BlockStateProvider: gives a block state for a position; data names a simple one by its block.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Encoding saves one random pick's block; Minecraft saves the whole provider.
 */
public abstract class BlockStateProvider {
    /** A simple state provider in data: the default state of the block its state names (the stand-in reads no properties). */
    public static final Codec<BlockStateProvider> CODEC = BuiltInRegistries.BLOCK.byNameCodec().fieldOf("Name").codec().fieldOf("state").codec()
            .xmap(BlockStateProvider::simple, provider -> provider.getState(RandomSource.create(), BlockPos.ZERO).getBlock());

    public abstract BlockState getState(RandomSource random, BlockPos pos);
    public static BlockStateProvider simple(Block block) {
        return new BlockStateProvider() { @Override public BlockState getState(RandomSource random, BlockPos pos) { return block.defaultBlockState(); } };
    }
}
