// Stand-in for Minecraft's RegistryOps: a data format that also gives codecs access to the registries.
package net.minecraft.resources;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;

import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public class RegistryOps<T> implements DynamicOps<T> {
    private final DynamicOps<T> delegate;
    private final RegistryAccess registries;

    /**
     * Minecraft builds one with the static RegistryOps.create, which this class lacks.
     */
    private RegistryOps(DynamicOps<T> delegate, RegistryAccess registries) {
        this.delegate = delegate;
        this.registries = registries;
    }

    /**
     * Minecraft's RegistryOps has no such lookup, and codecs there reach registries through its
     * owner and getter methods.
     */
    public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) { return registries.registry(key); }

    @Override public T empty() { return delegate.empty(); }
    @Override public T createNumeric(Number value) { return delegate.createNumeric(value); }
    @Override public T createBoolean(boolean value) { return delegate.createBoolean(value); }
    @Override public T createString(String value) { return delegate.createString(value); }
    @Override public T createList(Stream<T> input) { return delegate.createList(input); }
    @Override public T createMap(Map<T, T> map) { return delegate.createMap(map); }
    @Override public DataResult<Number> getNumberValue(T input) { return delegate.getNumberValue(input); }
    @Override public DataResult<Boolean> getBooleanValue(T input) { return delegate.getBooleanValue(input); }
    @Override public DataResult<String> getStringValue(T input) { return delegate.getStringValue(input); }
    @Override public DataResult<Stream<T>> getStream(T input) { return delegate.getStream(input); }
    @Override public DataResult<Stream<Pair<T, T>>> getMapValues(T input) { return delegate.getMapValues(input); }
    @Override public String toString() { return "Registry(" + delegate + ")"; }
}
