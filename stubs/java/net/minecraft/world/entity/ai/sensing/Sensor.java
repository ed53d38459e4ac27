// Stand-in for Minecraft's Sensor: runs doTick every scan period and names the memories it fills.
package net.minecraft.world.entity.ai.sensing;

import java.util.Set;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public abstract class Sensor<E extends LivingEntity> {
    private static final TargetingConditions ATTACK_IGNORING_LOS = TargetingConditions.forCombat().range(16.0D).ignoreLineOfSight();
    private final int scanRate;
    private long timeToTick;

    /**
     * timeToTick starts at zero, so the first tick scans; Minecraft randomizes its start below
     * scanRate.
     */
    public Sensor(int scanRate) { this.scanRate = scanRate; }
    public Sensor() { this(20); }
    public final void tick(ServerLevel level, E entity) { if (--timeToTick <= 0L) { timeToTick = scanRate; doTick(level, entity); } }
    protected abstract void doTick(ServerLevel level, E entity);
    public abstract Set<MemoryModuleType<?>> requires();
    public static boolean isEntityAttackableIgnoringLineOfSight(LivingEntity source, LivingEntity target) { return ATTACK_IGNORING_LOS.test(source, target); }
}
