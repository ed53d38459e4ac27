package com.quadanix.multiverse.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The block entity of a crispbee nest or hive.
 */
public class CrispbeeHiveBlockEntity extends BlockEntity {
    public CrispbeeHiveBlockEntity(BlockPos pos, BlockState blockState) {
        // The block entity type must already be registered when any hive is made, or get() fails.
        super(MultiverseBlockEntityTypes.CRISPBEE_HIVE.get(), pos, blockState);
    }
}
