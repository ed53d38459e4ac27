/*
 * Sets the shroomer guard's stats and brain wiring and leaves its decisions to ShroomerGuardAi.
 * The brain is created from the listed memories and the nearest-living-entities sensor, then
 * handed to ShroomerGuardAi.makeBrain, which returns the brain the entity uses. Each server AI
 * step ticks the brain first, so sensors and behaviours refresh memories, and only then lets
 * ShroomerGuardAi choose the activity from them. Damage taken on the server from a living source
 * is passed to ShroomerGuardAi.wasHurtBy after vanilla has applied it.
 */
package com.quadanix.multiverse.world.entity.tangled.shroomer;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Dynamic;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.sensing.Sensor;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraft.world.level.Level;

/**
 * The armed guard of the shroomers. Its brain is built and driven by ShroomerGuardAi: it grows
 * angry at what hurts it and fights enemies near it.
 */
public class ShroomerGuard extends AbstractShroomer {
    /**
     * The memories ShroomerGuardAi reads and writes.
     */
    private static final ImmutableList<MemoryModuleType<?>> MEMORY_TYPES = ImmutableList.of(
            MemoryModuleType.NEAREST_LIVING_ENTITIES, MemoryModuleType.NEAREST_VISIBLE_LIVING_ENTITIES, MemoryModuleType.NEAREST_VISIBLE_ATTACKABLE_PLAYER,
            MemoryModuleType.HURT_BY, MemoryModuleType.ANGRY_AT, MemoryModuleType.UNIVERSAL_ANGER, MemoryModuleType.ATTACK_TARGET, MemoryModuleType.AVOID_TARGET,
            MemoryModuleType.WALK_TARGET, MemoryModuleType.CANT_REACH_WALK_TARGET_SINCE, MemoryModuleType.INTERACTION_TARGET, MemoryModuleType.HOME);
    /**
     * The one sensor fills the nearest-entity memories; the other memories in MEMORY_TYPES are not
     * filled by any sensor listed here.
     */
    private static final ImmutableList<SensorType<? extends Sensor<? super ShroomerGuard>>> SENSOR_TYPES = ImmutableList.of(SensorType.NEAREST_LIVING_ENTITIES);

    public ShroomerGuard(EntityType<? extends ShroomerGuard> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * A guard ends up with 40 health, 0.35 speed and 6 attack damage. Attack damage is added here
     * because melee attacks read that attribute.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 40.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.35D)
                .add(Attributes.ATTACK_DAMAGE, 6.0D);
    }

    @Override
    protected Brain.Provider<ShroomerGuard> brainProvider() {
        return Brain.provider(MEMORY_TYPES, SENSOR_TYPES);
    }

    @Override
    protected Brain<?> makeBrain(Dynamic<?> dynamic) {
        // The provider builds a brain with the memories and sensor registered and restored from
        // the saved dynamic. ShroomerGuardAi then gets both the guard and this brain.
        return ShroomerGuardAi.makeBrain(this, this.brainProvider().makeBrain(dynamic));
    }

    @SuppressWarnings("unchecked")
    @Override
    public Brain<ShroomerGuard> getBrain() {
        // The cast relies on makeBrain having produced a Brain for ShroomerGuard.
        return (Brain<ShroomerGuard>) super.getBrain();
    }

    @Override
    protected void customServerAiStep() {
        // The brain ticks before updateActivity so the activity is picked from memories refreshed
        // in this same tick.
        this.getBrain().tick((ServerLevel) this.level(), this);
        ShroomerGuardAi.updateActivity(this);
        super.customServerAiStep();
    }

    /**
     * A hurt guard tells its brain who hurt it, so it turns on the attacker.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        boolean hurt = super.hurt(source, amount);
        // Reports the attacker only on the server, only when the hit actually landed, and only
        // when the causing entity is living. For a projectile, getEntity gives its shooter, so the
        // guard turns on the shooter.
        if (!this.level().isClientSide && hurt && source.getEntity() instanceof LivingEntity attacker) {
            ShroomerGuardAi.wasHurtBy(this, attacker);
        }
        // Returns vanilla's result unchanged, so callers still learn whether damage was applied.
        return hurt;
    }
}
