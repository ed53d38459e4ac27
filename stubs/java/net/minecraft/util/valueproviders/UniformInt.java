// Stand-in for Minecraft's UniformInt: an int between two bounds, both included.
package net.minecraft.util.valueproviders;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

public class UniformInt extends IntProvider {
    private static final Codec<UniformInt> RANGE_CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.INT.fieldOf("min_inclusive").forGetter(u -> u.min),
            Codec.INT.fieldOf("max_inclusive").forGetter(u -> u.max)).apply(i, UniformInt::of));
    /**
     * The type string is read but never checked, so any type decodes as a uniform range, whereas
     * Minecraft picks the provider by type.
     */
    public static final Codec<UniformInt> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.STRING.fieldOf("type").forGetter(u -> "minecraft:uniform"),
            RANGE_CODEC.fieldOf("value").forGetter(u -> u)).apply(i, (type, u) -> u));
    private final int min;
    private final int max;

    private UniformInt(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public static UniformInt of(int min, int max) {
        if (max < min) throw new IllegalArgumentException("Max must be at least min, min_inclusive: " + min + ", max_inclusive: " + max);
        return new UniformInt(min, max);
    }

    @Override public int sample(RandomSource random) { return Mth.nextInt(random, min, max); }
    @Override public int getMinValue() { return min; }
    @Override public int getMaxValue() { return max; }
    @Override public String toString() { return "[" + min + "-" + max + "]"; }
}
