// Stand-in for DataFixerUpper's DataResult: a decoded or encoded value, or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

public final class DataResult<R> {
    private final R value;
    private final String error;

    private DataResult(R value, String error) { this.value = value; this.error = error; }

    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message.get()); }

    public Optional<R> result() { return error == null ? Optional.ofNullable(value) : Optional.empty(); }
    public Optional<PartialResult<R>> error() { return error == null ? Optional.empty() : Optional.of(new PartialResult<>(error)); }
    public boolean isSuccess() { return error == null; }

    public <U> DataResult<U> map(Function<? super R, ? extends U> function) { return error == null ? success(function.apply(value)) : new DataResult<>(null, error); }
    public <U> DataResult<U> flatMap(Function<? super R, ? extends DataResult<U>> function) { return error == null ? function.apply(value) : new DataResult<>(null, error); }
    public DataResult<R> mapError(UnaryOperator<String> function) { return error == null ? this : new DataResult<>(null, function.apply(error)); }

    /**
     * allowPartial is ignored and errors carry no partial value, so every error throws after
     * onError; the library returns a partial result when allowPartial is set.
     */
    public R getOrThrow(boolean allowPartial, Consumer<String> onError) {
        if (error == null) return value;
        onError.accept(error);
        throw new RuntimeException(error);
    }

    public record PartialResult<R>(String message) {}
}
