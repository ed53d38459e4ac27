// Stand-in for Minecraft's AvoidEntityGoal: runs from the nearest entity of a class within reach.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;
import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob mob;
    protected final Class<T> avoidClass;
    protected final float maxDist;
    private final double walkSpeedModifier;

    /**
     * sprintSpeedModifier is ignored here; Minecraft's goal switches to it when the avoided entity
     * is within seven blocks.
     */
    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) { this.mob = mob; this.avoidClass = avoidClass; this.maxDist = maxDist; this.walkSpeedModifier = walkSpeedModifier; setFlags(EnumSet.of(Flag.MOVE)); }
    @Nullable protected T toAvoid;
    @Override public boolean canUse() { toAvoid = mob.level().getEntitiesOfClass(avoidClass, mob.getBoundingBox().inflate(maxDist), e -> e != mob).stream().min(java.util.Comparator.comparingDouble(mob::distanceToSqr)).orElse(null); return toAvoid != null; }
    @Override public void start() { net.minecraft.world.phys.Vec3 away = mob.position().add(mob.position().subtract(toAvoid.position()).normalize().scale(maxDist)); mob.getNavigation().moveTo(away.x, away.y, away.z, walkSpeedModifier); }
}
