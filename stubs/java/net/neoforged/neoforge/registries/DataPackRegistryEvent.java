// Stand-in for NeoForge's DataPackRegistryEvent: NewRegistry collects the datapack registries mods declare, for the start to load.
package net.neoforged.neoforge.registries;

import com.mojang.serialization.Codec;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

import org.jetbrains.annotations.Nullable;

public class DataPackRegistryEvent extends Event implements IModBusEvent {
    public static final class NewRegistry extends DataPackRegistryEvent {
        public record Data<T>(ResourceKey<Registry<T>> key, Codec<T> codec, @Nullable Codec<T> networkCodec) {}
        private final List<Data<?>> registries = new ArrayList<>();
        public <T> void dataPackRegistry(ResourceKey<Registry<T>> registryKey, Codec<T> codec, @Nullable Codec<T> networkCodec) { registries.add(new Data<>(registryKey, codec, networkCodec)); }
        public List<Data<?>> getRegistries() { return registries; }
    }
}
