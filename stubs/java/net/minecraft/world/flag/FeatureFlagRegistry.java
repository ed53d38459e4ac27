// Stand-in for Minecraft's FeatureFlagRegistry: the named feature flags and conversions to and from names.
package net.minecraft.world.flag;

import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;

public class FeatureFlagRegistry {
    public final Map<ResourceLocation, FeatureFlag> names;
    private final FeatureFlagSet allFlags;

    FeatureFlagRegistry(Map<ResourceLocation, FeatureFlag> names) {
        this.names = Map.copyOf(names);
        long m = 0;
        for (FeatureFlag f : names.values()) m |= f.mask();
        this.allFlags = FeatureFlagSet.ofMask(m);
    }
    public FeatureFlagSet allFlags() { return allFlags; }
    public FeatureFlagSet subset(FeatureFlag... flags) {
        long m = 0;
        for (FeatureFlag f : flags) m |= f.mask();
        return FeatureFlagSet.ofMask(m);
    }
    public FeatureFlagSet fromNames(Iterable<ResourceLocation> ids, Consumer<ResourceLocation> onUnknown) {
        long m = 0;
        for (ResourceLocation id : ids) {
            FeatureFlag f = names.get(id);
            if (f == null) onUnknown.accept(id); else m |= f.mask();
        }
        return FeatureFlagSet.ofMask(m);
    }
    public FeatureFlagSet fromNames(Iterable<ResourceLocation> ids) { return fromNames(ids, id -> {}); }
    public Set<ResourceLocation> toNames(FeatureFlagSet set) {
        Set<ResourceLocation> out = new LinkedHashSet<>();
        names.forEach((id, f) -> { if (set.contains(f)) out.add(id); });
        return out;
    }
    public Codec<FeatureFlagSet> codec() {
        // Unknown ids are silently dropped when decoding here; Minecraft's codec returns an error
        // naming them.
        return ResourceLocation.CODEC.listOf().xmap(ids -> fromNames(ids), set -> List.copyOf(toNames(set)));
    }

    public static class Builder {
        private final Map<ResourceLocation, FeatureFlag> flags = new LinkedHashMap<>();

        /**
         * The universe name is ignored here; in Minecraft each flag belongs to its builder's
         * universe and sets from different universes cannot be mixed.
         */
        public Builder(String universe) {}
        public FeatureFlag createVanilla(String name) { return create(new ResourceLocation("minecraft", name)); }
        public FeatureFlag create(ResourceLocation id) {
            if (flags.size() >= 64) throw new IllegalStateException("Too many feature flags");
            FeatureFlag f = new FeatureFlag(flags.size());
            if (flags.putIfAbsent(id, f) != null) throw new IllegalStateException("Duplicate feature flag " + id);
            return f;
        }
        public FeatureFlagRegistry build() { return new FeatureFlagRegistry(flags); }
    }
}
