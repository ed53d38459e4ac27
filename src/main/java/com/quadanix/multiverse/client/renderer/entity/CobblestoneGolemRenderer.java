/*
 * Draws the cobblestone golem with its baked model and a fixed texture. While it walks, it adds a
 * side-to-side roll on top of the base rotations.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.client.model.entity.CobblestoneGolemModel;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.illager.CobblestoneGolem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CobblestoneGolemRenderer extends MobRenderer<CobblestoneGolem, CobblestoneGolemModel> {
    private static final ResourceLocation GOLEM_LOCATION = IntoTheMultiverse.id("textures/entity/illager/cobblestone_golem.png");

    public CobblestoneGolemRenderer(EntityRendererProvider.Context context) {
        super(context, new CobblestoneGolemModel(context.bakeLayer(MultiverseModels.COBBLESTONE_GOLEM)), 0.7F);
    }

    @Override
    public ResourceLocation getTextureLocation(CobblestoneGolem pEntity) {
        return GOLEM_LOCATION;
    }

    /**
     * The base rotations are applied first, so the roll is added in the golem's already-turned
     * frame.
     */
    @Override
    protected void setupRotations(CobblestoneGolem pEntity, PoseStack pPoseStack, float pAgeInTicks, float pRotationYaw, float pPartialTick)
    {
        super.setupRotations(pEntity, pPoseStack, pAgeInTicks, pRotationYaw, pPartialTick);
        // A walk speed below 0.01 skips the roll, so a nearly still golem stands upright.
        if (!((double) pEntity.walkAnimation.speed() < 0.01D)) {
            float f = pEntity.walkAnimation.position(pPartialTick) + 6.0F;
            // Triangle wave in walk position with period 13, ranging from -1 to 1. Position 0
            // gives f = 6, |6 - 6.5| = 0.5 and (0.5 - 3.25)/3.25 ≈ -0.85. Position 7 gives f = 13,
            // 13 % 13 = 0, |-6.5| = 6.5 and (6.5 - 3.25)/3.25 = 1.
            float f1 = (Math.abs(f % 13.0F - 6.5F) - 3.25F) / 3.25F;
            // Multiplying by 6.5 makes a roll of at most 6.5 degrees either way about the Z axis.
            pPoseStack.mulPose(Axis.ZP.rotationDegrees(6.5F * f1));
        }
    }
}
