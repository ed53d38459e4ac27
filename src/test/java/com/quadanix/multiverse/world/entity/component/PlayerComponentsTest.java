package com.quadanix.multiverse.world.entity.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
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
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.neoforged.neoforge.network.handling.ISynchronizedWorkHandler;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.junit.jupiter.api.Test;

/** The idol link and the unlocked dimensions a player carries: saved, synced to the client, kept on respawn. */
class PlayerComponentsTest {
    private static final MinecraftServer SERVER = TestServer.get();
    private static final BlockPos IDOL = new BlockPos(1000, 64, 0);

    private static void link(ServerPlayer player) {
        ForgottenIdolComponent.get(player).idolPos = IDOL;
        ForgottenIdolComponent.get(player).idolDimension = Level.NETHER;
        UnlockedDimensionsComponent.get(player).unlockedDimensions.add(MultiverseDimensions.PANDEMONIUM);
    }

    private static void assertLinked(ServerPlayer player) {
        assertEquals(IDOL, ForgottenIdolComponent.get(player).idolPos);
        assertEquals(Level.NETHER, ForgottenIdolComponent.get(player).idolDimension);
        assertEquals(Set.of(Level.OVERWORLD, MultiverseDimensions.PANDEMONIUM), UnlockedDimensionsComponent.get(player).unlockedDimensions);
    }

    private static boolean syncedBoth(ServerPlayer player) {
        List<Object> sent = player.connection.getSent();
        return sent.stream().anyMatch(p -> p instanceof ForgottenIdolComponent.ForgottenIdolSyncMessage)
                && sent.stream().anyMatch(p -> p instanceof UnlockedDimensionsComponent.UnlockedDimensionsSyncMessage);
    }

    @Test
    void componentsAreSavedWithThePlayerSyncedOnLoginAndRespawnAndCopiedToTheClone() {
        ServerPlayer player = new ServerPlayer(SERVER, SERVER.overworld(), new GameProfile(UUID.randomUUID(), "J1"));
        player.moveTo(1000.5, 64, 0.5);
        SERVER.getPlayerList().placeNewPlayer(player);
        try {
            assertTrue(syncedBoth(player));
            link(player);

            ServerPlayer loaded = new ServerPlayer(SERVER, SERVER.overworld(), player.getGameProfile());
            loaded.load(player.saveWithoutId(new CompoundTag()));
            assertLinked(loaded);

            player = SERVER.getPlayerList().respawn(player, false);
            assertLinked(player);
            assertTrue(syncedBoth(player));
        } finally {
            SERVER.getPlayerList().remove(player);
        }
    }

    @Test
    void clientAppliesTheSyncedComponentsAndAClearedLink() {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer before = minecraft.player;
        String[] disconnected = {null};
        PlayPayloadContext toClient = new PlayPayloadContext(reason -> disconnected[0] = reason.getString(), ISynchronizedWorkHandler.IMMEDIATE, PacketFlow.CLIENTBOUND, Optional.empty());
        minecraft.player = new LocalPlayer(new ClientLevel(new PrimaryLevelData(), Level.OVERWORLD, SERVER.registryAccess(), SERVER.overworld().dimensionTypeRegistration()),
                new GameProfile(UUID.randomUUID(), "Client"), new ClientPacketListener(payload -> {}));
        try {
            ForgottenIdolComponent idol = new ForgottenIdolComponent();
            idol.idolPos = IDOL;
            idol.idolDimension = Level.NETHER;
            NetworkRegistry.handle(new ForgottenIdolComponent.ForgottenIdolSyncMessage(idol), toClient);
            UnlockedDimensionsComponent unlocked = new UnlockedDimensionsComponent();
            unlocked.unlockedDimensions.add(MultiverseDimensions.TANGLED);
            NetworkRegistry.handle(new UnlockedDimensionsComponent.UnlockedDimensionsSyncMessage(unlocked), toClient);
            assertEquals(IDOL, ForgottenIdolComponent.get(minecraft.player).idolPos);
            assertEquals(Set.of(Level.OVERWORLD, MultiverseDimensions.TANGLED), UnlockedDimensionsComponent.get(minecraft.player).unlockedDimensions);

            // The server sends {} when it drops the link; the client drops it too.
            NetworkRegistry.handle(new ForgottenIdolComponent.ForgottenIdolSyncMessage(new ForgottenIdolComponent()), toClient);
            assertNull(ForgottenIdolComponent.get(minecraft.player).idolPos);
            assertNull(ForgottenIdolComponent.get(minecraft.player).idolDimension);

            // Not on the client: ignored; failing to apply: the client disconnects.
            NetworkRegistry.handle(new ForgottenIdolComponent.ForgottenIdolSyncMessage(idol), new PlayPayloadContext(toClient.packetHandler(), toClient.workHandler(), PacketFlow.SERVERBOUND, Optional.empty()));
            assertNull(ForgottenIdolComponent.get(minecraft.player).idolPos);
            minecraft.player = null;
            NetworkRegistry.handle(new UnlockedDimensionsComponent.UnlockedDimensionsSyncMessage(unlocked), toClient);
            assertNotNull(disconnected[0]);
        } finally {
            minecraft.player = before;
        }
    }
}
