package com.quadanix.multiverse.client;

import com.quadanix.multiverse.client.gui.screens.inventory.StabilizerScreen;
import com.quadanix.multiverse.world.inventory.MultiverseMenuTypes;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import net.minecraft.client.gui.screens.MenuScreens;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLPaths;

/**
 * Client side of the mod: the folder of the "Multiverse Resources" pack and the client setup that
 * registers the item properties, block render layers and menu screens.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
@OnlyIn(Dist.CLIENT)
public class IntoTheMultiverseClient {
    /**
     * Folder of the client resource pack, in the game directory. It is a pack once it holds a
     * pack.mcmeta.
     */
    public static Path packLocation = FMLPaths.GAMEDIR.get().resolve("multiverse").resolve("resources");

    /** System property giving the address of the pack's zip; there is no default. */
    public static final String PACK_ADDRESS_PROPERTY = "multiverse.resourcePackUrl";

    /**
     * Downloads the pack's zip from the address the system property gives and unpacks it into
     * packLocation, replacing what was there. Without an address, or when the download fails,
     * it throws and the folder is left as it was.
     */
    public static void updateDynamicPack() throws IOException {
        String address = System.getProperty(PACK_ADDRESS_PROPERTY);
        if (address == null) throw new IOException("No resource pack address set (" + PACK_ADDRESS_PROPERTY + ")");
        byte[] zip;
        // The whole zip is read into memory before anything is deleted, so a failed or cut-off
        // download throws here and the old pack stays in place.
        try (InputStream in = URI.create(address).toURL().openStream()) {
            zip = in.readAllBytes();
        }
        if (Files.exists(packLocation)) {
            try (Stream<Path> files = Files.walk(packLocation)) {
                // Reverse path order puts every path after its children, so files and subfolders
                // are deleted before the folder holding them, and packLocation itself goes last.
                for (Path file : files.sorted(Comparator.reverseOrder()).toList()) Files.delete(file);
            }
        }
        try (ZipInputStream entries = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry entry = entries.getNextEntry(); entry != null; entry = entries.getNextEntry()) {
                Path file = packLocation.resolve(entry.getName());
                if (entry.isDirectory()) {
                    Files.createDirectories(file);
                } else {
                    // A zip need not list folder entries, so each file's parent is created first;
                    // createDirectories does nothing for folders that already exist.
                    Files.createDirectories(file.getParent());
                    // Reads only the current entry's bytes. A file named twice in the zip makes
                    // this throw, because the target already exists.
                    Files.copy(entries, file);
                }
            }
        }
    }

    /**
     * Item properties, render layers and menu screens touch shared vanilla maps, so they are
     * registered on the main thread.
     */
    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // All three registrations go into one task, so they run together.
        event.enqueueWork(() -> {
            MultiverseItems.registerClient();
            MultiverseBlocks.registerClient();
            MenuScreens.register(MultiverseMenuTypes.STABILIZER.get(), StabilizerScreen::new);
        });
    }
}
