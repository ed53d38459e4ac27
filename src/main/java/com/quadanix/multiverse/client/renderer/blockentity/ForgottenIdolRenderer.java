/*
 * Draws a forgotten idol block entity: a pair of arms from a baked model layer when the idol holds
 * an item and its FACING reports is45Rot, plus the held item. createBodyLayer defines the arms
 * mesh the constructor bakes from FORGOTTEN_IDOL_ARMS, and render builds one pose per piece from
 * the block's FACING yaw.
 */
package com.quadanix.multiverse.client.renderer.blockentity;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.level.block.ForgottenIdolBlock;
import com.quadanix.multiverse.world.level.block.entity.ForgottenIdolBlockEntity;
import com.quadanix.multiverse.world.level.block.state.properties.Direction8;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ForgottenIdolRenderer implements BlockEntityRenderer<ForgottenIdolBlockEntity> {
    private final ItemRenderer itemRenderer;
    /**
     * Its name must match the "arms" part added in createBodyLayer for getChild to find it.
     */
    private final ModelPart arms;

    public ForgottenIdolRenderer(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = context.getItemRenderer();
        this.arms = context.bakeLayer(MultiverseModels.FORGOTTEN_IDOL_ARMS).getChild("arms");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition partDefinition = meshDefinition.getRoot();
        // Two 2×6×2 boxes share texture offset (22, 11), one spanning x 2 to 4 and the mirrored
        // one x −4 to −2, on a 32 × 32 sheet; the whole part is pitched 3π/4, or 135°, about X.
        partDefinition.addOrReplaceChild("arms", CubeListBuilder.create().texOffs(22, 11).addBox(2.0F, -1.0F, -1.0F, 2.0F, 6.0F, 2.0F).texOffs(22, 11).mirror().addBox(-4.0F, -1.0F, -1.0F, 2.0F, 6.0F, 2.0F), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, (float) ((3.0D * Math.PI) / 4.0D), 0.0F, 0.0F));
        return LayerDefinition.create(meshDefinition, 32, 32);
    }

    @Override
    public void render(ForgottenIdolBlockEntity pBlockEntity, float pPartialTick, PoseStack poseStack, MultiBufferSource bufferSource, int pPackedLight, int pPackedOverlay) {
        // Nothing is drawn while the block entity has no level, which the item renderer below also
        // receives.
        if (pBlockEntity.getLevel() != null) {
            BlockState state = pBlockEntity.getBlockState();
            poseStack.pushPose();
            // The arms pivot at the block's horizontal centre, 0.8125 blocks (13 pixels) up.
            poseStack.translate(0.5, 0.8125, 0.5);

            float rotation = state.getValue(ForgottenIdolBlock.FACING).toYRot();
            poseStack.mulPose(Axis.YP.rotationDegrees(-rotation));

            if (pBlockEntity.getBlockState().getValue(ForgottenIdolBlock.HAS_ITEM) && pBlockEntity.getBlockState().getValue(ForgottenIdolBlock.FACING).is45Rot()) {
                // Draws the arms of the forgotten idol to be rotated diagonally
                arms.render(poseStack, bufferSource.getBuffer(RenderType.entityCutoutNoCull(IntoTheMultiverse.id("textures/entity/forgotten_idol/active.png"))), pPackedLight, pPackedOverlay);
            }
            // Popping and pushing again starts the item from the block origin, so the arm
            // transform is not compounded into it.
            poseStack.popPose();
            poseStack.pushPose();

            poseStack.translate(0.5, 0.5, 0.5);
            poseStack.mulPose(Axis.YP.rotationDegrees(-rotation));
            poseStack.mulPose(Axis.XP.rotationDegrees(180.0F));

            // After the X half-turn local Y points down, so −1 here lifts the item; the Z
            // half-turn then restores Y upward, the two flips amounting to a half-turn about Y.
            poseStack.translate(0.0F, -1.0F, 0.0F);
            poseStack.mulPose(Axis.ZP.rotationDegrees(180.0F));
            poseStack.scale(0.4F, 0.4F, 0.4F);
            // With the 0.4 scale this lowers the item by 0.8 blocks, putting its centre at 0.5 + 1
            // − 0.8 = 0.7 blocks up and 0.21 blocks off centre horizontally.
            poseStack.translate(0, -2.0F, -0.525F);
            // Drawn with the FIXED display context and seed 0 at the block's light and overlay.
            this.itemRenderer.renderStatic(pBlockEntity.getItemInHand(), ItemDisplayContext.FIXED, pPackedLight, pPackedOverlay, poseStack, bufferSource, pBlockEntity.getLevel(), 0);

            poseStack.popPose();
        }
    }
}
