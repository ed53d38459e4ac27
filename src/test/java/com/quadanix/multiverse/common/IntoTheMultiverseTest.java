/*
 * Checks what starting the mod leaves on the shared test server. It covers registry entries of
 * each kind the mod registers, the common-setup additions to vanilla tables, the config file
 * written to the game directory and the values read from it, and the experimental data pack being
 * offered but not selected. It also checks the dedicated server's console loop. The console test
 * runs the server entry point again with standard input replaced by a fixed script, and afterwards
 * expects the server to be stopped.
 */
package com.quadanix.multiverse.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.config.IntoTheMultiverseConfig;
import com.quadanix.multiverse.core.registries.MultiverseBuiltInRegistries;
import com.quadanix.multiverse.stats.MultiverseStats;
import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.quadanix.multiverse.world.entity.component.UnlockedDimensionsComponent;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.item.alchemy.MultiversePotions;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.LockSupport;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/**
 * The start-up jobs: the mod built by the start fills its registries, runs common setup, reads its
 * config, offers its pack, and the console runs commands.
 */
class IntoTheMultiverseTest {
    private static final MinecraftServer SERVER = TestServer.get();

    private static ResourceLocation id(String path) {
        return IntoTheMultiverse.id(path);
    }

    @Test
    void everyRegisterFillsItsRegistryAndCommonSetupRuns() {
        // The comparison uses ==, so the registry must hold the very object the mod's holder
        // returns.
        assertTrue(BuiltInRegistries.BLOCK.get(id("blazing_nylium")) == MultiverseBlocks.BLAZING_NYLIUM.get());
        assertEquals(MultiverseBlocks.BLAZING_NYLIUM.get(), ((net.minecraft.world.item.BlockItem) BuiltInRegistries.ITEM.get(id("blazing_nylium"))).getBlock());
        assertEquals(MultiverseEntityTypes.REGAL_TIGER.get(), BuiltInRegistries.ENTITY_TYPE.get(id("regal_tiger")));
        assertNotNull(DefaultAttributes.getSupplier(MultiverseEntityTypes.REGAL_TIGER.get()));
        assertEquals(SpawnPlacements.Type.ON_GROUND, SpawnPlacements.getPlacementType(MultiverseEntityTypes.REGAL_TIGER.get()));
        for (var registry : List.of(BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.MENU, BuiltInRegistries.POINT_OF_INTEREST_TYPE))
            assertTrue(registry.containsKey(id(registry == BuiltInRegistries.POINT_OF_INTEREST_TYPE ? "adventurer" : registry == BuiltInRegistries.MENU ? "stabilizer" : "pearl_stabilizer")), registry.key().toString());
        assertTrue(BuiltInRegistries.SOUND_EVENT.containsKey(id("item.world_hopper.hop")));
        assertTrue(BuiltInRegistries.PARTICLE_TYPE.containsKey(id("sparkfish")));
        assertTrue(BuiltInRegistries.MOB_EFFECT.containsKey(id("burning_touch")));
        assertTrue(BuiltInRegistries.POTION.containsKey(id("long_glowing")));
        assertTrue(BuiltInRegistries.ENCHANTMENT.containsKey(id("flaming_thorns")));
        assertTrue(BuiltInRegistries.VILLAGER_PROFESSION.containsKey(id("adventurer")));
        assertTrue(BuiltInRegistries.FEATURE.containsKey(id("beaver_dam")));
        assertTrue(BuiltInRegistries.CUSTOM_STAT.containsKey(id("interact_with_pearl_stabilizer")));
        assertTrue(MultiverseBuiltInRegistries.LOG_TYPE.containsKey(new ResourceLocation("oak")));

        // Common setup: the mod's woods burn, its plants compost, glowing brews, boats dispense, stats exist.
        assertEquals(5, ((FireBlock) Blocks.FIRE).getBurnOdds(MultiverseBlocks.JACARANDA_LOG.get().defaultBlockState()));
        assertTrue(ComposterBlock.COMPOSTABLES.containsKey(MultiverseBlocks.ASHEN_SAPLING.get().asItem()));
        assertTrue(ComposterBlock.COMPOSTABLES.containsKey(MultiverseBlocks.TALL_RED_MUSHROOM.get().asItem()));
        // Brewing glowing with redstone must give the long variant, which shows the mix was
        // registered.
        assertEquals(MultiversePotions.LONG_GLOWING.get(), PotionBrewing.getMix(MultiversePotions.GLOWING.get(), new ItemStack(Items.REDSTONE)));
        assertTrue(DispenserBlock.DISPENSER_REGISTRY.containsKey(MultiverseItems.ASHEN_BOAT.get()));
        assertTrue(Stats.CUSTOM.contains(MultiverseStats.TALKED_TO_LOG_LURKER.get()));
    }

