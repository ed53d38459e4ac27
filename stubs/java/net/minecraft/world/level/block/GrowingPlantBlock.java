// Stand-in for Minecraft's GrowingPlantBlock: a vine-like plant of a head and body blocks along one direction.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class GrowingPlantBlock extends Block {
    protected final Direction growthDirection;
    protected final VoxelShape shape;

    /**
     * scheduleFluidTicks is ignored here; in the game it makes the plant schedule water ticks on
     * shape updates.
     */
    protected GrowingPlantBlock(Properties properties, Direction growthDirection, VoxelShape shape, boolean scheduleFluidTicks) {
        super(properties); this.growthDirection = growthDirection; this.shape = shape;
    }
    protected abstract GrowingPlantHeadBlock getHeadBlock();
    protected abstract Block getBodyBlock();
    protected boolean canAttachTo(BlockState state) { return true; }
    @Override public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos back = pos.relative(growthDirection.getOpposite());
        BlockState s = level.getBlockState(back);
        return canAttachTo(s) && (s.is(getHeadBlock()) || s.is(getBodyBlock()) || s.isFaceSturdy(level, back, growthDirection));
    }
    @Override public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return shape; }
}
