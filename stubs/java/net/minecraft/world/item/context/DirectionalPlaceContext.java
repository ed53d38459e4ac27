// Stand-in for Minecraft's DirectionalPlaceContext: a placement at a cell with no player.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class DirectionalPlaceContext extends BlockPlaceContext {
    /**
     * The direction argument is ignored in this stub, so the horizontal direction falls back to
     * NORTH; Minecraft's class keeps it for that.
     */
    public DirectionalPlaceContext(Level level, BlockPos pos, Direction direction, ItemStack stack, Direction face) { super(level, null, InteractionHand.MAIN_HAND, stack, new BlockHitResult(Vec3.atBottomCenterOf(pos), face, pos, false)); }

    @Override public BlockPos getClickedPos() { return getHitResult().getBlockPos(); }
    @Override public boolean canPlace() { return getLevel().getBlockState(getClickedPos()).canBeReplaced(this); }
}
