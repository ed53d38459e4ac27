/*
 * Describes the body segment of a plant that grows downward. It passes the growth direction, the
 * outline and the head block to the vanilla growing-plant body logic, which then handles growth
 * and linking.
 */
package com.quadanix.multiverse.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.GrowingPlantBodyBlock;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The grown body of dripping slime, left behind as its head (DRIPPING_SLIME) grows downward.
 */
public class DrippingSlimePlantBlock extends GrowingPlantBodyBlock {
    /**
     * The codec is built from the block properties alone, so it carries no extra fields.
     */
    public static final MapCodec<DrippingSlimePlantBlock> CODEC = simpleCodec(DrippingSlimePlantBlock::new);
    /**
     * A centred column 8 pixels square that spans the full block height, inset 4 pixels on each
     * side.
     */
    private static final VoxelShape SHAPE = Block.box(4.0D, 0.0D, 4.0D, 12.0D, 16.0D, 12.0D);

    public DrippingSlimePlantBlock(BlockBehaviour.Properties properties) {
        // Direction.DOWN makes new segments appear below the head rather than above it.
        super(properties, Direction.DOWN, SHAPE, false);
    }

    @Override
    protected MapCodec<DrippingSlimePlantBlock> codec() {
        return CODEC;
    }

    @Override
    protected GrowingPlantHeadBlock getHeadBlock() {
        // The cast depends on the registered DRIPPING_SLIME block being a GrowingPlantHeadBlock,
        // because the parent logic calls into it as the head.
        return (GrowingPlantHeadBlock) MultiverseBlocks.DRIPPING_SLIME.get();
    }
}
