// Stand-in for Minecraft's PoiTypes: the point of interest of a block state (vanilla has none here; a mixin adds the mod's).
package net.minecraft.world.entity.ai.village.poi;

import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.world.level.block.state.BlockState;

public class PoiTypes {
    /**
     * Always empty here, unlike Minecraft, which looks the state up.
     */
    public static Optional<Holder<PoiType>> forState(BlockState state) { return Optional.empty(); }
    public static boolean hasPoi(BlockState state) { return forState(state).isPresent(); }
}
