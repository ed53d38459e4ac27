/*
 * Adds no behaviour of its own, so everything it does, including having no collision, comes from
 * the properties it is given.
 */
package com.quadanix.multiverse.world.level.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Fire cane, a plant without collision.
 */
public class FireCaneBlock extends Block {
    public FireCaneBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
