// Stand-in for NeoForge's RegistryBuilder: builds a plain MappedRegistry (no client, so sync changes nothing).
package net.neoforged.neoforge.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class RegistryBuilder<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    public RegistryBuilder(ResourceKey<? extends Registry<T>> registryKey) { this.registryKey = registryKey; }
    public RegistryBuilder<T> sync(boolean sync) { return this; }
    public Registry<T> create() { return new MappedRegistry<>(registryKey); }
}
