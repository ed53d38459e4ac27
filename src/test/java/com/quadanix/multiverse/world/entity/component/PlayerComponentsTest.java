/*
 * Checks the per-player forgotten idol link and unlocked dimensions. They must be saved and loaded
 * with the player and synced to the client at login, on respawn and on demand, and the client must
 * disconnect when it cannot apply a sync. The first test joins a second server player on a client
 * connection of its own, then puts back the fixture's client player and level. The second uses the
 * fixture player and trims its unlocked set back to a saved copy.
 */
package com.quadanix.multiverse.world.entity.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.handling.ISynchronizedWorkHandler;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.junit.jupiter.api.Test;

/** The idol link and the unlocked dimensions a player carries: saved, synced to the client, kept on respawn. */
class PlayerComponentsTest {
    private static final MinecraftServer SERVER = TestServer.get();
    private static final BlockPos IDOL = new BlockPos(1000, 64, 0);

    /**
     * Links the player to IDOL in the nether and adds pandemonium to its unlocked set;
     * assertLinked checks exactly these values.
     */
    private static void link(ServerPlayer player) {
        ForgottenIdolComponent.get(player).idolPos = IDOL;
        ForgottenIdolComponent.get(player).idolDimension = Level.NETHER;
        UnlockedDimensionsComponent.get(player).unlockedDimensions.add(MultiverseDimensions.PANDEMONIUM);
    }

    private static void assertLinked(ServerPlayer player) {
        assertEquals(IDOL, ForgottenIdolComponent.get(player).idolPos);
        assertEquals(Level.NETHER, ForgottenIdolComponent.get(player).idolDimension);
        // The set must be exactly the overworld plus pandemonium, so a new player starts with the
        // overworld unlocked and nothing else.
        assertEquals(Set.of(Level.OVERWORLD, MultiverseDimensions.PANDEMONIUM), UnlockedDimensionsComponent.get(player).unlockedDimensions);
    }

    /**
     * True when the player's recorded packets hold at least one of each sync message.
     */
    private static boolean syncedBoth(ServerPlayer player) {
        List<Object> sent = player.connection.getSent();
        return sent.stream().anyMatch(p -> p instanceof ForgottenIdolComponent.ForgottenIdolSyncMessage)
                && sent.stream().anyMatch(p -> p instanceof UnlockedDimensionsComponent.UnlockedDimensionsSyncMessage);
    }

    @Test
    void componentsAreSavedWithThePlayerSyncedOnLoginAndRespawnAndCopiedToTheClone() {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer fixtureClient = minecraft.player;
        ClientLevel fixtureLevel = minecraft.level;
        // A random id keeps this player apart from the fixture player.
        ServerPlayer player = new ServerPlayer(SERVER, SERVER.overworld(), new GameProfile(UUID.randomUUID(), "J1"));
        player.moveTo(1000.5, 64, 0.5);
        // A local game of its own, so the fixture's player lives on.
        SERVER.getPlayerList().placeNewPlayer(player, new ClientPacketListener(player));
        try {
            // Joining alone already sent both syncs.
            assertTrue(syncedBoth(player));
            link(player);

            ServerPlayer loaded = new ServerPlayer(SERVER, SERVER.overworld(), player.getGameProfile());
            // Saved and loaded into a fresh player, the link and the unlocked set come back as
            // they were set.
            loaded.load(player.saveWithoutId(new CompoundTag()));
            assertLinked(loaded);

            // Killed (which spends the link, with no idol there), then the death screen's respawn
            // button: the new player keeps the unlocked dimensions and its new client player gets them.
            player.hurt(player.damageSources().generic(), Float.MAX_VALUE);
            LocalPlayer client = minecraft.player;
            // After the client asks to respawn, the connection holds a new server player, so
            // player is read from it again.
            client.respawn();
            player = player.connection.player;
            // The client player is a new object too, and both it and the new server player hold
            // pandemonium.
            assertNotSame(client, minecraft.player);
            for (Player each : List.of(player, minecraft.player)) assertTrue(UnlockedDimensionsComponent.get(each).unlockedDimensions.contains(MultiverseDimensions.PANDEMONIUM));
        } finally {
            // Removing the joined player and restoring the fixture's client player and level
            // leaves the local game as other tests expect.
            SERVER.getPlayerList().remove(player);
            minecraft.player = fixtureClient;
            minecraft.setLevel(fixtureLevel);
        }
    }

    @Test
    void clientAppliesTheSyncedComponentsAndAClearedLink() {
        ServerPlayer player = SERVER.getPlayerList().getPlayers().get(0);
        LocalPlayer client = Minecraft.getInstance().player;
        // saved is an immutable copy; the finally block's retainAll takes back what this test
        // adds.
        Set<ResourceKey<Level>> unlocked = UnlockedDimensionsComponent.get(player).unlockedDimensions, saved = Set.copyOf(unlocked);
        try {
            ForgottenIdolComponent.get(player).idolPos = IDOL;
            ForgottenIdolComponent.get(player).idolDimension = Level.NETHER;
            ForgottenIdolComponent.get(player).sync(player);
            unlocked.add(MultiverseDimensions.TANGLED);
            UnlockedDimensionsComponent.get(player).sync(player);
            // The client component already holds the values right after each sync call, so the
            // sync is applied before sync returns.
            assertEquals(IDOL, ForgottenIdolComponent.get(client).idolPos);
            assertTrue(UnlockedDimensionsComponent.get(client).unlockedDimensions.containsAll(Set.of(Level.OVERWORLD, MultiverseDimensions.TANGLED)));

            // The server sends {} when it drops the link; the client drops it too.
            ForgottenIdolComponent.get(player).idolPos = null;
            ForgottenIdolComponent.get(player).idolDimension = null;
            ForgottenIdolComponent.get(player).sync(player);
            assertNull(ForgottenIdolComponent.get(client).idolPos);
            assertNull(ForgottenIdolComponent.get(client).idolDimension);

            // Sent to the server instead: ignored.
            ForgottenIdolComponent idol = new ForgottenIdolComponent();
            idol.idolPos = IDOL;
            idol.idolDimension = Level.NETHER;
            client.connection.send(new ForgottenIdolComponent.ForgottenIdolSyncMessage(idol));
            assertNull(ForgottenIdolComponent.get(client).idolPos);
            assertNull(ForgottenIdolComponent.get(player).idolPos);
        } finally {
            unlocked.retainAll(saved);
        }

        // Failing to apply (no client player): the client disconnects. Seen on a connection of its
        // own, as the local game's would drop the shared player.
        String[] disconnected = {null};
        Minecraft.getInstance().player = null;
        try {
            // The payload is handled directly, with a context whose disconnect callback stores the
            // reason, whose IMMEDIATE work handler runs work inline and whose flow is clientbound;
            // with no client player to apply it to, the callback must be called.
            NetworkRegistry.handle(new UnlockedDimensionsComponent.UnlockedDimensionsSyncMessage(new UnlockedDimensionsComponent()),
                    new PlayPayloadContext(reason -> disconnected[0] = reason.getString(), ISynchronizedWorkHandler.IMMEDIATE, PacketFlow.CLIENTBOUND, Optional.empty()));
            assertNotNull(disconnected[0]);
        } finally {
            // Puts the fixture's client player back for later tests.
            Minecraft.getInstance().player = client;
        }
    }
}
