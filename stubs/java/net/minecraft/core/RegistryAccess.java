// Stand-in for Minecraft's RegistryAccess: the registries of a server, by registry key.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

import java.util.*;

public interface RegistryAccess extends HolderLookup.Provider {
    <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key);

    default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        return this.<E>registry(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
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
            // A key not given to the constructor falls back to the built-in root registry here,
            // while Minecraft's immutable access looks only in its own map.
            if (r == null) r = BuiltInRegistries.REGISTRY.get(key.location());
            return Optional.ofNullable((Registry<E>) r);
        }
    }
}
