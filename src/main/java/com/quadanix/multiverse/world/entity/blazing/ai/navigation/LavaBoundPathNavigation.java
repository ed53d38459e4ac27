/*
 * Steers a mob through lava with a swim-style node evaluator, moving in three dimensions rather
 * than along the ground. The breaching flag decides both how the evaluator is built and whether
 * paths are recomputed while the mob is out of liquid.
 */
package com.quadanix.multiverse.world.entity.blazing.ai.navigation;

import com.quadanix.multiverse.world.level.pathfinder.LavaSwimNodeEvaluator;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.phys.Vec3;

public class LavaBoundPathNavigation extends PathNavigation {
    private final boolean allowBreaching;
    /** createPathFinder runs inside the super constructor, before allowBreaching is set, so the flag is handed on here. */
    private static final ThreadLocal<Boolean> BREACHING = new ThreadLocal<>();

    public LavaBoundPathNavigation(Mob pMob, Level pLevel, boolean allowBreaching) {
        // handOn runs as an argument before super, so the ThreadLocal already holds the flag when
        // the super constructor calls createPathFinder.
        super(pMob, handOn(pLevel, allowBreaching));
        this.allowBreaching = allowBreaching;
    }

    private static Level handOn(Level level, boolean allowBreaching) {
        BREACHING.set(allowBreaching);
        return level;
    }

    protected PathFinder createPathFinder(int maxVisitedNodes) {
        this.nodeEvaluator = new LavaSwimNodeEvaluator(BREACHING.get());
        return new PathFinder(this.nodeEvaluator, maxVisitedNodes);
    }

    protected boolean canUpdatePath() {
        // With breaching off, a mob outside liquid keeps its current path and stops recomputing
        // it.
        return this.allowBreaching || this.mob.isInLiquid();
    }

    protected Vec3 getTempMobPos() {
        return new Vec3(this.mob.getX(), this.mob.getY(0.5D), this.mob.getZ());
    }

    protected double getGroundY(Vec3 pVec) {
        // Returns y unchanged, so targets are not snapped to the ground below.
        return pVec.y;
    }

    protected boolean canMoveDirectly(Vec3 pPosVec, Vec3 pTargetPos) {
        return isClearForMovementBetween(this.mob, pPosVec, pTargetPos, false);
    }

    public boolean isStableDestination(BlockPos blockPos) {
        return !this.level.getBlockState(blockPos).isSolidRender(this.level, blockPos);
    }

    public void setCanFloat(boolean pCanSwim) {
    }
}
