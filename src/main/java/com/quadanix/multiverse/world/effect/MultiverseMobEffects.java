/*
 * Registers the mod's five mob effects under the "multiverse" namespace through a single deferred
 * register. Each static holder is bound to its effect only after register(IEventBus) has attached
 * the register to the mod bus and registration has run, so get should be called on a holder only
 * after that.
 */
package com.quadanix.multiverse.world.effect;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MultiverseMobEffects {
    public static final DeferredRegister<MobEffect> REGISTER = DeferredRegister.create(Registries.MOB_EFFECT, "multiverse");

    public static final DeferredHolder<MobEffect, MobEffect> MOSSED = register("mossed", MossedMobEffect::new);
    public static final DeferredHolder<MobEffect, MobEffect> FREEZING = register("freezing", FreezingMobEffect::new);
    public static final DeferredHolder<MobEffect, MobEffect> WELL_FED = register("well_fed", WellFedMobEffect::new);
    public static final DeferredHolder<MobEffect, MobEffect> SAFE_FALL = register("safe_fall", SafeFallMobEffect::new);
    public static final DeferredHolder<MobEffect, MobEffect> BURNING_TOUCH = register("burning_touch", BurningTouchMobEffect::new);

    /**
     * The supplier is kept by the register and invoked when the mob effect registry is filled, so
     * each effect object is created then, not at class load.
     */
    private static DeferredHolder<MobEffect, MobEffect> register(String id, Supplier<MobEffect> effect) {
        return REGISTER.register(id, effect);
    }

    public static void register(IEventBus eventBus) {
        REGISTER.register(eventBus);
    }
}
