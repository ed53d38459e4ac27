/*
 * Renders scorched skeletons by reusing the wither skeleton's body and armour model layers. It
 * adds one texture and an extra blaze layer, and enlarges the whole figure 1.2 times. Because it
 * extends SkeletonRenderer, the skeleton's built-in layers are kept and the blaze layer is added
 * after them.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.renderer.entity.layers.ScorchedSkeletonBlazeLayer;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * @see SkeletonRenderer
 */
@OnlyIn(Dist.CLIENT)
public class ScorchedSkeletonRenderer extends SkeletonRenderer {
    private static final ResourceLocation SCORCHED_SKELETON_LOCATION = IntoTheMultiverse.id("textures/entity/blazing/scorched_skeleton/scorched_skeleton.png");

    public ScorchedSkeletonRenderer(EntityRendererProvider.Context context) {
        // The three layers are the body and the inner and outer armour, all taken from the wither
        // skeleton.
        super(context, ModelLayers.WITHER_SKELETON, ModelLayers.WITHER_SKELETON_INNER_ARMOR, ModelLayers.WITHER_SKELETON_OUTER_ARMOR);
        // Added after the inherited layers, so it draws on top of them.
        this.addLayer(new ScorchedSkeletonBlazeLayer(this));
    }

    @Override
    public ResourceLocation getTextureLocation(AbstractSkeleton entity) {
        return SCORCHED_SKELETON_LOCATION;
    }

    @Override
    protected void scale(AbstractSkeleton pEntity, PoseStack pMatrixStack, float pPartialTickTime) {
        // This replaces the parent scale without calling super. Every entity this renderer draws
        // gets the same 1.2 factor in each axis, and the shadow radius is not changed to match.
        pMatrixStack.scale(1.2F, 1.2F, 1.2F);
    }
}
