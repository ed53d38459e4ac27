package com.quadanix.multiverse.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * A temporary floor put under an entity that arrives by dimensional pearl over a void or lava.
 * Some time after it is placed it decays into its DECAY_BLOCK: air, or lava when it was put
 * over lava.
 */
public class SafetyPlatformBlock extends Block {
    public static final EnumProperty<DecayBlock> DECAY_BLOCK = EnumProperty.create("decay_block", DecayBlock.class);
    /**
     * Ticks from placement to decay (10 seconds).
     */
    public static final int DECAY_DELAY = 200;

    public SafetyPlatformBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Defaults to air, so a platform placed without setting DECAY_BLOCK simply disappears.
        this.registerDefaultState(this.stateDefinition.any().setValue(DECAY_BLOCK, DecayBlock.AIR));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(DECAY_BLOCK);
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        // Schedules only when this block replaces a different block. A change of DECAY_BLOCK on an
        // existing platform neither restarts the timer nor adds a second one.
        if (!oldState.is(this)) level.scheduleTick(pos, this, DECAY_DELAY);
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Replaces the platform with the state its DECAY_BLOCK names. The neighbours get updates,
        // so lava starts to flow.
        level.setBlockAndUpdate(pos, state.getValue(DECAY_BLOCK).getDecayState());
    }

    /**
     * What a safety platform leaves behind when it decays.
     */
    public enum DecayBlock implements StringRepresentable {
        AIR("air"),
        LAVA("lava");

        private final String name;

        DecayBlock(String name) {
            this.name = name;
        }

        public BlockState getDecayState() {
            // Any value other than LAVA gives air.
            return this == LAVA ? Blocks.LAVA.defaultBlockState() : Blocks.AIR.defaultBlockState();
        }

        @Override
        public String getSerializedName() {
            // These lower-case names are the property values in saved block states.
            return this.name;
        }
    }
}
