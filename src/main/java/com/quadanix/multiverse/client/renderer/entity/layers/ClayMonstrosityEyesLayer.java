/*
 * Supplies the render type that EyesLayer uses to draw the parent model a second time with the eye
 * texture, unaffected by world light. The eyes show only if the clay monstrosity renderer adds
 * this layer.
 */
package com.quadanix.multiverse.client.renderer.entity.layers;

import com.quadanix.multiverse.client.model.entity.ClayMonstrosityModel;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.tangled.ClayMonstrosity;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Glowing eyes of the clay monstrosity, drawn at full brightness over the body.
 */
@OnlyIn(Dist.CLIENT)
public class ClayMonstrosityEyesLayer extends EyesLayer<ClayMonstrosity, ClayMonstrosityModel<ClayMonstrosity>> {
    /**
     * Built once when the class loads and shared by every instance of the layer.
     */
    private static final RenderType EYES = RenderType.eyes(IntoTheMultiverse.id("textures/entity/tangled/clay_monstrosity/clay_monstrosity_eyes.png"));

    public ClayMonstrosityEyesLayer(RenderLayerParent<ClayMonstrosity, ClayMonstrosityModel<ClayMonstrosity>> renderLayerParent) {
        super(renderLayerParent);
    }

    @Override
    public RenderType renderType() {
        return EYES;
    }
}
