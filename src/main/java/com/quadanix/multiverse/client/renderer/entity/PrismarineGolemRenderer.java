/*
 * Renders the prismarine golem with its own baked model. Each frame it picks one of two textures
 * from the entity's kelp state and adds a side-to-side roll on top of the vanilla body rotations
 * while the golem walks. Everything else is left to the vanilla mob renderer.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.client.model.entity.PrismarineGolemModel;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.PrismarineGolem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PrismarineGolemRenderer extends MobRenderer<PrismarineGolem, PrismarineGolemModel<PrismarineGolem>> {
    private static final ResourceLocation SHEARED_LOCATION = IntoTheMultiverse.id("textures/entity/prismarine_golem/sheared.png");
    private static final ResourceLocation WET_LOCATION = IntoTheMultiverse.id("textures/entity/prismarine_golem/wet.png");

    public PrismarineGolemRenderer(EntityRendererProvider.Context context) {
        super(context, new PrismarineGolemModel<>(context.bakeLayer(MultiverseModels.PRISMARINE_GOLEM)), 0.7F);
    }

    @Override
    public ResourceLocation getTextureLocation(PrismarineGolem entity) {
        // Chosen per frame: with kelp the golem uses the wet texture, and without it the sheared
        // one.
        return entity.hasKelp() ? WET_LOCATION : SHEARED_LOCATION;
    }

    @Override
    protected void setupRotations(PrismarineGolem pEntityLiving, PoseStack pPoseStack, float pAgeInTicks, float pRotationYaw, float pPartialTicks) {
        // The vanilla rotations are applied first, so the roll below is composed on top of the
        // already turned body.
        super.setupRotations(pEntityLiving, pPoseStack, pAgeInTicks, pRotationYaw, pPartialTicks);
        // Sway side to side while walking
        if (!((double) pEntityLiving.walkAnimation.speed() < 0.01D)) {
            float f = pEntityLiving.walkAnimation.position(pPartialTicks) + 6.0F;
            // For non-negative f this is a triangle wave with a 13-unit period, running from 1
            // down to -1 and back: f % 13 = 0 gives (6.5 - 3.25) / 3.25 = 1, 3.25 gives 0, and 6.5
            // gives -1.
            float f1 = (Math.abs(f % 13.0F - 6.5F) - 3.25F) / 3.25F;
            // Rolls about the Z axis by at most 6.5 degrees to either side.
            pPoseStack.mulPose(Axis.ZP.rotationDegrees(6.5F * f1));
        }
    }
}
