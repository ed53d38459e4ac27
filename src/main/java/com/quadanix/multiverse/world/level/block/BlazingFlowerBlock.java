/*
 * A flower that carries suspicious-stew effects like any FlowerBlock. It can also be planted on
 * nylium, soul soil or mossy scorched stone, as well as on the ground its parent accepts. The
 * codec stores only the effect list and the block properties.
 */
package com.quadanix.multiverse.world.level.block;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.SuspiciousEffectHolder;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BlazingFlowerBlock extends FlowerBlock {

    /**
     * The codec writes the effect list and the properties. On decode it always builds the block
     * through the list constructor, so the single-effect constructor is never used when loading.
     */
    public static final MapCodec<BlazingFlowerBlock> CODEC = RecordCodecBuilder.mapCodec(
        instance -> instance.group(EFFECTS_FIELD.forGetter(FlowerBlock::getSuspiciousEffects), propertiesCodec())
            .apply(instance, BlazingFlowerBlock::new)
    );

    /**
     * The parent converts the one effect and its duration into the same effect list that the codec
     * reads back.
     */
    public BlazingFlowerBlock(MobEffect effect, int duration, BlockBehaviour.Properties properties) {
        super(effect, duration, properties);
    }

    public BlazingFlowerBlock(List<SuspiciousEffectHolder.EffectEntry> effects, BlockBehaviour.Properties properties) {
        super(effects, properties);
    }

    @Override
    public MapCodec<? extends BlazingFlowerBlock> codec() {
        return CODEC;
    }

    @Override
    protected boolean mayPlaceOn(BlockState groundState, BlockGetter level, BlockPos pos) {
        // The three extra grounds are checked first. Any other block falls back to the parent's
        // placement rule, so the ordinary flower ground still works.
        return groundState.is(BlockTags.NYLIUM) || groundState.is(Blocks.SOUL_SOIL) || groundState.is(MultiverseBlocks.MOSSY_SCORCHED_STONE)  || super.mayPlaceOn(groundState, level, pos);
    }
}
