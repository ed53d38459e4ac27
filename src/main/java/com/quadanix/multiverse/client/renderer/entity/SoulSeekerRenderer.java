/*
 * Renders soul seekers through the vanilla humanoid mob renderer, using their own model built from
 * a baked layer, one fixed texture and a 0.5 shadow radius. The humanoid renderer supplies its
 * usual held-item, head and elytra layers.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.client.model.entity.SoulSeekerModel;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.blazing.SoulSeeker;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SoulSeekerRenderer extends HumanoidMobRenderer<SoulSeeker, HumanoidModel<SoulSeeker>> {
    /**
     * Public, and returned for every SoulSeeker whatever its state.
     */
    public static final ResourceLocation LOCATION = IntoTheMultiverse.id("textures/entity/blazing/soul_seeker.png");

    public SoulSeekerRenderer(EntityRendererProvider.Context context) {
        // SoulSeekerModel is passed where a HumanoidModel of SoulSeeker is expected, so it has to
        // be such a model for this to compile.
        super(context, new SoulSeekerModel(context.bakeLayer(MultiverseModels.SOUL_SEEKER)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(SoulSeeker entity) {
        return LOCATION;
    }
}
