package com.quadanix.multiverse.client.renderer.entity.layers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.PrimaryLevelData;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * The world hopper that PlayerRendererMixin adds to every player renderer: drawn on the main arm's
 * sleeve, then again as an emissive glow, in third person and on the first-person arm.
 */
class WorldHopperRendererTest {
    private static final MinecraftServer SERVER = TestServer.get();
    private static final ClientLevel LEVEL = new ClientLevel(new PrimaryLevelData(), Level.OVERWORLD, SERVER.registryAccess(), SERVER.overworld().dimensionTypeRegistration());

    /** Buffers taken per "pass texture", e.g. "eyes multiverse:textures/entity/world_hopper/right_glow.png". */
    private final Map<String, Integer> drawn = new TreeMap<>();
    private final MultiBufferSource buffer = type -> {
        if (type.texture() != null && type.texture().getPath().contains("world_hopper")) drawn.merge(type.name() + " " + type.texture(), 1, Integer::sum);
        return new VertexConsumer() {};
    };

    private static LocalPlayer player(HumanoidArm mainArm) {
        LocalPlayer player = new LocalPlayer(LEVEL, new GameProfile(UUID.randomUUID(), "Hopper"), new ClientPacketListener(payload -> {}));
        player.setMainArm(mainArm);
        CuriosApi.getCuriosInventory(player).get().setStack("hands", new ItemStack(MultiverseItems.WORLD_HOPPER.get()));
        return player;
    }

    private static String pass(String name, String texture) {
        return name + " " + IntoTheMultiverse.id("textures/entity/world_hopper/" + texture + ".png");
    }

    @Test
    void worldHopperIsDrawnOnTheMainArmSleeveWithItsGlow() {
        LocalPlayer right = player(HumanoidArm.RIGHT);
        PlayerRenderer renderer = (PlayerRenderer) Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(right);
        // Drawn even while the skin's sleeve layer is hidden, which it leaves hidden.
        renderer.getModel().rightSleeve.visible = false;
        Minecraft.getInstance().getEntityRenderDispatcher().render(right, 0, 0, 0, 0, 0, new PoseStack(), buffer, 0xF000F0);
        assertFalse(renderer.getModel().rightSleeve.visible);
        renderer.getModel().rightSleeve.visible = true;
        assertEquals(Map.of(pass("entity_cutout_no_cull", "right"), 1, pass("eyes", "right_glow"), 1), drawn);

        drawn.clear();
        Minecraft.getInstance().getEntityRenderDispatcher().render(player(HumanoidArm.LEFT), 0, 0, 0, 0, 0, new PoseStack(), buffer, 0xF000F0);
        assertEquals(Map.of(pass("entity_cutout_no_cull", "left"), 1, pass("eyes", "left_glow"), 1), drawn);

        // First person: the arm being drawn gets the overlay of its side.
        drawn.clear();
        renderer.renderLeftHand(new PoseStack(), buffer, 0xF000F0, right);
        assertEquals(Map.of(pass("entity_cutout_no_cull", "left"), 1, pass("eyes", "left_glow"), 1), drawn);

        // Hidden by its slot's render toggle, or taken off: not drawn.
        drawn.clear();
        CuriosApi.getCuriosInventory(right).get().getRenders().put("hands", false);
        Minecraft.getInstance().getEntityRenderDispatcher().render(right, 0, 0, 0, 0, 0, new PoseStack(), buffer, 0xF000F0);
        assertEquals(Map.of(), drawn);
        CuriosApi.getCuriosInventory(right).get().setStack("hands", ItemStack.EMPTY);
        Minecraft.getInstance().getEntityRenderDispatcher().render(right, 0, 0, 0, 0, 0, new PoseStack(), buffer, 0xF000F0);
        renderer.renderRightHand(new PoseStack(), buffer, 0xF000F0, right);
        assertEquals(Map.of(), drawn);
    }
}
