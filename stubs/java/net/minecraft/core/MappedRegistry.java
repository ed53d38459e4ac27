// Stand-in for Minecraft's MappedRegistry: the one concrete registry, entries in maps by id, key and value.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import org.jetbrains.annotations.Nullable;

import java.util.*;
import java.util.stream.Stream;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final List<Holder.Reference<T>> byId = new ArrayList<>();
    private final Map<T, Integer> toId = new IdentityHashMap<>();
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<ResourceKey<T>, Holder.Reference<T>> byKey = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new LinkedHashMap<>();
    private final Map<ResourceKey<T>, Holder.Reference<T>> pending = new HashMap<>();
    @Nullable private final ResourceLocation defaultKey;

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this(key, null); }

    public MappedRegistry(ResourceKey<? extends Registry<T>> key, @Nullable ResourceLocation defaultKey) {
        this.key = key;
        this.defaultKey = defaultKey;
    }

    /**
     * This stub has no freezing, so it accepts registrations at any time, whereas Minecraft's
     * MappedRegistry throws once the registry is frozen.
     */
    public Holder.Reference<T> register(ResourceKey<T> key, T value) {
        if (byKey.containsKey(key)) throw new IllegalStateException("Duplicate key in " + this.key + ": " + key);
        Holder.Reference<T> ref = pending.remove(key);
        if (ref == null) ref = new Holder.Reference<>(key, value);
        else ref.bindValue(value);
        toId.put(value, byId.size());
        byId.add(ref);
        byLocation.put(key.location(), ref);
        byKey.put(key, ref);
        byValue.put(value, ref);
        return ref;
    }

    @Override public ResourceKey<? extends Registry<T>> key() { return key; }
    @Override @Nullable public ResourceLocation getKey(T value) { Holder.Reference<T> r = byValue.get(value); return r == null ? defaultKey : r.key().location(); }
    @Override public Optional<ResourceKey<T>> getResourceKey(T value) { return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key); }
    @Override public int getId(T value) { return toId.getOrDefault(value, DEFAULT); }
    @Override @Nullable public T byId(int id) { return id >= 0 && id < byId.size() ? byId.get(id).value() : getDefault(); }
    @Override public int size() { return byId.size(); }
    @Override @Nullable public T get(@Nullable ResourceLocation id) { Holder.Reference<T> r = byLocation.get(id); return r == null ? getDefault() : r.value(); }
    @Override @Nullable public T get(@Nullable ResourceKey<T> key) { Holder.Reference<T> r = byKey.get(key); return r == null ? getDefault() : r.value(); }
    @Override public Optional<T> getOptional(@Nullable ResourceLocation id) { return Optional.ofNullable(byLocation.get(id)).map(Holder.Reference::value); }
    @Override public boolean containsKey(ResourceLocation id) { return byLocation.containsKey(id); }
    @Override public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byLocation.keySet()); }

    @Override
    public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        Set<Map.Entry<ResourceKey<T>, T>> set = new LinkedHashSet<>();
        byKey.forEach((k, r) -> set.add(Map.entry(k, r.value())));
        return set;
    }

    @Override public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) { return Optional.ofNullable(byKey.get(key)); }
    public Holder.Reference<T> getOrCreateHolderOrThrow(ResourceKey<T> key) {
        Holder.Reference<T> r = byKey.get(key);
        return r != null ? r : pending.computeIfAbsent(key, k -> new Holder.Reference<>(k, null));
    }

    @Override public Holder<T> wrapAsHolder(T value) { Holder.Reference<T> r = byValue.get(value); return r != null ? r : Holder.direct(value); }
    @Override public Stream<Holder.Reference<T>> holders() { return byId.stream(); }
    @Override public HolderSet.Named<T> getOrCreateTag(TagKey<T> tag) { return tags.computeIfAbsent(tag, t -> new HolderSet.Named<>(t)); }
    @Override public Stream<TagKey<T>> getTagNames() { return tags.keySet().stream(); }

    @Override
    public void bindTags(Map<TagKey<T>, List<Holder<T>>> newTags) {
        Map<Holder.Reference<T>, List<TagKey<T>>> perHolder = new IdentityHashMap<>();
        byId.forEach(r -> perHolder.put(r, new ArrayList<>()));
        newTags.forEach((tag, holders) -> holders.forEach(h -> { if (h instanceof Holder.Reference<T> r && perHolder.containsKey(r)) perHolder.get(r).add(tag); }));
        tags.values().forEach(s -> s.bind(List.of()));
        newTags.forEach((tag, holders) -> getOrCreateTag(tag).bind(holders));
        perHolder.forEach(Holder.Reference::bindTags);
    }

    @Nullable private T getDefault() { return defaultKey == null ? null : Optional.ofNullable(byLocation.get(defaultKey)).map(Holder.Reference::value).orElse(null); }

    @Override public Iterator<T> iterator() { return byId.stream().map(Holder.Reference::value).iterator(); }
    @Override public String toString() { return "Registry[" + key.location() + "]"; }
}
