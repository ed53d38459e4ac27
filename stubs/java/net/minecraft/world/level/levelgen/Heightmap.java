// Stand-in for Minecraft's Heightmap: the kinds of surface height a level can be asked for.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types implements StringRepresentable {
        /**
         * NO_LEAVES counts leaves here; Minecraft excludes them.
         */
        MOTION_BLOCKING(s -> s.blocksMotion() || !s.getFluidState().isEmpty()), MOTION_BLOCKING_NO_LEAVES(s -> s.blocksMotion() || !s.getFluidState().isEmpty());

        private final Predicate<BlockState> opaque;
        Types(Predicate<BlockState> opaque) { this.opaque = opaque; }
        public Predicate<BlockState> isOpaque() { return opaque; }
        @Override public String getSerializedName() { return name(); }
    }
}
