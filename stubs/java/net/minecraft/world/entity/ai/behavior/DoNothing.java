// Stand-in for Minecraft's DoNothing: a behaviour that idles for a while.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class DoNothing implements BehaviorControl<LivingEntity> {
    private final int minDuration, maxDuration;
    private Behavior.Status status = Behavior.Status.STOPPED;
    private long endTimestamp;

    public DoNothing(int minDuration, int maxDuration) { this.minDuration = minDuration; this.maxDuration = maxDuration; }
    @Override public Behavior.Status getStatus() { return status; }
    @Override public boolean tryStart(ServerLevel level, LivingEntity entity, long gameTime) { status = Behavior.Status.RUNNING; endTimestamp = gameTime + minDuration + level.getRandom().nextInt(maxDuration + 1 - minDuration); return true; }
    @Override public void tickOrStop(ServerLevel level, LivingEntity entity, long gameTime) { if (gameTime > endTimestamp) doStop(level, entity, gameTime); }
    @Override public void doStop(ServerLevel level, LivingEntity entity, long gameTime) { status = Behavior.Status.STOPPED; }
}
