/*
 * Draws a fixed saddle texture over the regal tiger's own model while the tiger is saddled,
 * untinted.
 */
package com.quadanix.multiverse.client.renderer.entity.layers;

import com.quadanix.multiverse.client.model.entity.RegalTigerModel;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.tangled.RegalTiger;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RegalTigerSaddleLayer extends RenderLayer<RegalTiger, RegalTigerModel<RegalTiger>> {
    private static final ResourceLocation SADDLE_LOCATION = IntoTheMultiverse.id("textures/entity/tangled/regal_tiger/saddle.png");

    public RegalTigerSaddleLayer(RenderLayerParent<RegalTiger, RegalTigerModel<RegalTiger>> renderer) {
        super(renderer);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, RegalTiger regalTiger, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (regalTiger.isSaddled()) {
            // The parent model is reused, so the saddle follows the tiger's current pose with no
            // extra posing here.
            this.renderColoredCutoutModel(this.getParentModel(), SADDLE_LOCATION, poseStack, multiBufferSource, packedLight, regalTiger, 1.0F, 1.0F, 1.0F);
        }
    }
}
