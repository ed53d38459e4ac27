// Stand-in for Minecraft's RunOne: holds weighted behaviours and starts one of them at random.
package net.minecraft.world.entity.ai.behavior;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class RunOne<E extends LivingEntity> implements BehaviorControl<E> {
    private final List<Pair<? extends BehaviorControl<? super E>, Integer>> behaviors;
    private BehaviorControl<? super E> running;

    public RunOne(List<Pair<? extends BehaviorControl<? super E>, Integer>> behaviors) { this.behaviors = new ArrayList<>(behaviors); }
    @Override public Behavior.Status getStatus() { return running == null ? Behavior.Status.STOPPED : running.getStatus(); }
    @Override
    public boolean tryStart(ServerLevel level, E entity, long gameTime) {
        int total = behaviors.stream().mapToInt(Pair::getSecond).sum();
        if (total <= 0) return false;
        int r = level.getRandom().nextInt(total);
        for (Pair<? extends BehaviorControl<? super E>, Integer> p : behaviors) {
            r -= p.getSecond();
            // Only the one drawn behaviour is tried, while the game's RunOne shuffles by weight
            // and falls through to the others when that one cannot start.
            if (r < 0) { running = p.getFirst(); return running.tryStart(level, entity, gameTime); }
        }
        return false;
    }
    @Override public void tickOrStop(ServerLevel level, E entity, long gameTime) { if (running != null) running.tickOrStop(level, entity, gameTime); }
    @Override public void doStop(ServerLevel level, E entity, long gameTime) { if (running != null) running.doStop(level, entity, gameTime); }
}
