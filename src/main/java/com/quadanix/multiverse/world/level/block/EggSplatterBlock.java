/*
 * A flat covering that can sit on any face of a neighboring block, built on MultifaceBlock. It
 * uses a spreader with the default spreading behavior for this block.
 */
package com.quadanix.multiverse.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.MultifaceBlock;
import net.minecraft.world.level.block.MultifaceSpreader;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class EggSplatterBlock extends MultifaceBlock {
	
    public static final MapCodec<EggSplatterBlock> CODEC = simpleCodec(EggSplatterBlock::new);

    public EggSplatterBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<EggSplatterBlock> codec() {
        return CODEC;
    }

    @Override
    public MultifaceSpreader getSpreader() {
        // Each call creates a new spreader bound to this block, with the default spread settings.
        return new MultifaceSpreader(this);
    }
}
