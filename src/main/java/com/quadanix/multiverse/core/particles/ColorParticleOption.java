/*
 * Carries one RGB vector for the colored ash particle through each form it travels in: the codec
 * for data, DESERIALIZER for commands and network reads, and writeToNetwork and writeToString for
 * output. getType always returns COLORED_ASH, so every instance is that particle. This holds
 * whatever type the deserializer was handed.
 */
package com.quadanix.multiverse.core.particles;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Locale;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.ExtraCodecs;

import org.joml.Vector3f;

/**
 * Options of a particle tinted by an RGB colour with components from 0 to 1, e.g.
 * {"color": [0.5, 0.5, 0.5]} in data or "multiverse:colored_ash 0.5 0.5 0.5" in commands.
 */
public class ColorParticleOption implements ParticleOptions {
    /**
     * Maps the single "color" field, a list of three floats, to and from the vector.
     */
    public static final Codec<ColorParticleOption> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ExtraCodecs.VECTOR3F.fieldOf("color").forGetter(ColorParticleOption::getColor)
    ).apply(instance, ColorParticleOption::new));

    public static final ParticleOptions.Deserializer<ColorParticleOption> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override
        public ColorParticleOption fromCommand(ParticleType<ColorParticleOption> type, StringReader reader) throws CommandSyntaxException {
            // Each component must be preceded by a space; a missing space or a non-number throws
            // CommandSyntaxException. No range check happens here, so 2.0 is kept as given.
            reader.expect(' ');
            float red = reader.readFloat();
            reader.expect(' ');
            float green = reader.readFloat();
            reader.expect(' ');
            return new ColorParticleOption(new Vector3f(red, green, reader.readFloat()));
        }

        @Override
        public ColorParticleOption fromNetwork(ParticleType<ColorParticleOption> type, FriendlyByteBuf buffer) {
            // Reads three floats in the same order that writeToNetwork writes them.
            return new ColorParticleOption(buffer.readVector3f());
        }
    };

    /**
     * The caller's vector is stored as it is, not copied, so later changes to it change this
     * option.
     */
    private final Vector3f color;

    public ColorParticleOption(Vector3f color) {
        this.color = color;
    }

    public Vector3f getColor() {
        return this.color;
    }

    @Override
    public ParticleType<ColorParticleOption> getType() {
        return MultiverseParticleTypes.COLORED_ASH.get();
    }

    @Override
    public void writeToNetwork(FriendlyByteBuf buffer) {
        buffer.writeVector3f(this.color);
    }

    @Override
    public String writeToString() {
        // Writes the particle id, then each component rounded to two decimals, for example 0.125
        // becomes "0.13"; Locale.ROOT keeps a dot as the decimal mark so the command parser can
        // read it back.
        return String.format(Locale.ROOT, "%s %.2f %.2f %.2f", MultiverseParticleTypes.COLORED_ASH.getId(), this.color.x(), this.color.y(), this.color.z());
    }
}
