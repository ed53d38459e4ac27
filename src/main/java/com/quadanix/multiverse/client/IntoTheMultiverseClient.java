package com.quadanix.multiverse.client;

import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Client side of the mod: the folder of the "Multiverse Resources" pack and the client setup that
 * registers the item properties and block render layers.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
@OnlyIn(Dist.CLIENT)
public class IntoTheMultiverseClient {
    /**
     * Folder of the client resource pack, relative to the game directory. It is a pack once it
     * holds a pack.mcmeta.
     */
    public static Path packLocation = Path.of("multiverse", "resources");

    /**
     * Makes sure the pack folder exists. There is no download source here, so whatever the folder
     * holds is kept as it is.
     */
    public static void updateDynamicPack() throws IOException {
        Files.createDirectories(packLocation);
    }

    /**
     * Item properties and render layers touch shared vanilla maps, so they run on the main thread.
     */
    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            MultiverseItems.registerClient();
            MultiverseBlocks.registerClient();
        });
    }
}
