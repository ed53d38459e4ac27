/*
 * Supplies custom pack-list icons for four built-in pack IDs by answering loadPackIcon from the
 * mod's own textures before vanilla looks for the pack's icon. Any other pack ID leaves the
 * callback untouched, so the normal lookup runs.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import net.minecraft.client.gui.screens.packs.PackSelectionScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.repository.Pack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PackSelectionScreen.class)
public class PackSelectionScreenMixin {
    /**
     * Setting a return value on this HEAD injection cancels the vanilla method, so a matched ID
     * never reaches the default icon loading. The four IDs are distinct, so at most one branch
     * fires.
     */
    @Inject(at = @At("HEAD"), method = "loadPackIcon", cancellable = true)
    private void  findBlazingPackIcon(TextureManager textureManager, Pack pack, CallbackInfoReturnable<ResourceLocation> cir) {
        if (pack.getId().equals("multiverse:experimental")) {
            cir.setReturnValue(IntoTheMultiverse.id("textures/misc/experimental_pack.png"));
        }
        if (pack.getId().equals("bundle")) {
            cir.setReturnValue(IntoTheMultiverse.id("textures/misc/bundle_pack.png"));
        }
        if (pack.getId().equals("update_1_21")) {
            cir.setReturnValue(IntoTheMultiverse.id("textures/misc/update_1_21_pack.png"));
        }
        if (pack.getId().equals("trade_rebalance")) {
            cir.setReturnValue(IntoTheMultiverse.id("textures/misc/trade_rebalance_pack.png"));
        }
    }
}
