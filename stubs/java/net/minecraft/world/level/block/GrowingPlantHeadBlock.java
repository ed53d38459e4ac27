// Stand-in for Minecraft's GrowingPlantHeadBlock: the growing tip; random ticks extend the plant by one block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class GrowingPlantHeadBlock extends GrowingPlantBlock implements BonemealableBlock {
    public static final IntegerProperty AGE = BlockStateProperties.AGE_25;
    private final double growPerTickProbability;

    protected GrowingPlantHeadBlock(Properties properties, Direction direction, VoxelShape shape, boolean scheduleFluidTicks, double growPerTickProbability) {
        super(properties, direction, shape, scheduleFluidTicks);
        this.growPerTickProbability = growPerTickProbability;
        registerDefaultState(stateDefinition.any().setValue(AGE, 0));
    }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(AGE); }
    @Override protected GrowingPlantHeadBlock getHeadBlock() { return this; }
    protected abstract int getBlocksToGrowWhenBonemealed(RandomSource random);
    protected abstract boolean canGrowInto(BlockState state);
    @Override public boolean isRandomlyTicking(BlockState state) { return state.getValue(AGE) < 25; }
    @Override public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos next = pos.relative(growthDirection);
        if (state.getValue(AGE) < 25 && random.nextDouble() < growPerTickProbability && canGrowInto(level.getBlockState(next))) {
            level.setBlockAndUpdate(next, state.cycle(AGE));
            // The old tip is set to the body block directly here; in the game, the old tip turns
            // into body through its own shape update once a new tip appears in front of it.
            level.setBlockAndUpdate(pos, getBodyBlock().defaultBlockState());
        }
    }
    @Override public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) { return canGrowInto(level.getBlockState(pos.relative(growthDirection))); }
    @Override public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }
    @Override public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        BlockPos at = pos.relative(growthDirection);
        int age = Math.min(state.getValue(AGE) + 1, 25);
        for (int i = getBlocksToGrowWhenBonemealed(random); i > 0 && canGrowInto(level.getBlockState(at)); i--) {
            level.setBlockAndUpdate(at.relative(growthDirection.getOpposite()), getBodyBlock().defaultBlockState());
            level.setBlockAndUpdate(at, state.setValue(AGE, age));
            age = Math.min(age + 1, 25);
            at = at.relative(growthDirection);
        }
    }
}
