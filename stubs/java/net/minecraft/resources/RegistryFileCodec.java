// Stand-in for Minecraft's RegistryFileCodec: a registry entry written as its id, or inline as the element itself.
package net.minecraft.resources;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.*;
import net.minecraft.core.*;

import java.util.Optional;

public final class RegistryFileCodec<E> implements Codec<Holder<E>> {
    private final ResourceKey<? extends Registry<E>> registryKey;
    private final Codec<E> elementCodec;

    private RegistryFileCodec(ResourceKey<? extends Registry<E>> registryKey, Codec<E> elementCodec) {
        this.registryKey = registryKey;
        this.elementCodec = elementCodec;
    }

    public static <E> RegistryFileCodec<E> create(ResourceKey<? extends Registry<E>> registryKey, Codec<E> elementCodec) { return new RegistryFileCodec<>(registryKey, elementCodec); }

    @Override
    public <T> DataResult<Pair<Holder<E>, T>> decode(DynamicOps<T> ops, T input) {
        Optional<ResourceLocation> id = ops.getStringValue(input).result().map(ResourceLocation::tryParse);
        if (id.isEmpty()) return elementCodec.decode(ops, input).map(p -> Pair.of(Holder.direct(p.getFirst()), p.getSecond()));
        // Without RegistryOps this fails on an id, while Minecraft's codec decodes the input
        // inline as an element.
        if (!(ops instanceof RegistryOps<T> registryOps)) return DataResult.error(() -> "Can't look up " + id.get() + " in " + registryKey.location() + " without registry access");
        Optional<Registry<E>> registry = registryOps.registry(registryKey);
        if (registry.isEmpty()) return DataResult.error(() -> "Unknown registry: " + registryKey.location());
        ResourceKey<E> key = ResourceKey.create(registryKey, id.get());
        Optional<? extends Holder<E>> holder = registry.get() instanceof MappedRegistry<E> mapped ? Optional.of(mapped.getOrCreateHolderOrThrow(key)) : registry.get().getHolder(key);
        return holder.<DataResult<Pair<Holder<E>, T>>>map(h -> DataResult.success(Pair.of(h, ops.empty()))).orElseGet(() -> DataResult.error(() -> "Unknown registry key in " + registryKey.location() + ": " + id.get()));
    }

    @Override
    public <T> DataResult<T> encode(Holder<E> input, DynamicOps<T> ops, T prefix) {
        Optional<ResourceKey<E>> key = input.unwrapKey();
        // Any holder with a key is written as its id whatever the ops are, while Minecraft's codec
        // first checks that the ops can serialize it.
        return key.isPresent() ? DataResult.success(ops.createString(key.get().location().toString())) : elementCodec.encode(input.value(), ops, prefix);
    }
}
