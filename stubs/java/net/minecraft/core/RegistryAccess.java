// Stand-in for Minecraft's RegistryAccess: the registries of a server, by registry key.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

import java.util.*;
import java.util.stream.Stream;

public interface RegistryAccess extends HolderLookup.Provider {
    <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key);
    Stream<RegistryEntry<?>> registries();

    default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        return this.<E>registry(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }

    @Override
    default <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
        return this.<T>registry(key).map(Registry::asLookup);
    }

    interface Frozen extends RegistryAccess {}

    record RegistryEntry<T>(ResourceKey<? extends Registry<T>> key, Registry<T> value) {}

    class ImmutableRegistryAccess implements Frozen {
        private final Map<ResourceKey<?>, Registry<?>> registries = new LinkedHashMap<>();

        public ImmutableRegistryAccess(List<? extends Registry<?>> registries) {
            registries.forEach(r -> this.registries.put(r.key(), r));
        }

        @Override
        @SuppressWarnings("unchecked")
        public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
            Registry<?> r = registries.get(key);
            if (r == null) r = BuiltInRegistries.REGISTRY.get(key.location());
            return Optional.ofNullable((Registry<E>) r);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Stream<RegistryEntry<?>> registries() {
            Map<ResourceKey<?>, Registry<?>> all = new LinkedHashMap<>();
            BuiltInRegistries.REGISTRY.forEach(r -> all.put(r.key(), r));
            all.putAll(registries);
            return all.values().stream().map(r -> new RegistryEntry(r.key(), r));
        }
    }
}
