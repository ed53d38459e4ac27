/*
 * Grants an effect that sets its holder on fire for 15 seconds when it starts, then on every tick
 * burns and damages each other living entity touching the holder.
 */
package com.quadanix.multiverse.world.effect;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class BurningTouchMobEffect extends MobEffect {
    public BurningTouchMobEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xc48e4b);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int tick, int amp) {
        return true;
    }

    @Override
    public void onEffectStarted(LivingEntity living, int amp) {
        super.onEffectStarted(living, amp);
        living.setSecondsOnFire(15);
    }

    @Override
    public void applyEffectTick(LivingEntity living, int amp) {
        // The search box is the holder's own box grown by 0.1, so it also returns the holder; that
        // is why the loop skips it.
        for (LivingEntity entity : living.level().getEntitiesOfClass(LivingEntity.class, living.getBoundingBox().inflate(0.1D))) {
            if (entity != living) {
                if (!entity.fireImmune()) {
                    entity.setSecondsOnFire(15);
                }
                // The hurt call sits outside the fire-immunity check, so every other touching
                // entity is hit with 1 point of in-fire damage attributed to the holder.
                entity.hurt(living.damageSources().source(DamageTypes.IN_FIRE, living), 1f);
            }
        }
    }
}
