/*
 * Draws the item in a pearl stabilizer's first slot above the block, using the ground display
 * transform.
 */
package com.quadanix.multiverse.client.renderer.blockentity;

import com.quadanix.multiverse.world.level.block.entity.PearlStabilizerBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.ItemDisplayContext;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PearlStabilizerRenderer implements BlockEntityRenderer<PearlStabilizerBlockEntity> {
    private final ItemRenderer itemRenderer;

    public PearlStabilizerRenderer(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = context.getItemRenderer();
    }

    @Override
    public void render(PearlStabilizerBlockEntity pBlockEntity, float pPartialTick, PoseStack poseStack, MultiBufferSource bufferSource, int pPackedLight, int pPackedOverlay) {
        if (pBlockEntity.getLevel() != null) {
            poseStack.pushPose();
            poseStack.translate(0.5F, 0.5F, 0.5F);
            poseStack.mulPose(Axis.XP.rotationDegrees(180.0F));

            poseStack.translate(0.0F, -1.0F, 0.0F);
            poseStack.mulPose(Axis.ZP.rotationDegrees(180.0F));
            // The X and Z half-turns together equal a half-turn about Y; the −1 applied while Y is
            // flipped lifts the item and this −0.5 lowers it, centring it at 0.5 + 1 − 0.5 = 1.0
            // block up.
            poseStack.translate(0.0, -0.5, 0.0);

            // An empty slot draws nothing; the model is looked up with no entity and seed 0 and is
            // rendered as not left-handed.
            if (!pBlockEntity.getItem(0).isEmpty()) {
                this.itemRenderer.render(pBlockEntity.getItem(0), ItemDisplayContext.GROUND, false, poseStack, bufferSource, pPackedLight, pPackedOverlay, this.itemRenderer.getModel(pBlockEntity.getItem(0), pBlockEntity.getLevel(), null, 0));
            }

            poseStack.popPose();
        }
    }
}
