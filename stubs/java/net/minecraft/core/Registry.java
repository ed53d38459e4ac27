// Stand-in for Minecraft's Registry: values by id, by key and by integer id, with tags (see MappedRegistry).
package net.minecraft.core;

import com.mojang.serialization.Codec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import org.jetbrains.annotations.Nullable;

import java.util.*;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public interface Registry<T> extends IdMap<T> {
    ResourceKey<? extends Registry<T>> key();
    @Nullable ResourceLocation getKey(T value);
    Optional<ResourceKey<T>> getResourceKey(T value);
    @Nullable T get(@Nullable ResourceLocation id);
    @Nullable T get(@Nullable ResourceKey<T> key);
    boolean containsKey(ResourceLocation id);
    Set<ResourceLocation> keySet();
    Set<Map.Entry<ResourceKey<T>, T>> entrySet();
    Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);
    Holder<T> wrapAsHolder(T value);
    Stream<Holder.Reference<T>> holders();
    HolderSet.Named<T> getOrCreateTag(TagKey<T> tag);
    Stream<TagKey<T>> getTagNames();
    void bindTags(Map<TagKey<T>, List<Holder<T>>> tags);

    default Optional<T> getOptional(@Nullable ResourceLocation id) { return Optional.ofNullable(get(id)); }
    default Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) { return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in " + key() + ": " + key)); }
    default Stream<T> stream() { return StreamSupport.stream(spliterator(), false); }

    default Codec<T> byNameCodec() {
        return ResourceLocation.CODEC.xmap(id -> {
            T t = get(id);
            // An unknown id throws IllegalArgumentException out of decode here, where Minecraft's
            // codec returns an error result.
            if (t == null) throw new IllegalArgumentException("Unknown registry key in " + key() + ": " + id);
            return t;
        }, this::getKey);
    }

    default Codec<Holder<T>> holderByNameCodec() {
        // A missing key throws IllegalStateException out of decode here, where Minecraft's holder
        // codec returns an error result.
        return ResourceLocation.CODEC.xmap(id -> getHolderOrThrow(ResourceKey.create(key(), id)), h -> h.unwrapKey().orElseThrow().location());
    }

    static <T> T register(Registry<? super T> registry, String id, T value) {
        return register(registry, new ResourceLocation(id), value);
    }

    @SuppressWarnings("unchecked")
    static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        return register(registry, ResourceKey.create(registry.key(), id), value);
    }

    static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        ((MappedRegistry<V>) registry).register(key, value);
        return value;
    }

    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
        return ((MappedRegistry<T>) registry).register(ResourceKey.create(registry.key(), id), value);
    }
}
