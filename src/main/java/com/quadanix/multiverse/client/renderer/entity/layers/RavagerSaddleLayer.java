/*
 * Draws saddle, armour and overlay textures on the mod's ravager, reusing the parent ravager model
 * for every pass. A saddle without armour uses a fixed iron saddle texture; with horse armour,
 * textures come from the armour item's own texture path rewritten into the ravager folder. Dyeable
 * armour gets its colour as an RGB tint on the base textures, while the overlay textures are drawn
 * untinted on top. Within one frame the saddle is always drawn before the armour.
 */
package com.quadanix.multiverse.client.renderer.entity.layers;

import com.quadanix.multiverse.client.model.entity.MultiverseRavagerModel;
import com.quadanix.multiverse.world.entity.illager.MultiverseRavager;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeableHorseArmorItem;
import net.minecraft.world.item.HorseArmorItem;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RavagerSaddleLayer extends RenderLayer<MultiverseRavager, MultiverseRavagerModel> {
    public RavagerSaddleLayer(RenderLayerParent<MultiverseRavager, MultiverseRavagerModel> renderLayerParent) {
        super(renderLayerParent);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, MultiverseRavager multiverseRavager, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        float r;
        float g;
        float b;
        // The tint is worked out up front but only used in the dyeable armour branch; every other
        // case draws in white.
        if (multiverseRavager.getArmor().getItem() instanceof DyeableHorseArmorItem armorItem) {
            // Each channel is one byte of the packed colour, scaled to 0..1; for example 0xA06540
            // gives r = 160/255 ≈ 0.63, g = 101/255 ≈ 0.40 and b = 64/255 = 0.25.
            int i = armorItem.getColor(multiverseRavager.getArmor());
            r = (float)(i >> 16 & 0xFF) / 255.0F;
            g = (float)(i >> 8 & 0xFF) / 255.0F;
            b = (float)(i & 0xFF) / 255.0F;
        } else {
            r = 1.0F;
            g = 1.0F;
            b = 1.0F;
        }

        // A saddled ravager without armour gets the plain saddle; once armour is present, the
        // saddle texture derived from the armour replaces it.
        if (multiverseRavager.isSaddled() && !multiverseRavager.isArmor(multiverseRavager.getArmor())) {
            // A location with no namespace falls under the minecraft namespace.
            this.renderColoredCutoutModel(this.getParentModel(), new ResourceLocation("textures/entity/illager/ravager/ravager_saddle_iron.png"), poseStack, multiBufferSource, packedLight, multiverseRavager, 1.0F, 1.0F, 1.0F);
        }

        if (multiverseRavager.isArmor(multiverseRavager.getArmor())) {
            if (multiverseRavager.getArmor().getItem() instanceof DyeableHorseArmorItem armorItem) {
                // Tinted base first, then the untinted overlay, so the overlay's details keep
                // their own colours over the dyed base.
                if (multiverseRavager.isSaddled()) {
                    this.renderColoredCutoutModel(this.getParentModel(), getSaddleTexture(armorItem), poseStack, multiBufferSource, packedLight, multiverseRavager, r, g, b);
                    this.renderColoredCutoutModel(this.getParentModel(), getSaddleOverlayTexture(armorItem), poseStack, multiBufferSource, packedLight, multiverseRavager, 1.0F, 1.0F, 1.0F);
                }

                this.renderColoredCutoutModel(this.getParentModel(), getArmorTexture(armorItem), poseStack, multiBufferSource, packedLight, multiverseRavager, r, g, b);
                this.renderColoredCutoutModel(this.getParentModel(), getArmorOverlayTexture(armorItem), poseStack, multiBufferSource, packedLight, multiverseRavager, 1.0F, 1.0F, 1.0F);
            } else if (multiverseRavager.getArmor().getItem() instanceof HorseArmorItem armorItem) {
                if (multiverseRavager.isSaddled()) {
                    this.renderColoredCutoutModel(this.getParentModel(), getSaddleTexture(armorItem), poseStack, multiBufferSource, packedLight, multiverseRavager, 1.0F, 1.0F, 1.0F);
                }

                this.renderColoredCutoutModel(this.getParentModel(), getArmorTexture(armorItem), poseStack, multiBufferSource, packedLight, multiverseRavager, 1.0F, 1.0F, 1.0F);
            }
        }
    }

    private ResourceLocation getArmorTexture(HorseArmorItem horseArmorItem) {
        // Rewrites the path with a plain text replace; for example
        // "textures/entity/horse/armor/horse_armor_iron.png" becomes
        // "textures/entity/illager/ravager/ravager_armor_iron.png". A path without the pattern
        // comes back unchanged.
        return horseArmorItem.getTexture().withPath(string -> string.replace("/horse/armor/horse", "/illager/ravager/ravager"));
    }

    private ResourceLocation getArmorOverlayTexture(HorseArmorItem horseArmorItem) {
        // Same rewrite as the armour texture, then ".png" becomes "_overlay.png", so the example
        // above ends in "ravager_armor_iron_overlay.png".
        return horseArmorItem.getTexture().withPath(string -> string.replace("/horse/armor/horse", "/illager/ravager/ravager").replace(".png", "_overlay.png"));
    }

    private ResourceLocation getSaddleTexture(HorseArmorItem horseArmorItem) {
        // Matches the longer "horse_armor" prefix so the armour name is dropped; the same example
        // gives "textures/entity/illager/ravager/ravager_saddle_iron.png".
        return horseArmorItem.getTexture().withPath(string -> string.replace("/horse/armor/horse_armor", "/illager/ravager/ravager_saddle"));
    }

    private ResourceLocation getSaddleOverlayTexture(HorseArmorItem horseArmorItem) {
        return horseArmorItem.getTexture().withPath(string -> string.replace("/horse/armor/horse_armor", "/illager/ravager/ravager_saddle").replace(".png", "_overlay.png"));
    }
}
