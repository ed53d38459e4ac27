// Stand-in for Minecraft's ParticleTypes: the vanilla particle types in use, registered under their ids.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public final class ParticleTypes {
    public static final SimpleParticleType FALLING_WATER = register("falling_water", new SimpleParticleType(false));
    public static final SimpleParticleType SMOKE = register("smoke", new SimpleParticleType(false));
    public static final SimpleParticleType SPLASH = register("splash", new SimpleParticleType(false));
    public static final SimpleParticleType UNDERWATER = register("underwater", new SimpleParticleType(false));
    public static final ParticleType<BlockParticleOption> BLOCK = register("block", noCodec());
    public static final ParticleType<ItemParticleOption> ITEM = register("item", noCodec());
    public static final ParticleType<DustParticleOptions> DUST = register("dust", noCodec());

    private ParticleTypes() {}

    /**
     * These types get no deserializer and codec() throws; Minecraft's block, item and dust types
     * have working codecs.
     */
    private static <T extends ParticleOptions> ParticleType<T> noCodec() {
        return new ParticleType<>(false, null) { @Override public Codec<T> codec() { throw new UnsupportedOperationException("No codec for this particle here"); } };
    }

    private static <T extends ParticleType<?>> T register(String id, T type) { return Registry.register(BuiltInRegistries.PARTICLE_TYPE, id, type); }
}
