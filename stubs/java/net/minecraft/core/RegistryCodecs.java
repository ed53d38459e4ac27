// Stand-in for Minecraft's RegistryCodecs: codecs for sets of registry entries ("#tag", an id, or a list).
package net.minecraft.core;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

import java.util.*;

public final class RegistryCodecs {
    private RegistryCodecs() {}

    public static <E> Codec<HolderSet<E>> homogeneousList(ResourceKey<? extends Registry<E>> registryKey, Codec<E> elementCodec) {
        Codec<Holder<E>> holderCodec = RegistryFileCodec.create(registryKey, elementCodec);
        Codec<List<Holder<E>>> listCodec = holderCodec.listOf();
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<HolderSet<E>, T>> decode(DynamicOps<T> ops, T input) {
                Optional<String> s = ops.getStringValue(input).result();
                if (s.isPresent() && s.get().startsWith("#")) {
                    ResourceLocation id = ResourceLocation.tryParse(s.get().substring(1));
                    if (id == null) return DataResult.error(() -> "Bad tag id: " + s.get());
                    if (!(ops instanceof RegistryOps<T> registryOps)) return DataResult.error(() -> "Can't look up tag " + id + " without registry access");
                    Optional<Registry<E>> registry = registryOps.registry(registryKey);
                    if (registry.isEmpty()) return DataResult.error(() -> "Unknown registry: " + registryKey.location());
                    return DataResult.success(Pair.of(registry.get().getOrCreateTag(TagKey.create(registryKey, id)), ops.empty()));
                }
                if (s.isPresent()) return holderCodec.decode(ops, input).map(p -> Pair.of(HolderSet.direct(List.of(p.getFirst())), p.getSecond()));
                return listCodec.decode(ops, input).map(p -> Pair.of(HolderSet.direct(p.getFirst()), p.getSecond()));
            }

            @Override
            public <T> DataResult<T> encode(HolderSet<E> input, DynamicOps<T> ops, T prefix) {
                Optional<TagKey<E>> tag = input.unwrapKey();
                if (tag.isPresent()) return DataResult.success(ops.createString("#" + tag.get().location()));
                return listCodec.encode(new ArrayList<>(input.contents()), ops, prefix);
            }
        };
    }
}
