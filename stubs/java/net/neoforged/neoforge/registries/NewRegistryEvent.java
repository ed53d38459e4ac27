// Stand-in for NeoForge's NewRegistryEvent: registries registered here join BuiltInRegistries.REGISTRY.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class NewRegistryEvent extends Event implements IModBusEvent {
    /**
     * Unlike NeoForge's NewRegistryEvent, whose constructor registers nothing, this stub adds
     * NeoForge's own two registries as soon as the event is constructed.
     */
    public NewRegistryEvent() { register(NeoForgeRegistries.ENTITY_DATA_SERIALIZERS); register(NeoForgeRegistries.ATTACHMENT_TYPES); }
    public <T> void register(Registry<T> registry) {
        if (!BuiltInRegistries.REGISTRY.containsKey(registry.key().location())) Registry.register(BuiltInRegistries.REGISTRY, registry.key().location(), registry);
    }
}
