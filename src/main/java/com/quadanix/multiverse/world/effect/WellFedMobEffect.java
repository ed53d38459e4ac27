/*
 * Beneficial effect that feeds a player every tick on the server while their food level is below
 * 18.
 */
package com.quadanix.multiverse.world.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class WellFedMobEffect extends MobEffect {
    public WellFedMobEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xc48e4b);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int tick, int amp) {
        return true;
    }

    @Override
    public void applyEffectTick(LivingEntity living, int amp) {
        if (living instanceof Player player) {
            // Food changes are made only on the server, which owns the player's food data.
            if (!living.level().isClientSide) {
                // With amplifier 0 each tick adds 1 food point, so a level of 17 reaches 18 and
                // feeding stops; amplifier 2 adds 3, taking 17 to 20.
                if (player.getFoodData().getFoodLevel() < 18) {
                    player.getFoodData().eat(amp + 1, 1.0F);
                }
            }
        }
    }
}
