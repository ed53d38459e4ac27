package com.quadanix.multiverse.world.level.block;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The scorching petal flower; its suspicious stew effect is the given effect for the given
 * seconds.
 */
public class ScorchingPetalBlock extends FlowerBlock {
    public ScorchingPetalBlock(MobEffect effect, int seconds, BlockBehaviour.Properties properties) {
        // The effect and seconds are passed unchanged to the flower parent.
        super(effect, seconds, properties);
    }
}
