// Stand-in for NeoForge's DatapackBuiltinEntriesProvider: writes the dynamic registry entries of the given namespaces as datapack files, encoded with their codecs.
package net.neoforged.neoforge.common.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.Main;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.item.armortrim.TrimPattern;
import net.minecraft.world.level.dimension.DimensionType;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    protected final PackOutput output;
    protected final CompletableFuture<HolderLookup.Provider> registries;
    protected final RegistrySetBuilder datapackEntriesBuilder;
    protected final Set<String> modIds;
    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output;
        this.registries = registries;
        this.datapackEntriesBuilder = datapackEntriesBuilder;
        this.modIds = modIds;
    }
    @Override public String getName() { return "Registries"; }
    @Override public void run() { for (Registry<?> registry : datapackEntriesBuilder.buildRegistries()) write(registry); }
    private <T> void write(Registry<T> registry) {
        Codec<T> codec = codec(registry.key());
        // Values are encoded with plain JsonOps rather than through RegistryOps over the
        // registries lookup, which Minecraft's registry generator uses to write references to
        // other entries by id, and the registries future is never read here.
        for (Map.Entry<ResourceKey<T>, T> entry : registry.entrySet())
            if (modIds.contains(entry.getKey().location().getNamespace()))
                DataProvider.saveStable(codec.encodeStart(JsonOps.INSTANCE, entry.getValue()).getOrThrow(false, error -> {}), output.json(PackOutput.dir(registry.key().location()), entry.getKey().location()));
    }
    @SuppressWarnings("unchecked")
    private static <T> Codec<T> codec(ResourceKey<? extends Registry<T>> key) {
        if (key.equals(Registries.DIMENSION_TYPE)) return (Codec<T>) DimensionType.DIRECT_CODEC;
        if (key.equals(Registries.TRIM_MATERIAL)) return (Codec<T>) TrimMaterial.DIRECT_CODEC;
        if (key.equals(Registries.TRIM_PATTERN)) return (Codec<T>) TrimPattern.DIRECT_CODEC;
        return (Codec<T>) Main.DATAPACK_REGISTRIES.stream().filter(data -> data.key().equals(key)).findFirst().orElseThrow(() -> new IllegalStateException("No codec for " + key)).codec();
    }
}
