/*
 * Moves an egg clutch through hatch stages on random ticks. At the final stage it removes the
 * block and spawns one baby per egg in a row across the cell. The egg count and the stage both
 * live in the block state, so the block stores nothing else.
 */
package com.quadanix.multiverse.world.level.block;

import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.quadanix.multiverse.world.entity.blazing.Pyrosaur;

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
 * A clutch of 1 to 3 pyrosaur eggs. Each random tick moves HATCH on by one; past the last stage
 * the eggs hatch into as many baby pyrosaurs and the block goes.
 */
public class PyrosaurEggBlock extends Block {
    public static final IntegerProperty HATCH = BlockStateProperties.HATCH;
    /**
     * The range is 1 to 3, and the hatching loop spawns exactly this many babies.
     */
    public static final IntegerProperty EGGS = IntegerProperty.create("eggs", 1, 3);

    public PyrosaurEggBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(HATCH, 0).setValue(EGGS, 1));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(HATCH, EGGS);
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // HATCH runs 0, 1, 2; a tick at 0 or 1 only advances the stage, so hatching takes at least
        // three random ticks.
        if (state.getValue(HATCH) < 2) {
            // UPDATE_CLIENTS sends the new stage to clients without causing a neighbour update.
            level.setBlock(pos, state.setValue(HATCH, state.getValue(HATCH) + 1), Block.UPDATE_CLIENTS);
            return;
        }
        // The state variable still holds the values from before removal, so the loop below can
        // read EGGS from it.
        level.removeBlock(pos, false);
        for (int i = 0; i < state.getValue(EGGS); i++) {
            Pyrosaur baby = MultiverseEntityTypes.PYROSAUR.get().create(level);
            // create can return null, in which case that egg produces nothing.
            if (baby != null) {
                baby.setAge(AgeableMob.BABY_START_AGE);
                // Babies are placed 0.2 apart along X, starting 0.3 into the cell; with three eggs
                // they stand at x+0.3, x+0.5 and x+0.7, all at z+0.3.
                baby.moveTo(pos.getX() + 0.3D + i * 0.2D, pos.getY(), pos.getZ() + 0.3D, 0.0F, 0.0F);
                level.addFreshEntity(baby);
            }
        }
    }
}
