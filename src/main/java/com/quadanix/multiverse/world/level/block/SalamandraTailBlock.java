package com.quadanix.multiverse.world.level.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Salamandra tail, a plant without collision.
 */
public class SalamandraTailBlock extends Block {
    public SalamandraTailBlock(BlockBehaviour.Properties properties) {
        // All behaviour comes from the properties passed in.
        super(properties);
    }
}
