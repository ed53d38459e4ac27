/*
 * Draws the beaver mob with its baked model and one fixed texture, and halves babies in size and
 * shadow. scale applies the base scaling first and then a uniform factor of its own.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.client.model.entity.BeaverModel;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.tangled.Beaver;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BeaverRenderer extends MobRenderer<Beaver, BeaverModel<Beaver>> {
    private static final ResourceLocation LOCATION = IntoTheMultiverse.id("textures/entity/tangled/beaver.png");

    public BeaverRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new BeaverModel<>(pContext.bakeLayer(MultiverseModels.BEAVER)), 0.4F);
    }

    public ResourceLocation getTextureLocation(Beaver pEntity) {
        return LOCATION;
    }

    /**
     * One renderer instance serves every beaver, so both branches set shadowRadius. Otherwise a
     * baby's 0.2 would carry over to the next adult drawn.
     */
    protected void scale(Beaver pLivingEntity, PoseStack pMatrixStack, float pPartialTickTime) {
        super.scale(pLivingEntity, pMatrixStack, pPartialTickTime);
        float f = 1.0F;
        if (pLivingEntity.isBaby()) {
            f *= 0.5F;
            this.shadowRadius = 0.2F;
        } else {
            this.shadowRadius = 0.4F;
        }

        // The factor is 1.0 for adults and 0.5 for babies, applied on all three axes so
        // proportions stay the same.
        pMatrixStack.scale(f, f, f);
    }
}
