// Stand-in for Minecraft's OneShot: a behaviour that acts once when tried (the vanilla shells here never act).
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public abstract class OneShot<E extends LivingEntity> implements BehaviorControl<E> {
    /**
     * Always STOPPED here, while the game's OneShot is RUNNING after a successful trigger until
     * tickOrStop.
     */
    @Override public Behavior.Status getStatus() { return Behavior.Status.STOPPED; }
    @Override public final boolean tryStart(ServerLevel level, E entity, long gameTime) { return trigger(level, entity, gameTime); }
    public abstract boolean trigger(ServerLevel level, E entity, long gameTime);
    @Override public final void tickOrStop(ServerLevel level, E entity, long gameTime) {}
    @Override public final void doStop(ServerLevel level, E entity, long gameTime) {}

    static <E extends LivingEntity> OneShot<E> none() {
        return new OneShot<>() { @Override public boolean trigger(ServerLevel level, E entity, long gameTime) { return false; } };
    }
}
