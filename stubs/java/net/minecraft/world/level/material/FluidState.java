// Stand-in for Minecraft's FluidState: a fluid with its property values.
package net.minecraft.world.level.material;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateHolder;
import net.minecraft.world.level.block.state.properties.Property;

public class FluidState extends StateHolder<Fluid, FluidState> {
    public FluidState(Fluid owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }

    public boolean isEmpty() { return owner.isEmpty(); }
    public boolean isSource() { return owner.isSource(this); }
    public boolean is(Fluid fluid) { return owner == fluid; }
    public boolean is(TagKey<Fluid> tag) { return owner.is(tag); }
    public BlockState createLegacyBlock() { return owner.createLegacyBlock(this); }
    public void tick(Level level, BlockPos pos) { owner.tick(level, pos, this); }
    public void animateTick(Level level, BlockPos pos, RandomSource random) { owner.animateTick(level, pos, this, random); }
}
