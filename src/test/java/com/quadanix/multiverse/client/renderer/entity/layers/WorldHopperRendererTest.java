package com.quadanix.multiverse.client.renderer.entity.layers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/**
 * The world hopper that PlayerRendererMixin adds to every player renderer: drawn on the main arm's
 * sleeve, then again as an emissive glow, in third person and on the first-person arm.
 */
class WorldHopperRendererTest {
    private static final MinecraftServer SERVER = TestServer.get();

    /** Buffers taken per "pass texture", e.g. "eyes multiverse:textures/entity/world_hopper/right_glow.png". */
    private final Map<String, Integer> drawn = new TreeMap<>();
    private final MultiBufferSource buffer = type -> {
        // Counts only buffers whose texture path contains world_hopper, so the skin and armour
        // passes are left out. A count of 1 shows each pass is taken once.
        if (type.texture() != null && type.texture().getPath().contains("world_hopper")) drawn.merge(type.name() + " " + type.texture(), 1, Integer::sum);
        return new VertexConsumer() {};
    };

    /**
     * Builds a key in the same form the buffer source records, e.g. pass("eyes", "right_glow")
     * gives "eyes" plus the mod's right_glow texture id.
     */
    private static String pass(String name, String texture) {
        return name + " " + IntoTheMultiverse.id("textures/entity/world_hopper/" + texture + ".png");
    }

    /** The local game's player wears the hopper, right-handed, then left-handed. */
    @Test
    void worldHopperIsDrawnOnTheMainArmSleeveWithItsGlow() {
        LocalPlayer player = Minecraft.getInstance().player;
        ICuriosItemHandler curios = CuriosApi.getCuriosInventory(player).get();
        // The hopper is worn in the Curios "hands" slot. Later steps switch that slot's render
        // flag off and empty it.
        curios.setStack("hands", new ItemStack(MultiverseItems.WORLD_HOPPER.get()));
        PlayerRenderer renderer = (PlayerRenderer) Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(player);
        // The local player is shared with other tests, so the finally resets the main arm, the
        // render flag and the slot.
        try {
            // Drawn even while the skin's sleeve layer is hidden, which it leaves hidden.
            renderer.getModel().rightSleeve.visible = false;
            Minecraft.getInstance().getEntityRenderDispatcher().render(player, 0, 0, 0, 0, 0, new PoseStack(), buffer, 0xF000F0);
            assertFalse(renderer.getModel().rightSleeve.visible);
            // The sleeve is shown again before the map is compared, so a failed compare does not
            // leave it hidden.
            renderer.getModel().rightSleeve.visible = true;
            assertEquals(Map.of(pass("entity_cutout_no_cull", "right"), 1, pass("eyes", "right_glow"), 1), drawn);

            drawn.clear();
            player.setMainArm(HumanoidArm.LEFT);
            Minecraft.getInstance().getEntityRenderDispatcher().render(player, 0, 0, 0, 0, 0, new PoseStack(), buffer, 0xF000F0);
            // Set back at once, so the first-person step below runs with a right main arm.
            player.setMainArm(HumanoidArm.RIGHT);
            assertEquals(Map.of(pass("entity_cutout_no_cull", "left"), 1, pass("eyes", "left_glow"), 1), drawn);

            // First person: the arm being drawn gets the overlay of its side.
            drawn.clear();
            // The main arm is right here, yet the left hand gets the left overlay.
            renderer.renderLeftHand(new PoseStack(), buffer, 0xF000F0, player);
            assertEquals(Map.of(pass("entity_cutout_no_cull", "left"), 1, pass("eyes", "left_glow"), 1), drawn);

            // Hidden by its slot's render toggle, or taken off: not drawn.
            drawn.clear();
            curios.getRenders().put("hands", false);
            Minecraft.getInstance().getEntityRenderDispatcher().render(player, 0, 0, 0, 0, 0, new PoseStack(), buffer, 0xF000F0);
            assertEquals(Map.of(), drawn);
            curios.getRenders().put("hands", true);
            curios.setStack("hands", ItemStack.EMPTY);
            Minecraft.getInstance().getEntityRenderDispatcher().render(player, 0, 0, 0, 0, 0, new PoseStack(), buffer, 0xF000F0);
            // After removal, both the third-person render and the first-person right arm must take
            // nothing.
            renderer.renderRightHand(new PoseStack(), buffer, 0xF000F0, player);
            assertEquals(Map.of(), drawn);
        } finally {
            player.setMainArm(HumanoidArm.RIGHT);
            curios.getRenders().put("hands", true);
            curios.setStack("hands", ItemStack.EMPTY);
        }
    }
}
