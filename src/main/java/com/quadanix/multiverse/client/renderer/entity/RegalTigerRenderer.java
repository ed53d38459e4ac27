/*
 * Renders the regal tiger with its own baked model, one texture and a saddle layer drawn over the
 * body. Babies are drawn at half size with half the shadow. The shadow field is rewritten on each
 * scale call, so one renderer can serve adults and babies alike.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.client.model.entity.RegalTigerModel;
import com.quadanix.multiverse.client.renderer.entity.layers.RegalTigerSaddleLayer;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.tangled.RegalTiger;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RegalTigerRenderer extends MobRenderer<RegalTiger, RegalTigerModel<RegalTiger>> {
    private static final ResourceLocation REGAL_TIGER_LOCATION = IntoTheMultiverse.id("textures/entity/tangled/regal_tiger/regal_tiger.png");

    public RegalTigerRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new RegalTigerModel<>(pContext.bakeLayer(MultiverseModels.REGAL_TIGER)), 0.6F);
        // The saddle layer is given this renderer as its parent, so it draws after the base model
        // in the same render pass.
        this.addLayer(new RegalTigerSaddleLayer(this));
    }

    @Override
    public ResourceLocation getTextureLocation(RegalTiger tiger) {
        return REGAL_TIGER_LOCATION;
    }

    /**
     * This overrides the living-entity renderer's scale hook even without the annotation, and it
     * runs each frame before the model is drawn.
     */
    protected void scale(RegalTiger pTiger, PoseStack pMatrixStack, float pPartialTickTime) {
        super.scale(pTiger, pMatrixStack, pPartialTickTime);
        float f = 1.0F;
        // Babies get a 0.5 scale and a 0.3 shadow. Adults get 1.0 and a 0.6 shadow, matching the
        // value passed to the constructor.
        if (pTiger.isBaby()) {
            f *= 0.5F;
            this.shadowRadius = 0.3F;
        } else {
            this.shadowRadius = 0.6F;
        }
        pMatrixStack.scale(f, f, f);
    }
}
