/*
 * render reads the firefly's pulse once and builds a single quad from it. The quad is centred on
 * the hitbox and scaled to an eighth of a block. It is written with the cached eyes render type
 * and the pulse as alpha on all four corners. The pose is restored before the base renderer runs.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.tangled.Firefly;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix4f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Draws a firefly as a small glowing square with no model and no shadow. Its brightness follows
 * the synced pulse: fully lit at 1, invisible at 0.
 */
@OnlyIn(Dist.CLIENT)
public class FireflyRenderer extends EntityRenderer<Firefly> {
    private static final ResourceLocation LOCATION = IntoTheMultiverse.id("textures/entity/tangled/firefly.png");
    /**
     * Built once from the texture; the eyes type draws without world lighting, so the square glows
     * in the dark.
     */
    private static final RenderType RENDER_TYPE = RenderType.eyes(LOCATION);

    public FireflyRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void render(Firefly firefly, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        // Used as alpha for every corner, e.g. a pulse of 0.5 draws the square half transparent.
        float pulse = firefly.getPulse();
        poseStack.pushPose();
        // The square is centred on the middle of the hitbox and 1/8 of a block wide.
        poseStack.translate(0.0F, firefly.getBbHeight() / 2.0F, 0.0F);
        poseStack.scale(0.125F, 0.125F, 0.125F);
        Matrix4f pose = poseStack.last().pose();
        VertexConsumer consumer = multiBufferSource.getBuffer(RENDER_TYPE);
        // The four corners of a unit square around the origin, in the XY plane, taken in
        // counter-clockwise order.
        consumer.vertex(pose, -0.5F, -0.5F, 0.0F).color(1.0F, 1.0F, 1.0F, pulse);
        consumer.vertex(pose, 0.5F, -0.5F, 0.0F).color(1.0F, 1.0F, 1.0F, pulse);
        consumer.vertex(pose, 0.5F, 0.5F, 0.0F).color(1.0F, 1.0F, 1.0F, pulse);
        consumer.vertex(pose, -0.5F, 0.5F, 0.0F).color(1.0F, 1.0F, 1.0F, pulse);
        // Popped before the base render so the scale and lift do not apply to anything it draws.
        poseStack.popPose();
        super.render(firefly, entityYaw, partialTick, poseStack, multiBufferSource, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(Firefly firefly) {
        return LOCATION;
    }
}