    @Test
    void configIsWrittenWithDefaultsAndReadBack() throws IOException {
        // The file is read as text, so the section header and the default line are checked as they
        // are written on disk.
        String file = Files.readString(TestServer.GAME_DIR.resolve("config/multiverse-common.toml"));
        assertTrue(file.contains("[multiverse]"), file);
        assertTrue(file.contains("cluckshroomEggCracked = false"), file);
        // The fixture set this one in the file before the start.
        assertTrue(IntoTheMultiverseConfig.isSmolderingBlockSuperMode());
        assertFalse(IntoTheMultiverseConfig.isCluckshroomEggCracked());
    }

    @Test
    void experimentalPackIsOfferedOffByDefaultAndEnablesTheExperimentalItems() {
        PackRepository packs = SERVER.getPackRepository();
        assertTrue(packs.getAvailableIds().contains("multiverse:experimental"));
        // The pack is offered but not selected, so the echo cape's feature is off in the
        // overworld.
        assertFalse(packs.getSelectedIds().contains("multiverse:experimental"));
        assertFalse(MultiverseItems.ECHO_CAPE.get().isEnabled(SERVER.overworld().enabledFeatures()));
        try {
            // Selecting only the experimental pack must be enough for the level's enabled features
            // to include the cape's; the finally block puts the selection back to vanilla alone.
            packs.setSelected(List.of("multiverse:experimental"));
            assertTrue(MultiverseItems.ECHO_CAPE.get().isEnabled(SERVER.overworld().enabledFeatures()));
        } finally {
            packs.setSelected(List.of("vanilla"));
        }
    }

    @Test
    void consoleTicksTheServerAndRunsCommandsFromStandardInputUntilStop() {
        InputStream in = System.in;
        // The player and its position are taken first, and the tangled is removed from its
        // unlocks, because the script's travel command moves the player and the test then expects
        // the tangled to be unlocked again.
        ServerPlayer player = SERVER.getPlayerList().getPlayers().get(0);
        Vec3 home = player.position();
        ResourceKey<Level> tangled = ResourceKey.create(Registries.DIMENSION, id("tangled"));
        UnlockedDimensionsComponent.get(player).unlockedDimensions.remove(tangled);
        // The stop comes half a second (about ten ticks) after the other lines.
        InputStream later = new ByteArrayInputStream("stop\n".getBytes(StandardCharsets.UTF_8)) {
            @Override
            public synchronized int read(byte[] bytes, int off, int len) {
                LockSupport.parkNanos(500_000_000L);
                return super.read(bytes, off, len);
            }
        };
        // Emptied so that the assertions see only the output of this run.
        TestServer.CONSOLE.reset();
        try {
            // The script holds an unknown word, an incomplete dimension command, an unlock of the
            // nether and a travel to the tangled for the player named Player. The
            // SequenceInputStream serves all of these before the delayed stop.
            System.setIn(new SequenceInputStream(new ByteArrayInputStream("nonsense\ndimension fly\ndimension unlock minecraft:the_nether Player\ndimension travel multiverse:tangled Player\n".getBytes(StandardCharsets.UTF_8)), later));
            Main.main(new String[] {TestServer.GAME_DIR.toString()});
        } finally {
            // Standard input is restored and the player moved home even if the run throws.
            System.setIn(in);
            player.teleportTo(SERVER.overworld(), home.x, home.y, home.z, Set.of(), 0, 0);
        }
        String out = TestServer.CONSOLE.toString(StandardCharsets.UTF_8);
        assertTrue(out.contains("Unknown command"), out);
        // This parse error comes from the dimension fly line, which the command parser rejects
        // after the word dimension.
        assertTrue(out.contains("dimension <--[HERE]"), out);
        assertTrue(UnlockedDimensionsComponent.get(player).unlockedDimensions.contains(Level.NETHER));
        // The player's tick in the tangled, which has a world identification, unlocked it.
        assertTrue(UnlockedDimensionsComponent.get(player).unlockedDimensions.contains(tangled));
        // The stop command in the script stopped the shared server itself.
        assertFalse(SERVER.isRunning());
    }
}
