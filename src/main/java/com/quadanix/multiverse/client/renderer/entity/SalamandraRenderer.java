/*
 * Renders the salamandra with its own baked model and one texture. Babies are drawn at half size
 * with a half-size shadow. The texture location is public, so other code can refer to the same
 * resource.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.client.model.entity.SalamandraModel;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.blazing.Salamandra;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SalamandraRenderer extends MobRenderer<Salamandra, SalamandraModel<Salamandra>> {
    public static final ResourceLocation LOCATION = IntoTheMultiverse.id("textures/entity/blazing/salamandra.png");

    public SalamandraRenderer(EntityRendererProvider.Context context) {
        // 0.5f is the starting shadow radius; scale overwrites it on every frame.
        super(context, new SalamandraModel<>(context.bakeLayer(MultiverseModels.SALAMANDRA)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(Salamandra entity) {
        return LOCATION;
    }

    /**
     * This still overrides the living-entity scale hook without the annotation, and it calls super
     * first so any parent transform is kept.
     */
    protected void scale(Salamandra pSalamandra, PoseStack pMatrixStack, float pPartialTickTime) {
        super.scale(pSalamandra, pMatrixStack, pPartialTickTime);
        float f = 1.0F;
        // shadowRadius is shared across every salamandra this renderer draws, so both branches set
        // it: 0.25 for babies, 0.5 for adults.
        if (pSalamandra.isBaby()) {
            f *= 0.5F;
            this.shadowRadius = 0.25F;
        } else {
            this.shadowRadius = 0.5F;
        }

        // Uniform scale of 0.5 for babies and 1.0 otherwise.
        pMatrixStack.scale(f, f, f);
    }
}
