// Stand-in for Minecraft's Fluid: a fluid type with its fluid states.
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public abstract class Fluid {
    protected final StateDefinition<Fluid, FluidState> stateDefinition;
    private FluidState defaultFluidState;

    protected Fluid() {
        StateDefinition.Builder<Fluid, FluidState> builder = new StateDefinition.Builder<>(this);
        createFluidStateDefinition(builder);
        this.stateDefinition = builder.create(FluidState::new);
        registerDefaultState(stateDefinition.any());
    }
    protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {}
    protected final void registerDefaultState(FluidState state) { this.defaultFluidState = state; }
    public final FluidState defaultFluidState() { return defaultFluidState; }
    public StateDefinition<Fluid, FluidState> getStateDefinition() { return stateDefinition; }
    public boolean is(TagKey<Fluid> tag) { return BuiltInRegistries.FLUID.wrapAsHolder(this).is(tag); }
    /**
     * isSource, getAmount and createLegacyBlock are abstract in Minecraft; here they default to
     * false, 0 and air.
     */
    public boolean isSource(FluidState state) { return false; }
    public int getAmount(FluidState state) { return 0; }
    public boolean isEmpty() { return false; }
    public void tick(Level level, BlockPos pos, FluidState state) {}
    public void animateTick(Level level, BlockPos pos, FluidState state, RandomSource random) {}
    protected BlockState createLegacyBlock(FluidState state) { return Blocks.AIR.defaultBlockState(); }
}
