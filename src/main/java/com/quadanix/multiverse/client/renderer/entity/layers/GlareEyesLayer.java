/*
 * Gives EyesLayer the glare's eye texture as an eyes render type. Because the class is generic
 * over the glare type and its model, it can be added to any renderer whose model is a GlareModel.
 */
package com.quadanix.multiverse.client.renderer.entity.layers;

import com.quadanix.multiverse.client.model.entity.GlareModel;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.tangled.Glare;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Glowing eyes of the glare, drawn at full brightness so they show in the dark it looks for.
 */
@OnlyIn(Dist.CLIENT)
public class GlareEyesLayer<T extends Glare, M extends GlareModel<T>> extends EyesLayer<T, M> {
    /**
     * Created once and reused on every frame for every glare.
     */
    private static final RenderType EYES = RenderType.eyes(IntoTheMultiverse.id("textures/entity/tangled/glare/glare_eyes.png"));

    public GlareEyesLayer(RenderLayerParent<T, M> renderLayerParent) {
        super(renderLayerParent);
    }

    @Override
    public RenderType renderType() {
        return EYES;
    }
}
