/*
 * Draws the world hopper trinket over one arm part of a player's class_591 model, picking the part
 * and its textures from the player's method_6068 value. The chosen part is drawn twice with the
 * caller's pose stack, light and a class_922.method_23622 overlay. The first pass uses a
 * method_23578 render type with the base texture, the second a method_23026 render type with the
 * glow texture. Its field_3665 flag is forced true for both passes and then put back, so the model
 * is left as it was found.
 */
package com.quadanix.multiverse.client.renderer.item;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.item.MultiverseItems;

import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.client.TrinketRenderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_583;
import net.minecraft.class_591;
import net.minecraft.class_922;

@Environment(EnvType.CLIENT)
public class WorldHopperRenderer implements TrinketRenderer {
    /**
     * Textures come in side pairs, a base layer and a glow layer for each of the two arm parts.
     */
    private static final class_2960 RIGHT_LOCATION = IntoTheMultiverse.id("textures/entity/world_hopper/right.png");
    private static final class_2960 LEFT_LOCATION = IntoTheMultiverse.id("textures/entity/world_hopper/left.png");
    private static final class_2960 RIGHT_GLOW_LOCATION = IntoTheMultiverse.id("textures/entity/world_hopper/right_glow.png");
    private static final class_2960 LEFT_GLOW_LOCATION = IntoTheMultiverse.id("textures/entity/world_hopper/left_glow.png");

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void render(class_1799 itemStack, SlotReference slotReference, class_583<? extends class_1309> entityModel, class_4587 poseStack, class_4597 multiBufferSource, int light, class_1309 livingEntity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
        // Returns without drawing if any one check fails: the stack must match WORLD_HOPPER, the
        // entity must be a class_1657 and the model a class_591. The bound names player and
        // playerModel are used below.
        if (!itemStack.method_31574(MultiverseItems.WORLD_HOPPER) || !(livingEntity instanceof class_1657 player) || !(entityModel instanceof class_591 playerModel)) return;
        if (player.method_6068() == class_1306.field_6183) {
            // Saved before being forced true so it can be restored after both passes; forcing it
            // lets the part draw even when the model had it off.
            boolean right = playerModel.field_3486.field_3665;
            playerModel.field_3486.field_3665 = true;
            playerModel.field_3486.method_22698(poseStack, multiBufferSource.getBuffer(class_1921.method_23578(RIGHT_LOCATION)), light, class_922.method_23622(player, 0.0f));
            playerModel.field_3486.method_22698(poseStack, multiBufferSource.getBuffer(class_1921.method_23026(RIGHT_GLOW_LOCATION)), light, class_922.method_23622(player, 0.0f));
            playerModel.field_3486.field_3665 = right;
        } else {
            boolean left = playerModel.field_3484.field_3665;
            playerModel.field_3484.field_3665 = true;
            playerModel.field_3484.method_22698(poseStack, multiBufferSource.getBuffer(class_1921.method_23578(LEFT_LOCATION)), light, class_922.method_23622(player, 0.0f));
            playerModel.field_3484.method_22698(poseStack, multiBufferSource.getBuffer(class_1921.method_23026(LEFT_GLOW_LOCATION)), light, class_922.method_23622(player, 0.0f));
            playerModel.field_3484.field_3665 = left;
        }
    }
}
