// Stand-in for Minecraft's GroundPathNavigation: the default navigation of walking mobs (no path-finding).
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.phys.Vec3;

public class GroundPathNavigation extends PathNavigation {
    public GroundPathNavigation(Mob mob, Level level) { super(mob, level); }
    /**
     * Returns null; Minecraft builds a PathFinder with a walking node evaluator.
     */
    @Override @Nullable protected PathFinder createPathFinder(int maxVisitedNodes) { return null; }
    @Override protected Vec3 getTempMobPos() { return mob.position(); }
    @Override protected boolean canUpdatePath() { return mob.onGround() || mob.isInLiquid() || mob.isPassenger(); }
}
