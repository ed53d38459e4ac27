package com.quadanix.multiverse.world.level.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The scorched skeleton skull placed on the floor.
 */
public class ScorchedSkullBlock extends Block {
    public ScorchedSkullBlock(BlockBehaviour.Properties properties) {
        // All behaviour comes from the properties passed in.
        super(properties);
    }
}
