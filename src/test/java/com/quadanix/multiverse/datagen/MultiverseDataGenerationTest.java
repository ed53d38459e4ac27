/*
 * Runs the vanilla data generator entry point into a scratch folder under target and reads every
 * written file into a map keyed by its relative path. It spot-checks contents and per-folder
 * counts, then requires the map to equal one built the same way from the committed generated
 * resources. A second test checks that the running test server has the mod's dimensions and its
 * five world identifications loaded.
 */
package com.quadanix.multiverse.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.core.registries.MultiverseRegistries;
import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;
import com.quadanix.multiverse.world.level.identification.WorldIdentifications;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

/**
 * The data run writes the mod's data, the committed generated folder is that output, and the
 * server started through the start loads it.
 */
class MultiverseDataGenerationTest {
    private static final Path GENERATED = Path.of("src", "generated", "resources");

    private static Map<String, String> files(Path root) throws IOException {
        Map<String, String> files = new TreeMap<>();
        try (Stream<Path> paths = Files.walk(root)) {
            // Backslashes are turned into '/' so that keys from both trees compare equal. The
            // TreeMap keeps the keys sorted, so a mismatch is reported in a stable order.
            for (Path path : paths.filter(Files::isRegularFile).toList()) files.put(root.relativize(path).toString().replace('\\', '/'), Files.readString(path));
        }
        return files;
    }

    private static long count(Map<String, String> files, String prefix) {
        // Matching by prefix includes subfolders, so the advancements count minus the
        // advancements/recipes count leaves the 16 advancements that are not recipe advancements.
        return files.keySet().stream().filter(name -> name.startsWith(prefix)).count();
    }

    @Test
    void dataRunWritesTheCommittedData() throws IOException {
        // Started first so that the mod and its registries are loaded before the generators run.
        TestServer.get();
        Path output = Path.of("target", "datagen-test");
        net.minecraft.data.Main.run(output);
        Map<String, String> files = files(output);

        assertTrue(files.get("data/multiverse/tags/entity_types/bad_villagers.json").contains("\"values\""));
        assertTrue(files.get("data/multiverse/tags/blocks/ashen_logs.json").contains("multiverse:ashen_log"));
        assertEquals(16, count(files, "data/multiverse/advancements/") - count(files, "data/multiverse/advancements/recipes/"));
        assertTrue(files.get("data/multiverse/advancements/tangled/glare.json").contains("minecraft:impossible"));
        assertEquals(4, count(files, "data/multiverse/dimension_type/"));
        assertEquals(3, count(files, "data/multiverse/trim_material/"));
        assertEquals(2, count(files, "data/multiverse/trim_pattern/"));
        // World identifications are written under both the minecraft and the multiverse data
        // namespaces, five in all.
        assertEquals(5, count(files, "data/minecraft/multiverse/world_identification/") + count(files, "data/multiverse/multiverse/world_identification/"));
        assertTrue(count(files, "data/multiverse/recipes/") > 0);
        // What ships is what the generators write.
        assertEquals(files, files(GENERATED));
    }

    @Test
    void serverLoadsTheDimensionsAndWorldIdentifications() {
        MinecraftServer server = TestServer.get();
        for (ResourceKey<Level> dimension : List.of(Level.OVERWORLD, Level.NETHER, Level.END, MultiverseDimensions.ILLAGER, MultiverseDimensions.TANGLED, MultiverseDimensions.BLAZING, MultiverseDimensions.PANDEMONIUM))
            assertTrue(server.levelKeys().contains(dimension), dimension.toString());
        assertEquals(5, server.registryAccess().registryOrThrow(MultiverseRegistries.WORLD_IDENTIFICATION).size());
        // A random identification drawn for the tangled must point to some other dimension.
        assertNotEquals(MultiverseDimensions.TANGLED, WorldIdentifications.getRandom(MultiverseDimensions.TANGLED, server.registryAccess()).dimension());
    }
}
