/*
 * Checks the client mixins by calling the vanilla methods they attach to. These are the water
 * screen overlay and water's ambient tick in each dimension, the client resource pack list with
 * the mod's pack folder pointed at a temporary directory, the icon the pack screen loads for a
 * pack, and the armour texture path built by the armour layer. Dimension changes go through the
 * joined server player, and the pack location is put back after use.
 */
package com.quadanix.multiverse.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.client.IntoTheMultiverseClient;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.packs.PackSelectionScreen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.ScreenEffectRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.BuiltInPackSource;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The client mixins, from the calls the client makes on their targets: the underwater overlay,
 * water's ambient tick, the bundled resource pack, pack icons and armour textures.
 */
class ClientMixinsTest {
    private static final MinecraftServer SERVER = TestServer.get();
    private static final BlockPos AT = new BlockPos(8000, 100, 0);

    /** The joined player goes to each dimension; its client, which follows it there, draws and ticks the water. */
    @Test
    void thePandemoniumHasNoUnderwaterOverlayNorWaterAmbience() {
        ServerPlayer player = SERVER.getPlayerList().getPlayers().get(0);
        Vec3 home = player.position();
        for (ResourceKey<Level> dimension : List.of(Level.OVERWORLD, MultiverseDimensions.PANDEMONIUM)) {
            // Only the overworld expects the underwater texture and the underwater particle; the
            // pandemonium expects neither.
            boolean wet = dimension == Level.OVERWORLD;
            player.teleportTo(SERVER.getLevel(dimension), home.x, home.y, home.z, player.getYRot(), player.getXRot());
            ClientLevel level = Minecraft.getInstance().level;
            // The particle list and shader texture slot 0 are reset first, so each dimension's
            // assertions see only what renderWater and animateTick set.
            level.addedParticles.clear();
            RenderSystem.setShaderTexture(0, null);
            ScreenEffectRenderer.renderWater(Minecraft.getInstance(), new PoseStack());
            Fluids.WATER.getSource(false).animateTick(level, AT, level.random);
            assertEquals(wet ? new ResourceLocation("textures/misc/underwater.png") : null, RenderSystem.getShaderTexture(0), dimension.toString());
            assertEquals(wet ? List.of(ParticleTypes.UNDERWATER) : List.of(), level.addedParticles.stream().map(ClientLevel.AddedParticle::options).toList(), dimension.toString());
        }
        player.teleportTo(SERVER.overworld(), home.x, home.y, home.z, player.getYRot(), player.getXRot());
    }

    @Test
    void theResourcesPackIsBundledOnceItsFolderIsAPackAndModPacksShowTheirIcons(@TempDir Path folder) throws IOException {
        Path location = IntoTheMultiverseClient.packLocation;
        // The pack location is a static on the client class. It is pointed at an empty temporary
        // folder, so the first reload finds no pack.mcmeta and offers no Multiverse Resources
        // pack.
        IntoTheMultiverseClient.packLocation = folder;
        PackRepository resourcePacks = net.minecraft.client.main.Main.resourcePacks;
        resourcePacks.reload();
        assertNull(resourcePacks.getPack("Multiverse Resources"));
        Files.writeString(folder.resolve("pack.mcmeta"), "{\"pack\": {\"description\": \"Multiverse\", \"pack_format\": 22}}");
        List<Pack> packs = new ArrayList<>();
        // Loading the built-in server-data packs must yield none, even though the folder is now a
        // valid pack.
        new BuiltInPackSource(PackType.SERVER_DATA).loadPacks(packs::add);
        assertTrue(packs.isEmpty());
        resourcePacks.reload();
        // The pack is kept before the location is restored. The reload after the restore rebuilds
        // the list, and the Pack object kept here is still asked for its default position.
        Pack bundled = resourcePacks.getPack("Multiverse Resources");
        IntoTheMultiverseClient.packLocation = location;
        resourcePacks.reload();
        assertEquals(Pack.Position.TOP, bundled.getDefaultPosition());

        PackSelectionScreen screen = new PackSelectionScreen();
        // The experimental data pack gets the mod's icon. The bundled pack, whose folder holds
        // only pack.mcmeta, gets the unknown-pack icon.
        assertEquals(IntoTheMultiverse.id("textures/misc/experimental_pack.png"), screen.loadPackIcon(new TextureManager(), SERVER.getPackRepository().getPack("multiverse:experimental")));
        assertEquals(new ResourceLocation("textures/misc/unknown_pack.png"), screen.loadPackIcon(new TextureManager(), bundled));
    }

    @Test
    void namespacedArmourMaterialsTakeTheirTexturesFromTheirNamespace() {
        // The layer is built with null models, and only getArmorLocation is called on it.
        var layer = new HumanoidArmorLayer<LivingEntity, HumanoidModel<LivingEntity>, HumanoidModel<LivingEntity>>(null, null, null);
        // Leggings give layer 2, the suffix adds _overlay, and the path lies under the multiverse
        // namespace.
        assertEquals(new ResourceLocation("multiverse:textures/models/armor/pyrotite_layer_2_overlay.png"), layer.getArmorLocation((ArmorItem) MultiverseItems.PYROTITE_LEGGINGS.get(), true, "overlay"));
        assertEquals(new ResourceLocation("multiverse:textures/models/armor/pervadium_layer_1.png"), layer.getArmorLocation((ArmorItem) MultiverseItems.PERVADIUM_HELMET.get(), false, null));
    }
}
