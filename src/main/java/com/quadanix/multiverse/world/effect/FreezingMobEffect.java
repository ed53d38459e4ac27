/*
 * A harmful mob effect with a fixed display colour and no behaviour of its own beyond what
 * MobEffect provides.
 */
package com.quadanix.multiverse.world.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class FreezingMobEffect extends MobEffect {
    public FreezingMobEffect() {
        super(MobEffectCategory.HARMFUL, 0x8fdcf5);
    }
}
