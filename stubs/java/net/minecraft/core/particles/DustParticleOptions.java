// Stand-in for Minecraft's DustParticleOptions: a coloured dust particle.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import org.joml.Vector3f;

public class DustParticleOptions implements ParticleOptions {
    private final Vector3f color;
    private final float scale;

    public DustParticleOptions(Vector3f color, float scale) {
        this.color = color;
        // Scale is stored as given; Minecraft clamps it to the range 0.01 to 4.0.
        this.scale = scale;
    }

    public Vector3f getColor() { return color; }
    @Override public ParticleType<DustParticleOptions> getType() { return ParticleTypes.DUST; }
    @Override public void writeToNetwork(FriendlyByteBuf buffer) { buffer.writeVector3f(color); buffer.writeFloat(scale); }
    @Override public String writeToString() { return BuiltInRegistries.PARTICLE_TYPE.getKey(getType()) + " " + color.x() + " " + color.y() + " " + color.z() + " " + scale; }
}
