// Stand-in for DataFixerUpper's DynamicOps: how a codec reads and writes one data format.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public interface DynamicOps<T> {
    T empty();
    T createNumeric(Number value);
    T createBoolean(boolean value);
    T createString(String value);
    T createList(Stream<T> input);
    T createMap(Map<T, T> map);
    DataResult<Number> getNumberValue(T input);
    DataResult<Boolean> getBooleanValue(T input);
    DataResult<String> getStringValue(T input);
    DataResult<Stream<T>> getStream(T input);
    DataResult<Stream<Pair<T, T>>> getMapValues(T input);

    /**
     * The library leaves convertTo to each ops class; this default tries map, list, string,
     * number, then boolean, and gives out.empty() for null, empty or unmatched input.
     */
    default <U> U convertTo(DynamicOps<U> out, T input) {
        if (input == null || input.equals(empty())) return out.empty();
        Optional<Stream<Pair<T, T>>> map = getMapValues(input).result();
        if (map.isPresent()) {
            Map<U, U> result = new LinkedHashMap<>();
            map.get().forEach(p -> result.put(convertTo(out, p.getFirst()), convertTo(out, p.getSecond())));
            return out.createMap(result);
        }
        Optional<Stream<T>> list = getStream(input).result();
        if (list.isPresent()) return out.createList(list.get().map(e -> convertTo(out, e)));
        Optional<String> string = getStringValue(input).result();
        if (string.isPresent()) return out.createString(string.get());
        Optional<Number> number = getNumberValue(input).result();
        if (number.isPresent()) return out.createNumeric(number.get());
        return getBooleanValue(input).result().map(out::createBoolean).orElseGet(out::empty);
    }
}
