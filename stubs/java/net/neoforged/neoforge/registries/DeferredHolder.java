// Stand-in for NeoForge's DeferredHolder: a registry key that resolves to its value once registered.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    private T value;
    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) { return create(ResourceKey.create(registryKey, id)); }
    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) { return new DeferredHolder<>(key); }
    @SuppressWarnings("unchecked")
    protected Registry<R> registry() { return (Registry<R>) BuiltInRegistries.REGISTRY.get(key.registry()); }
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        if (value == null) {
            Registry<R> registry = registry();
            if (registry != null && registry.containsKey(key.location())) value = (T) registry.get(key.location());
            if (value == null) throw new NullPointerException("Trying to access unbound value: " + key);
        }
        return value;
    }
    @Override public R value() { return get(); }
    @Override
    public boolean isBound() { Registry<R> registry = registry(); return value != null || registry != null && registry.containsKey(key.location()); }
    public ResourceKey<R> getKey() { return key; }
    public ResourceLocation getId() { return key.location(); }
    @Override public boolean is(ResourceKey<R> otherKey) { return key.equals(otherKey); }
    @Override public boolean is(Predicate<ResourceKey<R>> predicate) { return predicate.test(key); }
    @Override public boolean is(TagKey<R> tag) { return isBound() && registry().wrapAsHolder(get()).is(tag); }
    @Override public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }
    /**
     * Only another DeferredHolder with the same key is equal here, while NeoForge's holder also
     * equals any reference holder with that key.
     */
    @Override public boolean equals(Object o) { return this == o || o instanceof DeferredHolder<?, ?> h && h.key.equals(key); }
    @Override public int hashCode() { return key.hashCode(); }
    @Override public String toString() { return "DeferredHolder{" + key + "}"; }
}
