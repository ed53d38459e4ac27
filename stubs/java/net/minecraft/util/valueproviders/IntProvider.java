// Stand-in for Minecraft's IntProvider: an int sampled from a random source; JSON is a plain int or a uniform range.
package net.minecraft.util.valueproviders;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import net.minecraft.util.RandomSource;

public abstract class IntProvider {
    /**
     * Only plain ints and uniform ranges decode, whereas Minecraft's codec dispatches over every
     * registered provider type.
     */
    public static final Codec<IntProvider> CODEC = Codec.either(Codec.INT, UniformInt.CODEC).xmap(
            e -> e.map(ConstantInt::of, u -> u), p -> p instanceof UniformInt u ? Either.right(u) : Either.left(p.getMinValue()));
    public static final Codec<IntProvider> POSITIVE_CODEC = atLeast(1);

    public static Codec<IntProvider> codec(int min, int max) {
        return CODEC.flatXmap(p -> p.getMinValue() >= min && p.getMaxValue() <= max ? DataResult.success(p) : DataResult.error(() -> "Value provider out of range [" + min + "-" + max + "]: " + p), DataResult::success);
    }

    public abstract int sample(RandomSource random);
    public abstract int getMinValue();
    public abstract int getMaxValue();

    private static Codec<IntProvider> atLeast(int min) {
        return CODEC.flatXmap(p -> p.getMinValue() >= min ? DataResult.success(p) : DataResult.error(() -> "Value provider too low: " + min + " [" + p.getMinValue() + "-" + p.getMaxValue() + "]"), DataResult::success);
    }
}
