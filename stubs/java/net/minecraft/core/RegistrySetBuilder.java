// Stand-in for Minecraft's RegistrySetBuilder: bootstrap functions per registry, run into fresh registries.
package net.minecraft.core;

import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;

import java.util.ArrayList;
import java.util.List;

public class RegistrySetBuilder {
    private final List<Entry<?>> entries = new ArrayList<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.add(new Entry<>(key, bootstrap));
        return this;
    }

    public List<Registry<?>> buildRegistries() {
        List<Registry<?>> out = new ArrayList<>();
        for (Entry<?> e : entries) out.add(e.build());
        return out;
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstapContext<T> context);
    }

    private record Entry<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        Registry<T> build() {
            MappedRegistry<T> registry = new MappedRegistry<>(key);
            bootstrap.run(registry::register);
            return registry;
        }
    }
}
