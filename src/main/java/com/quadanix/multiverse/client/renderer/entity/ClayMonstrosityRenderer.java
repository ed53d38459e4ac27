/*
 * Draws the clay monstrosity with its baked model, a single fixed texture and a wide 0.9 shadow.
 * It adds one extra render layer on top of the body.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.client.model.entity.ClayMonstrosityModel;
import com.quadanix.multiverse.client.renderer.entity.layers.ClayMonstrosityEyesLayer;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.tangled.ClayMonstrosity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClayMonstrosityRenderer extends MobRenderer<ClayMonstrosity, ClayMonstrosityModel<ClayMonstrosity>> {
    /**
     * The texture never depends on entity state, so every clay monstrosity shares the same base
     * look. Only the extra layer can vary what is drawn over it.
     */
    private static final ResourceLocation CLAY_MONSTROSITY_LOCATION = IntoTheMultiverse.id("textures/entity/tangled/clay_monstrosity/clay_monstrosity.png");

    public ClayMonstrosityRenderer(EntityRendererProvider.Context context) {
        super(context, new ClayMonstrosityModel<>(context.bakeLayer(MultiverseModels.CLAY_MONSTROSITY)), 0.9F);
        // The base living renderer draws layers in the order they are added, after the body has
        // been drawn with this renderer's texture.
        this.addLayer(new ClayMonstrosityEyesLayer(this));
    }

    @Override
    public ResourceLocation getTextureLocation(ClayMonstrosity pEntity) {
        return CLAY_MONSTROSITY_LOCATION;
    }

    protected void setupRotations(ClayMonstrosity pEntity, PoseStack pMatrixStack, float pAgeInTicks, float pRotationYaw, float pPartialTicks) {
        super.setupRotations(pEntity, pMatrixStack, pAgeInTicks, pRotationYaw, pPartialTicks);
    }
}
