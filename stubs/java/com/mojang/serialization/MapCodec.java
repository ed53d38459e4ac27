// Stand-in for DataFixerUpper's MapCodec: encodes a value into, and decodes it from, the keys of a map.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public abstract class MapCodec<A> {
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input);
    public abstract <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> prefix);

    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                // A prefix that is not a map is silently replaced by an empty map here, while the
                // library merges the fields into the prefix and gives an error when the prefix is
                // not a map.
                Map<String, T> map = ops.getMapValues(prefix).map(s -> toMap(ops, s)).result().orElseGet(LinkedHashMap::new);
                return self.encode(input, ops, map).map(m -> {
                    Map<T, T> out = new LinkedHashMap<>();
                    m.forEach((k, v) -> out.put(ops.createString(k), v));
                    return ops.createMap(out);
                });
            }

            @Override
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getMapValues(input).flatMap(s -> self.decode(ops, toMap(ops, s))).map(a -> Pair.of(a, input));
            }
        };
    }

    private static <T> Map<String, T> toMap(DynamicOps<T> ops, java.util.stream.Stream<Pair<T, T>> entries) {
        Map<String, T> map = new LinkedHashMap<>();
        entries.forEach(p -> map.put(ops.getStringValue(p.getFirst()).result().orElseGet(() -> String.valueOf(p.getFirst())), p.getSecond()));
        return map;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<S> decode(DynamicOps<T> ops, Map<String, T> input) { return self.decode(ops, input).map(to); }

            @Override
            public <T> DataResult<Map<String, T>> encode(S input, DynamicOps<T> ops, Map<String, T> prefix) { return self.encode(from.apply(input), ops, prefix); }
        };
    }

    public MapCodec<A> orElse(A value) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
                DataResult<A> result = self.decode(ops, input);
                return result.isSuccess() ? result : DataResult.success(value);
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> prefix) { return self.encode(input, ops, prefix); }
        };
    }

    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) { return DataResult.success(value.get()); }

            @Override
            public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> prefix) { return DataResult.success(prefix); }
        };
    }
}
