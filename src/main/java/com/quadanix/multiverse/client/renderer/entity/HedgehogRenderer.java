/*
 * Draws the hedgehog with its baked model and builds its texture path from a template by type or
 * sonic flag. Babies are drawn at half size with a smaller shadow.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.client.model.entity.HedgehogModel;
import com.quadanix.multiverse.world.entity.tangled.Hedgehog;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class HedgehogRenderer extends MobRenderer<Hedgehog, HedgehogModel> {
    /**
     * Template in which the text "type" is replaced by a name. The word appears only once in the
     * path, so only the file name changes.
     */
    private static final String TYPE_LOCATION = "multiverse:textures/entity/tangled/hedgehog/type.png";

    public HedgehogRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new HedgehogModel(pContext.bakeLayer(MultiverseModels.HEDGEHOG)), 0.4F);
    }

    public ResourceLocation getTextureLocation(Hedgehog entity) {
        if (entity.isSonic()) {
            // The sonic flag takes priority over the hedgehog type. A new ResourceLocation is
            // built on every call.
            return new ResourceLocation(TYPE_LOCATION.replace("type", "sonic"));
        }
        // For a type whose getName returns n, the path becomes
        // multiverse:textures/entity/tangled/hedgehog/n.png.
        return new ResourceLocation(TYPE_LOCATION.replace("type", entity.getHedgehogType().getName()));
    }

    /**
     * Babies scale to 0.5 on all axes with a 0.2 shadow, and adults stay at 1.0 with a 0.4 shadow.
     * Both branches set the shadow because one renderer serves every hedgehog.
     */
    protected void scale(Hedgehog pLivingEntity, PoseStack pMatrixStack, float pPartialTickTime)
    {
        super.scale(pLivingEntity, pMatrixStack, pPartialTickTime);
        float f = 1.0F;
        if (pLivingEntity.isBaby()) {
            f *= 0.5F;
            this.shadowRadius = 0.2F;
        } else {
            this.shadowRadius = 0.4F;
        }

        pMatrixStack.scale(f, f, f);
    }

}
