/*
 * Lets armor materials whose name contains a colon load textures from their own namespace.
 */
package com.quadanix.multiverse.mixin;

import java.util.Map;

import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(HumanoidArmorLayer.class)
public abstract class HumanoidArmorLayerMixin {
    @Shadow @Final private static Map<String, ResourceLocation> ARMOR_LOCATION_CACHE;

    @Inject(at = @At("HEAD"), method = "getArmorLocation", cancellable = true)
    private void customArmorTextures(ArmorItem armorItem, boolean secondLayer, @Nullable String type, CallbackInfoReturnable<ResourceLocation> cir) {
        // Names without a colon fall through to vanilla. Example: material example:steel, second
        // layer, no type gives example:textures/models/armor/steel_layer_2.png; with type overlay
        // it ends steel_layer_2_overlay.png.
        if (armorItem.getMaterial().getName().contains(":")) {
            ResourceLocation id = new ResourceLocation(armorItem.getMaterial().getName());
            String texturePath = id.getNamespace() + ":textures/models/armor/" + id.getPath() + "_layer_" + (secondLayer ? 2 : 1) + (type == null ? "" : "_" + type) + ".png";
            // The shared vanilla cache is keyed by the full path string, so each location is built
            // once and reused on later frames.
            cir.setReturnValue(ARMOR_LOCATION_CACHE.computeIfAbsent(texturePath, ResourceLocation::new));
        }
    }
}
