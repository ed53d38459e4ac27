package com.quadanix.multiverse.world.level.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Blood cactus, a randomly ticking plant block that breaks when pushed.
 */
public class BloodCactusBlock extends Block {
    /**
     * All behaviour comes from the passed properties. The class adds no logic of its own.
     */
    public BloodCactusBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
