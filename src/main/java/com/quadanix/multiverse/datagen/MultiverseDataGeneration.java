/*
 * Registers this mod's data providers when GatherDataEvent fires on the mod event bus. The recipe,
 * advancement and dynamic registry providers run only when server data is requested; tag providers
 * are added by MultiverseTagProvider.addProviders.
 */
package com.quadanix.multiverse.datagen;

import java.util.List;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.data.AdvancementProvider;
import net.neoforged.neoforge.data.event.GatherDataEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MultiverseDataGeneration
{
    @SubscribeEvent
    public static void dataGen(GatherDataEvent event)
    {
        event.getGenerator().addProvider(event.includeServer(), MultiverseRecipeProvider::new);
        // The advancement generator is wrapped in the NeoForge AdvancementProvider, which gets the
        // lookup provider and the existing file helper from the event.
        event.getGenerator().addProvider(event.includeServer(), output -> new AdvancementProvider(output, event.getLookupProvider(), event.getExistingFileHelper(), List.of(new MultiverseAdvancementProvider())));

        MultiverseTagProvider.addProviders(event);

        event.getGenerator().addProvider(event.includeServer(), output -> new MultiverseDynamicRegistryProvider(output, event.getLookupProvider()));
    }
}
