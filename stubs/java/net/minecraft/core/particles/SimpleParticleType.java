// Stand-in for Minecraft's SimpleParticleType: a particle without parameters, its own options.
package net.minecraft.core.particles;

import com.mojang.brigadier.StringReader;
import com.mojang.serialization.Codec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    private static final ParticleOptions.Deserializer<SimpleParticleType> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override public SimpleParticleType fromCommand(ParticleType<SimpleParticleType> type, StringReader reader) { return (SimpleParticleType) type; }
        @Override public SimpleParticleType fromNetwork(ParticleType<SimpleParticleType> type, FriendlyByteBuf buffer) { return (SimpleParticleType) type; }
    };
    private final Codec<SimpleParticleType> codec = Codec.unit(this::getType);

    public SimpleParticleType(boolean overrideLimiter) { super(overrideLimiter, DESERIALIZER); }

    @Override public SimpleParticleType getType() { return this; }
    @Override public Codec<SimpleParticleType> codec() { return codec; }
    @Override public void writeToNetwork(FriendlyByteBuf buffer) {}
    @Override public String writeToString() { return String.valueOf(BuiltInRegistries.PARTICLE_TYPE.getKey(this)); }
}
