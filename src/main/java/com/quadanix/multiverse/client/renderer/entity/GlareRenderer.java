/*
 * Draws the glare with its baked model and switches between a normal and a grumpy texture by its
 * grumpy flag. One extra render layer is drawn on top.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.client.model.entity.GlareModel;
import com.quadanix.multiverse.client.renderer.entity.layers.GlareEyesLayer;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.tangled.Glare;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GlareRenderer extends MobRenderer<Glare, GlareModel<Glare>> {
    public static final ResourceLocation GLARE_NORMAL = IntoTheMultiverse.id("textures/entity/tangled/glare/glare.png");
    public static final ResourceLocation GLARE_GRUMPY = IntoTheMultiverse.id("textures/entity/tangled/glare/glare_grumpy.png");

    public GlareRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new GlareModel<>(pContext.bakeLayer(MultiverseModels.GLARE)), 0.5F);
        // Added after construction of the base renderer, this layer draws over the textured body
        // each frame.
        this.addLayer(new GlareEyesLayer<>(this));
    }

    @Override
    public ResourceLocation getTextureLocation(Glare pEntity) {
        // The flag is read on every call, so the texture changes on the first frame after the flag
        // does. True picks grumpy and false picks normal.
        return pEntity.isGrumpy() ? GLARE_GRUMPY : GLARE_NORMAL;
    }
}
