// Stand-in for DataFixerUpper's Codec: encodes a value to and decodes it from any DynamicOps format.
package com.mojang.serialization;

import com.mojang.datafixers.util.Either;
import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

public interface Codec<A> {
    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);
    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

    Codec<String> STRING = primitive(DynamicOps::createString, DynamicOps::getStringValue);
    Codec<Boolean> BOOL = primitive(DynamicOps::createBoolean, DynamicOps::getBooleanValue);
    Codec<Integer> INT = primitive(DynamicOps::createNumeric, (ops, t) -> ops.getNumberValue(t).map(Number::intValue));
    Codec<Long> LONG = primitive(DynamicOps::createNumeric, (ops, t) -> ops.getNumberValue(t).map(Number::longValue));
    Codec<Float> FLOAT = primitive(DynamicOps::createNumeric, (ops, t) -> ops.getNumberValue(t).map(Number::floatValue));
    Codec<Double> DOUBLE = primitive(DynamicOps::createNumeric, (ops, t) -> ops.getNumberValue(t).map(Number::doubleValue));

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return encode(input, ops, ops.empty()); }
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return decode(ops, input).map(Pair::getFirst); }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) { return from.apply(input).flatMap(a -> self.encode(a, ops, prefix)); }

            @Override
            public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
                return self.decode(ops, input).flatMap(p -> to.apply(p.getFirst()).map(s -> Pair.<S, T>of(s, p.getSecond())));
            }
        };
    }

    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(Function<? super E, ? extends A> type, Function<? super A, ? extends Codec<? extends E>> codec) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encode(E input, DynamicOps<T> ops, T prefix) {
                A key = type.apply(input);
                return self.encodeStart(ops, key).flatMap(k -> ((Codec<E>) codec.apply(key)).encode(input, ops, ops.createMap(java.util.Map.of(ops.createString("type"), k))));
            }

            @Override
            public <T> DataResult<Pair<E, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getMapValues(input).flatMap(s -> s.filter(p -> "type".equals(ops.getStringValue(p.getFirst()).result().orElse(null))).findFirst()
                        .map(p -> self.parse(ops, p.getSecond())).orElseGet(() -> DataResult.error(() -> "No key type in " + input)))
                        .flatMap(k -> ((Codec<E>) codec.apply(k)).decode(ops, input));
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, java.util.Map<String, T> input) {
                T value = input.get(name);
                return value == null ? DataResult.error(() -> "No key " + name + " in " + input.keySet()) : self.parse(ops, value).mapError(e -> name + ": " + e);
            }

            @Override
            public <T> DataResult<java.util.Map<String, T>> encode(A input, DynamicOps<T> ops, java.util.Map<String, T> prefix) {
                return self.encodeStart(ops, input).map(t -> { prefix.put(name, t); return prefix; });
            }
        };
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, java.util.Map<String, T> input) {
                T value = input.get(name);
                return value == null || value.equals(ops.empty()) ? DataResult.success(Optional.empty()) : self.parse(ops, value).map(Optional::of).mapError(e -> name + ": " + e);
            }

            @Override
            public <T> DataResult<java.util.Map<String, T>> encode(Optional<A> input, DynamicOps<T> ops, java.util.Map<String, T> prefix) {
                return input.isEmpty() ? DataResult.success(prefix) : self.encodeStart(ops, input.get()).map(t -> { prefix.put(name, t); return prefix; });
            }
        };
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
    }

    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return new Codec<>() {
            // prefix is ignored here, whereas DataFixerUpper builds the list onto it.
            @Override
            public <T> DataResult<T> encode(List<A> input, DynamicOps<T> ops, T prefix) {
                List<T> out = new ArrayList<>();
                for (A a : input) {
                    DataResult<T> r = element.encodeStart(ops, a);
                    if (!r.isSuccess()) return r;
                    out.add(r.result().orElse(null));
                }
                return DataResult.success(ops.createList(out.stream()));
            }

            // Decoding stops at the first bad element, whereas DataFixerUpper reads on and returns
            // an error carrying the good elements as a partial result.
            @Override
            public <T> DataResult<Pair<List<A>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(stream -> {
                    List<A> out = new ArrayList<>();
                    for (T t : (Iterable<T>) stream::iterator) {
                        DataResult<A> r = element.parse(ops, t);
                        if (!r.isSuccess()) return r.map(a -> null);
                        out.add(r.result().orElse(null));
                    }
                    return DataResult.success(Pair.of(List.copyOf(out), ops.empty()));
                });
            }
        };
    }

    static <F, S> Codec<Either<F, S>> either(Codec<F> first, Codec<S> second) {
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encode(Either<F, S> input, DynamicOps<T> ops, T prefix) {
                return input.map(f -> first.encode(f, ops, prefix), s -> second.encode(s, ops, prefix));
            }

            @Override
            public <T> DataResult<Pair<Either<F, S>, T>> decode(DynamicOps<T> ops, T input) {
                DataResult<Pair<Either<F, S>, T>> left = first.decode(ops, input).map(p -> Pair.of(Either.left(p.getFirst()), p.getSecond()));
                if (left.isSuccess()) return left;
                DataResult<Pair<Either<F, S>, T>> right = second.decode(ops, input).map(p -> Pair.of(Either.right(p.getFirst()), p.getSecond()));
                return right.isSuccess() ? right : DataResult.error(() -> "Failed to parse either. First: " + left.error().get().message() + "; Second: " + right.error().get().message());
            }
        };
    }

    static <A> Codec<A> unit(Supplier<A> value) { return MapCodec.unit(value).codec(); }

    static Codec<Integer> intRange(int min, int max) { return INT.flatXmap(checkRange(min, max), checkRange(min, max)); }
    static Codec<Double> doubleRange(double min, double max) { return DOUBLE.flatXmap(checkRange(min, max), checkRange(min, max)); }

    private static <N extends Number & Comparable<N>> Function<N, DataResult<N>> checkRange(N min, N max) {
        return v -> v.compareTo(min) >= 0 && v.compareTo(max) <= 0 ? DataResult.success(v) : DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]");
    }

    @SuppressWarnings("unchecked")
    private static <A> Codec<A> primitive(BiFunction<DynamicOps<Object>, A, Object> write, BiFunction<DynamicOps<Object>, Object, DataResult<A>> read) {
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) { return DataResult.success((T) write.apply((DynamicOps<Object>) ops, input)); }

            @Override
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                return read.apply((DynamicOps<Object>) ops, input).map(a -> Pair.of(a, ops.empty()));
            }
        };
    }
}
