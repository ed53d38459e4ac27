// Stand-in for Minecraft's FlowingFluid: a fluid with a source and flowing levels (it does not spread in the stand-in).
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public abstract class FlowingFluid extends Fluid {
    public static final BooleanProperty FALLING = BooleanProperty.create("falling");
    public static final IntegerProperty LEVEL = IntegerProperty.create("level", 1, 8);

    @Override protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) { builder.add(FALLING); }
    public abstract Fluid getFlowing();
    public abstract Fluid getSource();
    public FluidState getSource(boolean falling) { return getSource().defaultFluidState().setValue(FALLING, falling); }
    public FluidState getFlowing(int level, boolean falling) { return getFlowing().defaultFluidState().setValue(LEVEL, level).setValue(FALLING, falling); }
    /**
     * Does nothing here, so fluids never spread; in Minecraft a flowing fluid's tick spreads and
     * drains it.
     */
    @Override public void tick(Level level, BlockPos pos, FluidState state) {}
    protected abstract BlockState legacyBlock();
    @Override protected BlockState createLegacyBlock(FluidState state) { return legacyBlock().setValue(LiquidBlock.LEVEL, isSource(state) ? 0 : 8 - Math.min(getAmount(state), 8) + (state.getValue(FALLING) ? 8 : 0)); }

}
