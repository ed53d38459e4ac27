/*
 * Declares the mod's particle types in one deferred register: most are plain types with no extra
 * data, while colored ash carries a ColorParticleOption through its own deserializer and codec.
 * The static holders are created when the class loads, but the types themselves are built only
 * after register attaches the deferred register to the mod bus and the particle type registry
 * event fires.
 */
package com.quadanix.multiverse.core.particles;

import static com.quadanix.multiverse.common.IntoTheMultiverse.MOD_ID;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MultiverseParticleTypes {
    public static final DeferredRegister<ParticleType<?>> REGISTER = DeferredRegister.create(Registries.PARTICLE_TYPE, MOD_ID);

    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DIMENSIONAL_PEARL = registerSimple("dimensional_pearl");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DIMENSIONAL_PEARL_UNSTABLE = registerSimple("dimensional_pearl_unstable");

    /**
     * ParticleType leaves codec() to subclasses, so the anonymous class returns the option's codec
     * alongside the deserializer passed to the constructor; the two describe the same option data.
     */
    public static final DeferredHolder<ParticleType<?>, ParticleType<ColorParticleOption>> COLORED_ASH = register("colored_ash", () -> new ParticleType<ColorParticleOption>(false, ColorParticleOption.DESERIALIZER) {
        public Codec<ColorParticleOption> codec() {
            return ColorParticleOption.CODEC;
        }
    });

    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> PEARL_STABILIZER = registerSimple("pearl_stabilizer");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> PEARL_STABILIZER_COPPER = registerSimple("pearl_stabilizer_copper");

    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DRIPPING_FIRE_GLAZE = registerSimple("dripping_fire_glaze");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> FALLING_FIRE_GLAZE = registerSimple("falling_fire_glaze");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> LANDING_FIRE_GLAZE = registerSimple("landing_fire_glaze");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> FALLING_FIRE_NECTAR = registerSimple("falling_fire_nectar");

    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SPARKFISH = registerSimple("sparkfish");

    /**
     * The generic helper keeps the option type, so COLORED_ASH's holder is typed
     * ParticleType<ColorParticleOption> rather than a wildcard.
     */
    private static <T extends ParticleOptions> DeferredHolder<ParticleType<?>, ParticleType<T>> register(String name, Supplier<ParticleType<T>> supplier) {
        return REGISTER.register(name, supplier);
    }
    /**
     * Each call creates its own supplier, so every name gets a separate SimpleParticleType
     * instance, built with false for the constructor's flag.
     */
    private static DeferredHolder<ParticleType<?>, SimpleParticleType> registerSimple(String name) {
        return REGISTER.register(name, () -> new SimpleParticleType(false));
    }
    public static void register(IEventBus eventBus) {
        REGISTER.register(eventBus);
    }
}
