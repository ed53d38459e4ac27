/*
 * Each frame, render turns the pose by the shard's smoothed yaw and pitch. It then hands an
 * amethyst shard item stack to the item renderer in the ground display context, restores the pose
 * and lets the base renderer do its shared work.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.world.entity.projectile.AmethystShard;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Draws a flying amethyst shard as the amethyst shard item, turned to point along its flight the
 * way an arrow does.
 */
@OnlyIn(Dist.CLIENT)
public class AmethystShardRenderer extends EntityRenderer<AmethystShard> {
    /**
     * Returned by getTextureLocation; the drawing itself goes through the item renderer and its
     * own textures.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("textures/item/amethyst_shard.png");
    private final ItemRenderer itemRenderer;

    public AmethystShardRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.getItemRenderer();
    }

    @Override
    public void render(AmethystShard shard, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        poseStack.pushPose();
        // Yaw is blended between the previous and current tick, e.g. yRotO 10, yRot 20 and
        // partialTick 0.5 give 15, then 90 is subtracted to give -75.
        poseStack.mulPose(Axis.YP.rotationDegrees(Mth.lerp(partialTick, shard.yRotO, shard.getYRot()) - 90.0F));
        // Pitch is blended the same way and offset by 45 degrees about Z, tilting the flat item so
        // that it points along the flight path.
        poseStack.mulPose(Axis.ZP.rotationDegrees(Mth.lerp(partialTick, shard.xRotO, shard.getXRot()) - 45.0F));
        // Builds a fresh stack each frame and seeds the item render with the entity id.
        this.itemRenderer.renderStatic(new ItemStack(Items.AMETHYST_SHARD), ItemDisplayContext.GROUND, packedLight, OverlayTexture.NO_OVERLAY, poseStack, multiBufferSource, shard.level(), shard.getId());
        // Popped before the base render so the shard's rotations do not carry over into whatever
        // the base renderer draws.
        poseStack.popPose();
        super.render(shard, entityYaw, partialTick, poseStack, multiBufferSource, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(AmethystShard shard) {
        return LOCATION;
    }
}
