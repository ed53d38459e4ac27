package com.quadanix.multiverse.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A log that bears a mushroom: it keeps the key of its mushroom item, resolved once items are
 * registered.
 */
public class MushroomLogBlock extends RotatedPillarBlock {
    private final ResourceKey<Item> mushroom;

    public MushroomLogBlock(ResourceKey<Item> mushroom, BlockBehaviour.Properties properties) {
        super(properties);
        this.mushroom = mushroom;
    }

    public Item getMushroom() {
        return BuiltInRegistries.ITEM.get(this.mushroom);
    }
}
