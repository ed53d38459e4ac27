package com.quadanix.multiverse.stats;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.StatFormatter;
import net.minecraft.stats.Stats;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Listens on the mod event bus, which is where FMLCommonSetupEvent is posted.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MultiverseStats {
    /**
     * Custom stats are registered as plain ResourceLocation values under the "multiverse"
     * namespace.
     */
    public static final DeferredRegister<ResourceLocation> REGISTER = DeferredRegister.create(Registries.CUSTOM_STAT, "multiverse");

    public static final DeferredHolder<ResourceLocation, ResourceLocation> TALKED_TO_LOG_LURKER = register("talked_to_log_lurker");
    public static final DeferredHolder<ResourceLocation, ResourceLocation> TRADED_WITH_LOG_LURKER = register("traded_with_log_lurker");
    public static final DeferredHolder<ResourceLocation, ResourceLocation> INTERACT_WITH_PEARL_STABILIZER = register("interact_with_pearl_stabilizer");
    public static final DeferredHolder<ResourceLocation, ResourceLocation> INTERACT_WITH_SCAVENGING_TABLE = register("interact_with_scavenging_table");

    /**
     * The registry value is the namespaced id itself, built from the same path string as the entry
     * name.
     */
    private static DeferredHolder<ResourceLocation, ResourceLocation> register(String id) {
        return REGISTER.register(id, () -> IntoTheMultiverse.id(id));
    }

    public static void register(IEventBus eventBus) {
        REGISTER.register(eventBus);
    }

    /**
     * Runs after registries are filled, so the holders resolve; Stats.CUSTOM.get creates each stat
     * with its formatter on first lookup. The work is queued to run on the main thread, since the
     * stat map is shared with other mods whose setup handlers run in parallel.
     */
    @SubscribeEvent
    public static void setup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            Stats.CUSTOM.get(TALKED_TO_LOG_LURKER.get(), StatFormatter.DEFAULT);
            Stats.CUSTOM.get(TRADED_WITH_LOG_LURKER.get(), StatFormatter.DEFAULT);
            Stats.CUSTOM.get(INTERACT_WITH_PEARL_STABILIZER.get(), StatFormatter.DEFAULT);
            Stats.CUSTOM.get(INTERACT_WITH_SCAVENGING_TABLE.get(), StatFormatter.DEFAULT);
        });
    }
}
