package com.quadanix.multiverse.world.level.block;

import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A block of 1 to 8 stacked layers, like snow, using the snow layer LAYERS property.
 */
public class LayeredBlock extends SnowLayerBlock {
    public LayeredBlock(BlockBehaviour.Properties properties) {
        // LAYERS and its 1 to 8 range are inherited from the snow layer parent.
        super(properties);
    }
}
