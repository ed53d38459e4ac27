// Stand-in for Minecraft's MoveToBlockGoal: a shell with the hooks subclasses override.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

public abstract class MoveToBlockGoal extends Goal {
    protected final PathfinderMob mob;
    public final double speedModifier;
    protected BlockPos blockPos = BlockPos.ZERO;

    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange) { this(mob, speedModifier, searchRange, 1); }
    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange, int verticalSearchRange) { this.mob = mob; this.speedModifier = speedModifier; setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP)); }
    /**
     * Always false and searchRange is never stored; Minecraft's goal scans nearby blocks with
     * isValidTarget.
     */
    @Override public boolean canUse() { return false; }
    protected int nextStartTick(PathfinderMob mob) { return reducedTickDelay(200 + mob.getRandom().nextInt(200)); }
    protected void moveMobToBlock() { mob.getNavigation().moveTo(blockPos.getX() + 0.5D, blockPos.getY() + 1, blockPos.getZ() + 0.5D, speedModifier); }
    public double acceptedDistance() { return 1.0D; }
    protected abstract boolean isValidTarget(LevelReader level, BlockPos pos);
}
