/*
 * Checks the client pieces the mod sets up, against the running local game: model layers bake,
 * item properties give the expected values for given stacks, holders and seeds, two blocks have
 * their render layers, and the resources pack is fetched over HTTP and offered, or the failure
 * logged. Tests share the first server player and the client level.
 */
package com.quadanix.multiverse.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.event.AddPackFindersEvent;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;

import org.junit.jupiter.api.Test;

/**
 * What the client start sets up for the mod: the model layers, at client setup the item
 * properties the item models select on and the blocks' render layers, and the downloaded
 * resources pack.
 */
class IntoTheMultiverseClientTest {
    /**
     * Reading this boots the game through TestServer and takes its first player; the list must
     * already hold one, or get(0) throws when the class loads.
     */
    private static final ServerPlayer PLAYER = TestServer.get().getPlayerList().getPlayers().get(0);

    /**
     * Calls the property function registered for the item under id, with no level and PLAYER as
     * holder.
     */
    private static float property(Item item, ResourceLocation id, ItemStack stack, int seed) {
        return ItemProperties.getProperty(item, id).call(stack, null, PLAYER, seed);
    }

    @Test
    void everyModelLayerIsRegisteredAndBakes() throws IllegalAccessException {
        // Each public field is read as a static ModelLayerLocation; bakeLayer fails for a layer
        // with no registered definition.
        for (Field field : MultiverseModels.class.getFields()) {
            Minecraft.getInstance().getEntityModels().bakeLayer((ModelLayerLocation) field.get(null));
        }
    }

    @Test
    void clientSetupRegistersTheItemPropertiesAndRenderLayers() {
        ItemStack pearl = new ItemStack(MultiverseItems.DIMENSIONAL_PEARL.get());
        // Without a tag the dimension property is 0; once the tag holds TargetDimension it reads
        // 1.
        assertEquals(0.0F, property(pearl.getItem(), IntoTheMultiverse.id("dimension"), pearl, 0));
        pearl.getOrCreateTag().putString("TargetDimension", "multiverse:tangled");
        assertEquals(1.0F, property(pearl.getItem(), IntoTheMultiverse.id("dimension"), pearl, 0));

        assertEquals(RenderType.cutoutMipped(), ItemBlockRenderTypes.getChunkRenderType(MultiverseBlocks.ASHEN_LEAVES.get().defaultBlockState()));
        assertEquals(RenderType.translucent(), ItemBlockRenderTypes.getChunkRenderType(MultiverseBlocks.FIRE_GLAZE_BLOCK.get().defaultBlockState()));
    }

    @Test
    void slingshotAndLanternPropertiesPassValuesAboveOneUnclamped() {
        ItemStack slingshot = new ItemStack(MultiverseItems.SLINGSHOT.get());
        PLAYER.setItemInHand(InteractionHand.MAIN_HAND, slingshot);
        // Slot 9 is the first main-inventory slot past the hotbar, so the ammunition is found
        // outside the hotbar; the expected 8 is above 1, showing no clamp.
        PLAYER.getInventory().setItem(9, new ItemStack(Items.MAGMA_CREAM));
        assertEquals(8.0F, property(slingshot.getItem(), new ResourceLocation("projectile"), slingshot, 0));
        // clearContent empties every slot, the slingshot in hand included, and the property drops
        // to 0.
        PLAYER.getInventory().clearContent();
        assertEquals(0.0F, property(slingshot.getItem(), new ResourceLocation("projectile"), slingshot, 0));

        // The lantern is lit when drawn in a hand: the seed is the holder's id plus the display context.
        ItemStack lantern = new ItemStack(MultiverseItems.BLAZING_LANTERN.get());
        // The same player with the GUI ordinal reads 0, so the display context, not the holder,
        // decides the value.
        assertEquals(1234567.0F, property(lantern.getItem(), new ResourceLocation("in_hand"), lantern, PLAYER.getId() + ItemDisplayContext.THIRD_PERSON_RIGHT_HAND.ordinal()));
        assertEquals(0.0F, property(lantern.getItem(), new ResourceLocation("in_hand"), lantern, PLAYER.getId() + ItemDisplayContext.GUI.ordinal()));
        // A thrown lantern is drawn with its own id as seed, in the client's level.
        ClientLevel level = Minecraft.getInstance().level;
        // Added so the level holds an entity with that id, and discarded afterwards so it does not
        // stay in the shared client level.
        Entity thrown = MultiverseEntityTypes.BLAZING_LANTERN.get().create(level);
        level.addFreshEntity(thrown);
        assertEquals(1234567.0F, Minecraft.getInstance().getItemRenderer().getModel(lantern, level, null, thrown.getId()).getProperty(new ResourceLocation("in_hand")));
        thrown.discard();
    }

