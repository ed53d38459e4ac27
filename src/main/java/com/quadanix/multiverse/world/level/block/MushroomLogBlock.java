package com.quadanix.multiverse.world.level.block;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A log that bears a mushroom. Its builder names the mushroom item by key; the log itself acts as
 * a plain log.
 */
public class MushroomLogBlock extends RotatedPillarBlock {
    public MushroomLogBlock(ResourceKey<Item> mushroom, BlockBehaviour.Properties properties) {
        // The pillar parent sets the log's axis from the clicked face.
        super(properties);
    }
}
