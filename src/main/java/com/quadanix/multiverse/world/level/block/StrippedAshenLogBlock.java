package com.quadanix.multiverse.world.level.block;

import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The stripped ashen log, a pillar block that lets light and view through.
 */
public class StrippedAshenLogBlock extends RotatedPillarBlock {
    public StrippedAshenLogBlock(BlockBehaviour.Properties properties) {
        // Light and view come only from the properties given here.
        super(properties);
    }
}
