/*
 * Tests WorldIdentification's codec and WorldIdentifications.getRandom. The codec test decodes a
 * minimal entry, checks the defaults filled in and the shown number, and expects rejection for an
 * out-of-range number or charge count. The random test fills a fresh registry with three entries
 * and draws four thousand times while in the overworld. It checks that the current dimension never
 * comes up and that both tiers do, with the epic share inside a wide band.
 */
package com.quadanix.multiverse.world.level.identification;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import com.quadanix.multiverse.core.registries.MultiverseRegistries;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class WorldIdentificationTest {
    /**
     * Gives null when parsing fails, because result() is empty for an error, which lets the tests
     * assert rejection with assertEquals(null, ...).
     */
    private static WorldIdentification decode(String json) {
        return WorldIdentification.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(json)).result().orElse(null);
    }

    @Test
    void codecFillsDefaultsAndRejectsOutOfRangeNumbers() {
        // The JSON sets only dimension, number, name, required charges and rarity, and the checks
        // below pin what the codec supplies for the rest.
        WorldIdentification entry = decode("{\"dimension\": \"multiverse:tangled\", \"number\": 436, \"name\": {\"translate\": \"dimension.multiverse.tangled\"}, \"requiredCharges\": 2, \"rarity\": \"rare\"}");
        assertEquals(dimension("tangled"), entry.dimension());
        assertEquals(WorldIdentification.Environment.SAFE, entry.environment());
        assertEquals(WorldIdentification.DangerLevel.LOW, entry.dangerLevel());
        assertEquals(List.of(), entry.warningLines());
        assertEquals(WorldIdentification.Rarity.RARE, entry.rarity());
        assertEquals(1, entry.imageCount());
        assertEquals(Optional.empty(), entry.requiredMod());
        // 436 is padded to four digits after the prefix.
        assertEquals("DIM-0436", entry.getDimensionalNumber().getString());
        assertTrue(entry.icon().build().isEmpty());

        // Number 10000 must fail to decode. The next case fails on 65 required charges, where 2
        // passed above.
        assertEquals(null, decode("{\"dimension\": \"multiverse:tangled\", \"number\": 10000, \"name\": \"x\", \"requiredCharges\": 2, \"rarity\": \"common\"}"));
        assertEquals(null, decode("{\"dimension\": \"multiverse:tangled\", \"number\": 1, \"name\": \"x\", \"requiredCharges\": 65, \"rarity\": \"common\"}"));
    }

    private static ResourceKey<Level> dimension(String path) {
        return ResourceKey.create(Registries.DIMENSION, new ResourceLocation("multiverse", path));
    }

    /**
     * Fixes every field except dimension, number and rarity, so draws can differ only by those.
     */
    private static WorldIdentification entry(ResourceKey<Level> dimension, int number, WorldIdentification.Rarity rarity) {
        return new WorldIdentification(dimension, number, Component.literal("x"), WorldIdentification.Environment.SAFE, WorldIdentification.DangerLevel.LOW, 1, List.of(), rarity, WorldIdentification.Icon.EMPTY, 1, Optional.empty());
    }

    @Test
    void getRandomPicksByTierNeverTheCurrentDimensionAndFallsThroughEmptyTiers() {
        MappedRegistry<WorldIdentification> registry = new MappedRegistry<>(MultiverseRegistries.WORLD_IDENTIFICATION);
        Registry.register(registry, new ResourceLocation("overworld"), entry(Level.OVERWORLD, 1, WorldIdentification.Rarity.COMMON));
        Registry.register(registry, new ResourceLocation("multiverse", "tangled"), entry(dimension("tangled"), 436, WorldIdentification.Rarity.COMMON));
        Registry.register(registry, new ResourceLocation("multiverse", "pandemonium"), entry(dimension("pandemonium"), 7176, WorldIdentification.Rarity.EPIC));
        RegistryAccess access = new RegistryAccess.ImmutableRegistryAccess(List.of(registry));

        Map<Integer, Integer> counts = new HashMap<>();
        // Counts draws by id(), which the checks below compare with the numbers given to entry.
        for (int i = 0; i < 4000; i++) counts.merge(WorldIdentifications.getRandom(Level.OVERWORLD, access).id(), 1, Integer::sum);
        // The overworld is the dimension being left, so its entry must never be drawn.
        assertEquals(null, counts.get(1));
        // No rare or legendary entry: the epic tier takes 0.95..1 and the common tier the rest.
        int epic = counts.getOrDefault(7176, 0);
        // With a 0.05 share, 4000 draws expect about 200 epic picks, and 80 to 400 leaves room for
        // chance.
        assertTrue(epic > 80 && epic < 400, "epic draws: " + epic);
        assertNotEquals(0, counts.getOrDefault(436, 0));
    }
}
