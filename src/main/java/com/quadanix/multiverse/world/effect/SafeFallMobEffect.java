/*
 * Beneficial effect that zeroes its holder's accumulated fall distance every tick, so fall damage
 * computed from that distance cannot build up while it lasts.
 */
package com.quadanix.multiverse.world.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class SafeFallMobEffect extends MobEffect {
    protected SafeFallMobEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xffffff);
    }

    /**
     * Returning true runs applyEffectTick on every tick, whatever the amplifier.
     */
    @Override
    public boolean shouldApplyEffectTickThisTick(int tick, int amp) {
        return true;
    }

    @Override
    public void applyEffectTick(LivingEntity living, int amp) {
        living.resetFallDistance();
    }
}
