package com.quadanix.multiverse.world.item.alchemy;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Potions of the mod; the brewing mixes for them are added in MultiverseItems.setup. Both share
 * the "glowing" name, so they show the same potion name.
 */
public class MultiversePotions {
    public static final DeferredRegister<Potion> REGISTER = DeferredRegister.create(Registries.POTION, IntoTheMultiverse.MOD_ID);

    /**
     * Three minutes, or eight with redstone, as for vanilla's timed potions.
     */
    public static final DeferredHolder<Potion, Potion> GLOWING = REGISTER.register("glowing", () -> new Potion("glowing", new MobEffectInstance(MobEffects.GLOWING, 3600)));
    /**
     * 9600 ticks / 20 = 480 s, the eight-minute form. GLOWING's 3600 ticks is 180 s.
     */
    public static final DeferredHolder<Potion, Potion> LONG_GLOWING = REGISTER.register("long_glowing", () -> new Potion("glowing", new MobEffectInstance(MobEffects.GLOWING, 9600)));

    /**
     * Must be called with the mod event bus, or neither potion holder binds.
     */
    public static void register(IEventBus eventBus) {
        REGISTER.register(eventBus);
    }
}
