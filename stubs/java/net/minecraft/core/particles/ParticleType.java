// Stand-in for Minecraft's ParticleType: a kind of particle, with how its options are read.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;

public abstract class ParticleType<T extends ParticleOptions> {
    private final boolean overrideLimiter;

    /**
     * The deserializer is discarded, unlike Minecraft.
     */
    protected ParticleType(boolean overrideLimiter, ParticleOptions.Deserializer<T> deserializer) {
        this.overrideLimiter = overrideLimiter;
    }

    public abstract Codec<T> codec();
}
