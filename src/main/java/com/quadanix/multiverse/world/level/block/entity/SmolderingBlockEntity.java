package com.quadanix.multiverse.world.level.block.entity;

import com.quadanix.multiverse.config.IntoTheMultiverseConfig;
import com.quadanix.multiverse.world.level.block.SmolderingBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SmolderingBlockEntity extends BlockEntity {

    public SmolderingBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(MultiverseBlockEntityTypes.SMOLDERING_BLOCK.get(), blockPos, blockState);
    }

    /**
     * Runs on a quarter of calls normally, or on every call in super mode.
     */
    public static void particleTick(Level level, BlockPos blockPos, BlockState blockState, SmolderingBlockEntity blockEntity) {
        RandomSource random = level.random;
        if (random.nextFloat() < 0.25F || IntoTheMultiverseConfig.isSmolderingBlockSuperMode()) {
            // The bound is re-rolled on every iteration
            for (int j = 0; j < 2 + random.nextInt(IntoTheMultiverseConfig.isSmolderingBlockSuperMode() ? 10 : 0, IntoTheMultiverseConfig.isSmolderingBlockSuperMode() ? 20 :2); ++j) {
                // Normally each fresh bound is 2 or 3, so j = 0 and 1 always run and j = 2 runs
                // only if that draw is 3: two or three bursts. In super mode bounds fall in
                // 12..21, giving at least 12 and at most 21 bursts.
                SmolderingBlock.makeParticles(level, blockPos);
            }
        }
    }

}
