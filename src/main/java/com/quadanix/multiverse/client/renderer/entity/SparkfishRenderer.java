/*
 * Supplies the sparkfish texture and a 0.3 shadow to the vanilla mob rendering path.
 * setupRotations adds a steady tail-wag sway on top of the base rotations. When the fish is out of
 * lava it also shifts and rolls the fish onto its side.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.blazing.Sparkfish;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.CodModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Draws the sparkfish on the vanilla cod model, which matches its 0.5 by 0.3 size. Out of lava it
 * lies on its side and flops.
 */
@OnlyIn(Dist.CLIENT)
public class SparkfishRenderer extends MobRenderer<Sparkfish, CodModel<Sparkfish>> {
    private static final ResourceLocation LOCATION = IntoTheMultiverse.id("textures/entity/blazing/sparkfish.png");

    public SparkfishRenderer(EntityRendererProvider.Context context) {
        // The last argument is the shadow radius, 0.3 blocks.
        super(context, new CodModel<>(context.bakeLayer(ModelLayers.COD)), 0.3F);
    }

    @Override
    public ResourceLocation getTextureLocation(Sparkfish sparkfish) {
        return LOCATION;
    }

    @Override
    protected void setupRotations(Sparkfish sparkfish, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick) {
        // The base rotations apply the body yaw first, so the sway below turns the fish about its
        // own axis.
        super.setupRotations(sparkfish, poseStack, ageInTicks, rotationYaw, partialTick);
        // The sway stays between -4.3 and 4.3 degrees and repeats every 2π/0.6 ≈ 10.5 ticks.
        poseStack.mulPose(Axis.YP.rotationDegrees(4.3F * Mth.sin(0.6F * ageInTicks)));
        if (!sparkfish.isInLava()) {
            // Out of lava, the fish is nudged and then rolled 90 degrees about Z so it lies on its
            // side.
            poseStack.translate(0.1F, 0.1F, -0.1F);
            poseStack.mulPose(Axis.ZP.rotationDegrees(90.0F));
        }
    }
}
