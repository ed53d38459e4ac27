package com.quadanix.multiverse.world.level.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Mulch, a plain block with farmland's properties.
 */
public class MulchBlock extends Block {
    public MulchBlock(BlockBehaviour.Properties properties) {
        // All behaviour comes from the properties passed in.
        super(properties);
    }
}
