/*
 * Renders the reaping dragon with its own baked model, a 0.5 shadow radius and one fixed texture.
 * Size, rotations and layers are inherited unchanged from the vanilla mob renderer.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.client.model.entity.ReapingDragonModel;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.blazing.ReapingDragon;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ReapingDragonRenderer extends MobRenderer<ReapingDragon, ReapingDragonModel<ReapingDragon>> {
    /**
     * Returned for every ReapingDragon; no entity state selects a different texture.
     */
    private static final ResourceLocation LOCATION = IntoTheMultiverse.id("textures/entity/blazing/reaping_dragon.png");

    public ReapingDragonRenderer(EntityRendererProvider.Context context) {
        // The model is built from a baked layer, so that layer has to be registered before this
        // renderer is constructed.
        super(context, new ReapingDragonModel<>(context.bakeLayer(MultiverseModels.REAPING_DRAGON)), 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(ReapingDragon entity) {
        return LOCATION;
    }
}
