/*
 * Draws three buttercup blocks on an adult, visible moobloom each frame, working in the parent cow
 * model's pose space. render places two flowers on the back inside one pushed pose, so the second
 * flower's offset builds on the first one's translation and rotation. It then opens a separate
 * pose that is attached to the head part. renderFlower wraps each block draw in its own push and
 * pop, so its flip never leaks into the caller's pose.
 */
package com.quadanix.multiverse.client.renderer.entity.layers;

import com.quadanix.multiverse.world.entity.tangled.Moobloom;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.CowModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Buttercups growing on the moobloom: two on its back and one on its head. Calves and invisible
 * mooblooms carry none.
 */
@OnlyIn(Dist.CLIENT)
public class MoobloomFlowerLayer<T extends Moobloom> extends RenderLayer<T, CowModel<T>> {
    /**
     * Supplied by the renderer and used to draw the flower as a whole block model, not through the
     * cow model.
     */
    private final BlockRenderDispatcher blockRenderer;

    public MoobloomFlowerLayer(RenderLayerParent<T, CowModel<T>> renderLayerParent, BlockRenderDispatcher blockRenderer) {
        super(renderLayerParent);
        this.blockRenderer = blockRenderer;
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T moobloom, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (moobloom.isBaby() || moobloom.isInvisible()) {
            return;
        }
        BlockState flower = MultiverseBlocks.BUTTERCUP.get().defaultBlockState();
        // Overlay taken with no white flash, so the flowers share the body's hurt state and tint
        // with it.
        int overlay = LivingEntityRenderer.getOverlayCoords(moobloom, 0.0F);

        poseStack.pushPose();
        poseStack.translate(0.2F, -0.35F, 0.5F);
        poseStack.mulPose(Axis.YP.rotationDegrees(-48.0F));
        this.renderFlower(poseStack, multiBufferSource, packedLight, flower, overlay);
        // Applied in the first flower's already rotated frame, so the 0.1 and -0.6 offsets run
        // along the turned axes, and the next rotation adds to the first for -96 degrees in total.
        poseStack.translate(0.1F, 0.0F, -0.6F);
        poseStack.mulPose(Axis.YP.rotationDegrees(-48.0F));
        this.renderFlower(poseStack, multiBufferSource, packedLight, flower, overlay);
        poseStack.popPose();

        // The head flower follows the head as it turns and nods.
        poseStack.pushPose();
        // Moves the pose to the head part's pivot and rotation, so the following offsets are
        // measured in head space.
        this.getParentModel().getHead().translateAndRotate(poseStack);
        poseStack.translate(0.0F, -0.7F, -0.2F);
        poseStack.mulPose(Axis.YP.rotationDegrees(-78.0F));
        this.renderFlower(poseStack, multiBufferSource, packedLight, flower, overlay);
        poseStack.popPose();
    }

    /**
     * The model space is upside down, so the block is flipped and centred on the pose origin.
     */
    private void renderFlower(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, BlockState flower, int overlay) {
        poseStack.pushPose();
        // Flipping two axes at once is a half turn about z, not a mirror, so it turns the block
        // upright in the model space without reversing its faces.
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        // Done after the scale, so the unit block from 0 to 1 is shifted to run from -0.5 to 0.5,
        // putting its centre on the point the caller chose.
        poseStack.translate(-0.5F, -0.5F, -0.5F);
        this.blockRenderer.renderSingleBlock(flower, poseStack, multiBufferSource, packedLight, overlay);
        poseStack.popPose();
    }
}
