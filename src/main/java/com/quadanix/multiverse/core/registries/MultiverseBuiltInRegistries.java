package com.quadanix.multiverse.core.registries;

import com.quadanix.multiverse.world.entity.tangled.loglurker.LogType;
import com.quadanix.multiverse.world.level.identification.WorldIdentification;

import net.minecraft.core.Registry;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DataPackRegistryEvent;
import net.neoforged.neoforge.registries.NewRegistryEvent;
import net.neoforged.neoforge.registries.RegistryBuilder;

/**
 * The mod's own registries. LOG_TYPE is synced so entity data can send log types by id; world
 * identifications are a synced datapack registry, since clients read them for tooltips.
 */
public class MultiverseBuiltInRegistries {
    /**
     * Created when the class loads. Syncing makes client ids match the server's, so log types can
     * be sent by id.
     */
    public static final Registry<LogType> LOG_TYPE = new RegistryBuilder<>(MultiverseRegistries.LOG_TYPE).sync(true).create();

    private static void newRegistries(NewRegistryEvent event) {
        // Only a registry added through this event can take DeferredRegister entries under the
        // LOG_TYPE key.
        event.register(LOG_TYPE);
    }

    private static void newDataPackRegistries(DataPackRegistryEvent.NewRegistry event) {
        // The second codec is the network codec; giving one makes the registry sync to clients.
        // Since it is the same codec, every field is sent.
        event.dataPackRegistry(MultiverseRegistries.WORLD_IDENTIFICATION, WorldIdentification.CODEC, WorldIdentification.CODEC);
    }

    /**
     * Must be called with the mod bus before the registry events fire, or LOG_TYPE is never added
     * and no world identification is loaded.
     */
    public static void register(IEventBus eventBus) {
        eventBus.addListener(NewRegistryEvent.class, MultiverseBuiltInRegistries::newRegistries);
        eventBus.addListener(DataPackRegistryEvent.NewRegistry.class, MultiverseBuiltInRegistries::newDataPackRegistries);
    }
}