    @Test
    void theResourcesPackIsDownloadedIntoTheGameFolderAndOfferedOrTheFailureLogged() throws IOException {
        // An in-memory pack of a pack.mcmeta and an empty language file, whose content is checked
        // after download.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("pack.mcmeta"));
            out.write("{\"pack\": {\"description\": \"Multiverse\", \"pack_format\": 22}}".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("assets/multiverse/lang/en_us.json"));
            out.write("{}".getBytes(StandardCharsets.UTF_8));
        }
        // Port 0 lets the system choose a free port, read back into address below.
        HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        web.createContext("/pack.zip", exchange -> {
            exchange.sendResponseHeaders(200, zip.size());
            exchange.getResponseBody().write(zip.toByteArray());
            exchange.close();
        });
        web.createContext("/missing.zip", exchange -> {
            // Length -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        List<String> logged = new ArrayList<>();
        // Collects each formatted message of the mod logger; started before it is attached so it
        // accepts events.
        AbstractAppender appender = new AbstractAppender("download", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) { logged.add(event.getMessage().getFormattedMessage()); }
        };
        appender.start();
        ((Logger) IntoTheMultiverse.LOGGER).addAppender(appender);
        web.start();
        String address = "http://127.0.0.1:" + web.getAddress().getPort();
        try {
            // A game folder without the pack, as a run before this one may have left it.
            if (Files.exists(IntoTheMultiverseClient.packLocation)) {
                // Reverse order deletes files before the folders holding them, since a folder must
                // be empty to be deleted.
                try (Stream<Path> files = Files.walk(IntoTheMultiverseClient.packLocation)) {
                    files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
                }
            }
            // The missing address gives no pack and exactly one logged line, the failure message.
            System.setProperty(IntoTheMultiverseClient.PACK_ADDRESS_PROPERTY, address + "/missing.zip");
            assertNull(clientPacks().getPack("Multiverse Resources"));
            assertEquals(List.of("Unable to download resources!"), logged);

            // With the working address the pack appears, and its language file reads back as
            // served.
            System.setProperty(IntoTheMultiverseClient.PACK_ADDRESS_PROPERTY, address + "/pack.zip");
            Pack pack = clientPacks().getPack("Multiverse Resources");
            try (PackResources resources = pack.open(); InputStream lang = resources.getResource(PackType.CLIENT_RESOURCES, IntoTheMultiverse.id("lang/en_us.json"))) {
                assertEquals("{}", new String(lang.readAllBytes(), StandardCharsets.UTF_8));
            }
            // The download lies unpacked in the game folder, not as a single zip.
            assertTrue(Files.exists(TestServer.GAME_DIR.resolve("multiverse/resources/pack.mcmeta")));
        } finally {
            // Runs even when an assertion fails, so port, logger and property are not left changed
            // for later tests.
            web.stop(0);
            ((Logger) IntoTheMultiverse.LOGGER).removeAppender(appender);
            System.clearProperty(IntoTheMultiverseClient.PACK_ADDRESS_PROPERTY);
        }
    }

    /** The client's resource packs, found by firing the client pack event as the client start does. */
    private static PackRepository clientPacks() {
        // A fresh repository each call runs the mod's pack finder again with the current address;
        // reload gathers the packs before getPack can find any.
        PackRepository packs = new PackRepository();
        Main.modBus.post(new AddPackFindersEvent(PackType.CLIENT_RESOURCES, packs::addPackFinder));
        packs.reload();
        return packs;
    }
}
