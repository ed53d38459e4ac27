// Stand-in for Minecraft's StringRepresentable: things with a serialized name, and a codec for such enums.
package net.minecraft.util;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.*;

import java.util.Arrays;
import java.util.function.Function;

public interface StringRepresentable {
    String getSerializedName();

    class EnumCodec<E extends Enum<E> & StringRepresentable> implements Codec<E> {
        private final Codec<E> codec;

        public EnumCodec(E[] values, Function<String, E> byName) {
            // Reads and writes names only, whereas Minecraft's EnumCodec also uses ordinals for
            // compressed formats.
            this.codec = Codec.STRING.flatXmap(
                    name -> Arrays.asList(values).contains(byName.apply(name)) ? DataResult.success(byName.apply(name)) : DataResult.error(() -> "Unknown element name: " + name),
                    e -> DataResult.success(e.getSerializedName()));
        }

        @Override public <T> DataResult<Pair<E, T>> decode(DynamicOps<T> ops, T input) { return codec.decode(ops, input); }
        @Override public <T> DataResult<T> encode(E input, DynamicOps<T> ops, T prefix) { return codec.encode(input, ops, prefix); }
    }
}
