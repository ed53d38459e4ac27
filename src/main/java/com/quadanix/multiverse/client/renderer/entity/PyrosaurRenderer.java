/*
 * Renders the pyrosaur with its own baked model and one texture. Babies are halved in every axis
 * and get a smaller shadow. The shadow radius lives in a renderer field, so scale rewrites it on
 * every call rather than keeping the constructor's 0.7.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.client.model.entity.PyrosaurModel;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.blazing.Pyrosaur;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PyrosaurRenderer extends MobRenderer<Pyrosaur, PyrosaurModel<Pyrosaur>> {
    /**
     * Used for every Pyrosaur, adult or baby.
     */
    private static final ResourceLocation TEXTURE_LOCATION = IntoTheMultiverse.id("textures/entity/blazing/pyrosaur.png");

    public PyrosaurRenderer(EntityRendererProvider.Context context) {
        super(context, new PyrosaurModel<>(context.bakeLayer(MultiverseModels.PYROSAUR)), 0.7F);
    }

    @Override
    public ResourceLocation getTextureLocation(Pyrosaur entity) {
        return TEXTURE_LOCATION;
    }

    @Override
    protected void scale(Pyrosaur pEntity, PoseStack pMatrixStack, float pPartialTickTime) {
        super.scale(pEntity, pMatrixStack, pPartialTickTime);
        float f = 1.0F;
        // One renderer instance draws every pyrosaur, so both branches must set shadowRadius.
        // Otherwise an adult drawn after a baby would keep the baby's 0.35 shadow.
        if (pEntity.isBaby()) {
            f *= 0.5F;
            this.shadowRadius = 0.35F;
        } else {
            this.shadowRadius = 0.7F;
        }
        // The scale is uniform: 0.5 for babies, and 1.0 (no change) for adults.
        pMatrixStack.scale(f, f, f);
    }
}
