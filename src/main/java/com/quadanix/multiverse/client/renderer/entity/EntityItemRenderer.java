package com.quadanix.multiverse.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemDisplayContext;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Draws a thrown entity as its item, spinning like a dropped item. The item is drawn with the
 * entity id as seed, so item properties (the blazing lantern's "in_hand") can find the entity in
 * the level.
 */
@OnlyIn(Dist.CLIENT)
public class EntityItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
    /**
     * Only returned to satisfy EntityRenderer; the drawing goes through the item model.
     */
    private static final ResourceLocation BLOCK_ATLAS = new ResourceLocation("textures/atlas/blocks.png");
    private final ItemRenderer itemRenderer;

    public EntityItemRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.getItemRenderer();
        // Shadow 0.15 blocks in radius.
        this.shadowRadius = 0.15F;
    }

    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        // The push and pop keep the lift and spin from leaking into super.render.
        poseStack.pushPose();
        // One turn every 90 ticks (4 degrees a tick), lifted a little off its position.
        poseStack.translate(0.0F, 0.125F, 0.0F);
        // Counting from tickCount plus partialTick keeps the spin smooth between ticks. At tick 45
        // the item has turned 180 degrees.
        poseStack.mulPose(Axis.YP.rotationDegrees((entity.tickCount + partialTick) * 4.0F));
        // getItem() decides what is drawn, so the entity shows whatever stack it supplies at that
        // moment.
        this.itemRenderer.renderStatic(entity.getItem(), ItemDisplayContext.GROUND, packedLight, OverlayTexture.NO_OVERLAY, poseStack, multiBufferSource, entity.level(), entity.getId());
        poseStack.popPose();
        super.render(entity, entityYaw, partialTick, poseStack, multiBufferSource, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(T entity) {
        return BLOCK_ATLAS;
    }
}
