/*
 * Adds a full-brightness overlay to skeleton models by handing EyesLayer one fixed render type,
 * and EyesLayer then redraws the parent model with that texture.
 */
package com.quadanix.multiverse.client.renderer.entity.layers;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * The blaze glow of the scorched skeleton, drawn at full brightness over its bones.
 */
@OnlyIn(Dist.CLIENT)
public class ScorchedSkeletonBlazeLayer extends EyesLayer<AbstractSkeleton, SkeletonModel<AbstractSkeleton>> {
    /**
     * Built once when the class loads and shared by every instance; the eyes render type draws the
     * texture without the scene's lighting.
     */
    private static final RenderType BLAZE = RenderType.eyes(IntoTheMultiverse.id("textures/entity/blazing/scorched_skeleton/scorched_skeleton_blaze.png"));

    public ScorchedSkeletonBlazeLayer(RenderLayerParent<AbstractSkeleton, SkeletonModel<AbstractSkeleton>> renderLayerParent) {
        super(renderLayerParent);
    }

    @Override
    public RenderType renderType() {
        return BLAZE;
    }
}
