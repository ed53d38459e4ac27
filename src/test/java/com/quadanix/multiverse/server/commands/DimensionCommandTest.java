/*
 * Runs the /dimension command from the server console through TestServer.console and checks its
 * effect on the fixture player. travel moves the player between levels and plays the hop sound
 * where it left, and unlock adds to the player's unlocked set and syncs it to the client. Both
 * tests read the player's recorded packets from an index taken before each command, and each puts
 * back the position or the set it changed.
 */
package com.quadanix.multiverse.server.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.world.entity.component.UnlockedDimensionsComponent;
import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** The /dimension command, run from the console as an operator would. */
class DimensionCommandTest {
    private static final MinecraftServer SERVER = TestServer.get();

    @Test
    void travelMovesEntitiesToTheDimensionWithTheHopSound() {
        ServerPlayer player = SERVER.getPlayerList().getPlayers().get(0);
        Vec3 home = player.position();
        try {
            player.teleportTo(SERVER.overworld(), 1000.5, 100, 0.5, Set.of(), 0, 0);
            // sent is the recorded list itself, not a copy, so a sublist from before to its
            // current size sees each command's packets.
            List<Object> sent = player.connection.getSent();
            int before = sent.size();
            TestServer.console("dimension travel multiverse:tangled Player");
            assertSame(SERVER.getLevel(MultiverseDimensions.TANGLED), player.level());
            // With no position given, the player arrives at the same x, y and z it left from.
            assertEquals(new Vec3(1000.5, 100, 0.5), player.position());
            // The sound is matched by its id and by x 1000.5, the departure point.
            assertTrue(sent.subList(before, sent.size()).stream().anyMatch(p -> p instanceof ClientboundSoundPacket s
                    && s.sound().value().getLocation().toString().equals("multiverse:item.world_hopper.hop") && s.x() == 1000.5));

            // With a position the hop is still heard where the entity leaves from.
            before = sent.size();
            TestServer.console("dimension travel minecraft:overworld Player 1010 90 8");
            assertSame(SERVER.overworld(), player.level());
            assertEquals(new Vec3(1010.5, 90, 8.5), player.position()); // whole x and z are block centres
            // The sound is at x 1000.5, z 0.5, where the player stood in the tangled level, not at
            // the arrival point 1010.5, 8.5.
            assertTrue(sent.subList(before, sent.size()).stream().anyMatch(p -> p instanceof ClientboundSoundPacket s && s.x() == 1000.5 && s.z() == 0.5));
        } finally {
            player.teleportTo(SERVER.overworld(), home.x, home.y, home.z, Set.of(), 0, 0);
        }
    }

    @Test
    void unlockAddsDimensionsAndSyncsThePlayer() {
        ServerPlayer player = SERVER.getPlayerList().getPlayers().get(0);
        // unlocked is the component's own set, so changes made by the commands show in it
        // directly; saved is a copy to restore from.
        Set<ResourceKey<Level>> unlocked = UnlockedDimensionsComponent.get(player).unlockedDimensions, saved = new HashSet<>(unlocked);
        try {
            List<Object> sent = player.connection.getSent();
            int before = sent.size();
            TestServer.console("dimension unlock multiverse:blazing Player");
            assertTrue(unlocked.contains(MultiverseDimensions.BLAZING));
            assertTrue(sent.subList(before, sent.size()).stream().anyMatch(p -> p instanceof UnlockedDimensionsComponent.UnlockedDimensionsSyncMessage m
                    && m.data().unlockedDimensions.contains(MultiverseDimensions.BLAZING)));
            TestServer.console("dimension unlock * Player");
            // The * argument unlocks every level key the server has.
            assertTrue(unlocked.containsAll(SERVER.levelKeys()));

            // The console is neither a player nor an entity; an unknown dimension is refused.
            assertTrue(TestServer.console("dimension unlock multiverse:tangled").contains("A player is required"));
            assertTrue(TestServer.console("dimension travel multiverse:tangled").contains("An entity is required"));
            // Trimming the set back to saved first lets the unknown dimension's effect be checked
            // as no change at all.
            unlocked.retainAll(saved);
            TestServer.console("dimension unlock multiverse:nowhere Player");
            assertEquals(saved, unlocked);
        } finally {
            // retainAll is enough to restore the set because the commands here only add
            // dimensions.
            unlocked.retainAll(saved);
        }
    }
}
