// Stand-in for Minecraft's PathNavigation: keeps the requested destination; no path-finding.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    protected NodeEvaluator nodeEvaluator;
    protected double speedModifier;
    @Nullable private Vec3 destination;
    @Nullable private final PathFinder pathFinder;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
        this.pathFinder = createPathFinder(100);
    }

    @Nullable protected abstract PathFinder createPathFinder(int maxVisitedNodes);
    protected abstract Vec3 getTempMobPos();
    protected abstract boolean canUpdatePath();
    protected double getGroundY(Vec3 pos) { return pos.y; }
    protected boolean canMoveDirectly(Vec3 from, Vec3 to) { return false; }
    protected static boolean isClearForMovementBetween(Mob mob, Vec3 from, Vec3 to, boolean allowFluid) { return true; }
    public boolean isStableDestination(BlockPos pos) { return true; }
    public void setCanFloat(boolean canFloat) {}
    /**
     * Always true and only stores the destination; Minecraft computes a path and returns false
     * when none is found.
     */
    public boolean moveTo(double x, double y, double z, double speed) { destination = new Vec3(x, y, z); speedModifier = speed; return true; }
    public boolean moveTo(Entity entity, double speed) { return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed); }
    public boolean isDone() { return destination == null; }
    public void stop() { destination = null; }
    /**
     * Empty; Minecraft advances the mob along its path here.
     */
    public void tick() {}
}
