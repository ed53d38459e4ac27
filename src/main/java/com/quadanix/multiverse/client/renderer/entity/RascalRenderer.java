/*
 * Renders the rascal with its own baked model, a 0.375 shadow radius and one fixed texture. Size,
 * rotations and layers all come from the vanilla mob renderer unchanged.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.client.model.entity.RascalModel;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.blazing.Rascal;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RascalRenderer extends MobRenderer<Rascal, RascalModel<Rascal>> {
    /**
     * Returned for every Rascal; no entity state changes the texture.
     */
    private static final ResourceLocation LOCATION = IntoTheMultiverse.id("textures/entity/blazing/rascal.png");

    public RascalRenderer(EntityRendererProvider.Context context) {
        // 0.375F is a fixed shadow radius; no scale override adjusts it for babies.
        super(context, new RascalModel<>(context.bakeLayer(MultiverseModels.RASCAL)), 0.375F);
    }

    @Override
    public ResourceLocation getTextureLocation(Rascal entity) {
        return LOCATION;
    }
}
