// Stand-in for Minecraft's StringRepresentable: things with a serialized name, and a codec for such enums.
package net.minecraft.util;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.*;
import org.jetbrains.annotations.Nullable;

import java.util.Arrays;
import java.util.function.Function;
import java.util.function.Supplier;

public interface StringRepresentable {
    String getSerializedName();

    static <E extends Enum<E> & StringRepresentable> EnumCodec<E> fromEnum(Supplier<E[]> values) {
        E[] all = values.get();
        return new EnumCodec<>(all, name -> Arrays.stream(all).filter(e -> e.getSerializedName().equals(name)).findFirst().orElse(null));
    }

    class EnumCodec<E extends Enum<E> & StringRepresentable> implements Codec<E> {
        private final Function<String, E> byName;
        private final Codec<E> codec;

        public EnumCodec(E[] values, Function<String, E> byName) {
            this.byName = byName;
            this.codec = Codec.STRING.flatXmap(
                    name -> Arrays.asList(values).contains(byName.apply(name)) ? DataResult.success(byName.apply(name)) : DataResult.error(() -> "Unknown element name: " + name),
                    e -> DataResult.success(e.getSerializedName()));
        }

        @Nullable public E byName(@Nullable String name) { return name == null ? null : byName.apply(name); }
        public E byName(@Nullable String name, E fallback) { E e = byName(name); return e == null ? fallback : e; }
        @Override public <T> DataResult<Pair<E, T>> decode(DynamicOps<T> ops, T input) { return codec.decode(ops, input); }
        @Override public <T> DataResult<T> encode(E input, DynamicOps<T> ops, T prefix) { return codec.encode(input, ops, prefix); }
    }
}
