/*
 * Renders a vanilla chest attached to a calcite golem's arms when the golem carries one. The pose
 * stack is first moved onto the parent model's "Arms" part, given a fixed rotation and offset,
 * then adjusted further by every entry in a shared modification map held by RenderCommand, in the
 * map's iteration order. A throwaway chest block entity is then drawn through the block entity
 * dispatcher's item path.
 */
package com.quadanix.multiverse.client.renderer.entity.layers;

import com.quadanix.multiverse.client.model.entity.CalciteGolemModel;
import com.quadanix.multiverse.dev.RenderCommand;
import com.quadanix.multiverse.world.entity.CalciteGolem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CalciteGolemChestLayer extends RenderLayer<CalciteGolem, CalciteGolemModel<CalciteGolem>> {
	private final BlockEntityRenderDispatcher blockEntityRenderDispatcher;
	
	public CalciteGolemChestLayer(RenderLayerParent<CalciteGolem, CalciteGolemModel<CalciteGolem>> renderLayerParent, BlockEntityRenderDispatcher blockEntityRenderDispatcher) {
		super(renderLayerParent);
		this.blockEntityRenderDispatcher = blockEntityRenderDispatcher;
	}
	
	@Override
	public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, CalciteGolem calciteGolem, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		if (calciteGolem.hasChest()) {
			// Pushed here and popped after the chest is drawn, so none of these transforms leak
			// into later layers or the rest of the entity.
			poseStack.pushPose();
			// Following the arm part's current transform makes the chest move with the arm
			// animation.
			this.getParentModel().root().getChild("Arms").translateAndRotate(poseStack);
			poseStack.mulPose(Axis.XP.rotationDegrees(-117.5F));
			poseStack.translate(-0.5D, -1.0D, 0.5D);

			// Entries are applied after the fixed transforms, so each one acts in the arm-relative
			// space; with an empty map the chest keeps only the fixed pose.
			for (RenderCommand.PoseStackModification poseStackModification : RenderCommand.calciteGolemChestModifications.values()) {
				switch (poseStackModification.operation()) {
					case TRANSLATE -> poseStack.translate(poseStackModification.x(), poseStackModification.y(), poseStackModification.z());
					case POSE -> {
						// A rotation entry with no axis is skipped instead of being applied.
						if (poseStackModification.axis() != null) {
							poseStack.mulPose(poseStackModification.axis().rotationDegrees(poseStackModification.x()));
						}
					}
					case SCALE -> poseStack.scale(poseStackModification.x(), poseStackModification.y(), poseStackModification.z());
				}
			}

			// Created fresh on every frame with the golem's block position and the default chest
			// state; it is only used for drawing.
			ChestBlockEntity chestBlockEntity = new ChestBlockEntity(calciteGolem.blockPosition(), Blocks.CHEST.defaultBlockState());
			// Overlay coordinates with a white-flash value of 0 still carry the golem's hurt tint.
			this.blockEntityRenderDispatcher.renderItem(chestBlockEntity, poseStack, multiBufferSource, packedLight, LivingEntityRenderer.getOverlayCoords(calciteGolem, 0.0F));
			poseStack.popPose();
		}
	}
}
