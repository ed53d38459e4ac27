/*
 * Draws the decapitator through the vanilla illager renderer, reusing the vanilla vindicator model
 * layer with its own texture. Its held item is drawn only while the entity is aggressive.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.illager.Decapitator;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.IllagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DecapitatorRenderer extends net.minecraft.client.renderer.entity.IllagerRenderer<Decapitator> {
    private static final ResourceLocation DECAPITATOR = IntoTheMultiverse.id("textures/entity/illager/decapitator.png");

    public DecapitatorRenderer(EntityRendererProvider.Context pContext)
    {
        // Baking the vanilla vindicator layer gives the same geometry as that mob. The 0.5 value
        // is the shadow radius.
        super(pContext, new IllagerModel<>(pContext.bakeLayer(ModelLayers.VINDICATOR)), 0.5F);
        // The anonymous layer passes to the normal item-in-hand drawing only when isAggressive is
        // true. Otherwise neither hand's item is drawn that frame, so the decapitator looks
        // empty-handed.
        this.addLayer(new ItemInHandLayer<Decapitator, IllagerModel<Decapitator>>(this, pContext.getItemInHandRenderer()) {
            public void render(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, Decapitator entityIn, float pLimbSwing, float pLimbSwingAmount, float pPartialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
                if (entityIn.isAggressive()) {
                    super.render(pPoseStack, pBuffer, pPackedLight, entityIn, pLimbSwing, pLimbSwingAmount, pPartialTicks, pAgeInTicks, pNetHeadYaw, pHeadPitch);
                }
            }
        });
    }

    public ResourceLocation getTextureLocation(Decapitator decapitator) {
        return DECAPITATOR;
    }
}
