// Stand-in for Minecraft's BlockGetter: read access to block states and block entities by position.
package net.minecraft.world.level;

import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter {
    @Nullable BlockEntity getBlockEntity(BlockPos pos);
    @SuppressWarnings("unchecked")
    default <T extends BlockEntity> Optional<T> getBlockEntity(BlockPos pos, BlockEntityType<T> type) {
        BlockEntity be = getBlockEntity(pos);
        return be != null && be.getType() == type ? Optional.of((T) be) : Optional.empty();
    }
    BlockState getBlockState(BlockPos pos);
    FluidState getFluidState(BlockPos pos);
    /**
     * The build limits are fixed at -64 and 320 here; in Minecraft they come from the level's
     * height settings.
     */
    default int getMinBuildHeight() { return -64; }
    default int getMaxBuildHeight() { return 320; }
    default boolean isOutsideBuildHeight(BlockPos pos) { return pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight(); }
}
