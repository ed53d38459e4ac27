package com.quadanix.multiverse.world.level.block;

import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.quadanix.multiverse.world.entity.blazing.Salamandra;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * A clutch of 1 to 4 salamandra eggs. Each random tick moves HATCH on by one; past the last stage
 * the eggs hatch into as many baby salamandras and the block goes.
 */
public class SalamandraEggBlock extends Block {
    public static final IntegerProperty HATCH = BlockStateProperties.HATCH;
    public static final IntegerProperty EGGS = IntegerProperty.create("eggs", 1, 4);

    public SalamandraEggBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(HATCH, 0).setValue(EGGS, 1));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(HATCH, EGGS);
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // HATCH goes 0, 1, 2. Two random ticks advance it, and the next tick at stage 2 hatches
        // the clutch.
        if (state.getValue(HATCH) < 2) {
            // UPDATE_CLIENTS sends the new stage to clients without notifying the neighbours.
            level.setBlock(pos, state.setValue(HATCH, state.getValue(HATCH) + 1), Block.UPDATE_CLIENTS);
            return;
        }
        // The block is removed first; the state passed in still holds the EGGS count read below.
        level.removeBlock(pos, false);
        for (int i = 0; i < state.getValue(EGGS); i++) {
            Salamandra baby = MultiverseEntityTypes.SALAMANDRA.get().create(level);
            // A failed create skips only that egg.
            if (baby != null) {
                baby.setAge(AgeableMob.BABY_START_AGE);
                // Babies sit in a row along x. Four eggs land at 0.3, 0.5, 0.7 and 0.9 into the
                // cell, all 0.3 in on z.
                baby.moveTo(pos.getX() + 0.3D + i * 0.2D, pos.getY(), pos.getZ() + 0.3D, 0.0F, 0.0F);
                level.addFreshEntity(baby);
            }
        }
    }
}
