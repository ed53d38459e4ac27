package com.quadanix.multiverse.world.level.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The scorched skeleton skull placed on a wall; it drops as the floor skull.
 */
public class ScorchedWallSkullBlock extends Block {
    public ScorchedWallSkullBlock(BlockBehaviour.Properties properties) {
        // Like the floor skull, this adds nothing beyond what the properties give.
        super(properties);
    }
}
