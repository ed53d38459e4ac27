/*
 * Hides the underwater screen overlay for the local player while they are in the Pandemonium
 * dimension, by cancelling the vanilla water overlay render before it draws anything.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ScreenEffectRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ScreenEffectRenderer.class)
public abstract class ScreenEffectRendererMixin {

    @Inject(at = @At("HEAD"), method = "renderWater", cancellable = true)
    private static void noOverlayInPandemonium(Minecraft mc, PoseStack poseStack, CallbackInfo ci) {
        // Reads mc.player without a null check, so this relies on a player existing whenever the
        // water overlay is rendered; other dimensions draw the overlay as usual.
        if (mc.player.level().dimension() == MultiverseDimensions.PANDEMONIUM) {
            ci.cancel();
        }
    }
}
