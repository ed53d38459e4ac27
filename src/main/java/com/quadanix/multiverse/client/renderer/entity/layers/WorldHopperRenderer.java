/*
 * Draws the World Hopper on a player's main-arm sleeve when the item is worn in a visible Curios
 * slot. The layer picks the right or left sleeve from the player's main arm, draws it twice, once
 * with a cutout texture and once with a glow texture, and forces the sleeve visible only for the
 * length of those two draws.
 */
package com.quadanix.multiverse.client.renderer.entity.layers;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import top.theillusivec4.curios.api.CuriosApi;

@OnlyIn(Dist.CLIENT)
public class WorldHopperRenderer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
	private static final ResourceLocation RIGHT_LOCATION = IntoTheMultiverse.id("textures/entity/world_hopper/right.png");
	private static final ResourceLocation LEFT_LOCATION = IntoTheMultiverse.id("textures/entity/world_hopper/left.png");
	private static final ResourceLocation RIGHT_GLOW_LOCATION = IntoTheMultiverse.id("textures/entity/world_hopper/right_glow.png");
	private static final ResourceLocation LEFT_GLOW_LOCATION = IntoTheMultiverse.id("textures/entity/world_hopper/left_glow.png");
	
	public WorldHopperRenderer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderLayerParent) {
		super(renderLayerParent);
	}
	
	@Override
	public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
		// All three checks must pass: the player has a Curios inventory, a World Hopper is found
		// in it (the first match is used), and that slot's visibility flag is on. The inventory
		// lookup and search are repeated for each check.
		if (CuriosApi.getCuriosInventory(player).isPresent() &&
				CuriosApi.getCuriosInventory(player).get().findFirstCurio(MultiverseItems.WORLD_HOPPER.get()).isPresent() &&
				CuriosApi.getCuriosInventory(player).get().findFirstCurio(MultiverseItems.WORLD_HOPPER.get()).get().slotContext().visible()
		) {

			if (player.getMainArm() == HumanoidArm.RIGHT) {
				// The sleeve's own visibility is saved because render skips a hidden part; it is
				// forced on for the draws below and then restored so the parent model's state is
				// unchanged for other layers.
				boolean visible = this.getParentModel().rightSleeve.visible;
				this.getParentModel().rightSleeve.visible = true;
				// No-cull cutout keeps back faces of the sleeve texture visible.
				this.getParentModel().rightSleeve.render(poseStack, multiBufferSource.getBuffer(RenderType.entityCutoutNoCull(RIGHT_LOCATION)), packedLight, LivingEntityRenderer.getOverlayCoords(player, 0.0F));
				// The eyes render type draws the glow texture at full brightness, so it shows up
				// even in the dark whatever packedLight holds.
				this.getParentModel().rightSleeve.render(poseStack, multiBufferSource.getBuffer(RenderType.eyes(RIGHT_GLOW_LOCATION)), packedLight, LivingEntityRenderer.getOverlayCoords(player, 0.0F));
				this.getParentModel().rightSleeve.visible = visible;
			} else {
				boolean visible = this.getParentModel().leftSleeve.visible;
				this.getParentModel().leftSleeve.visible = true;
				this.getParentModel().leftSleeve.render(poseStack, multiBufferSource.getBuffer(RenderType.entityCutoutNoCull(LEFT_LOCATION)), packedLight, LivingEntityRenderer.getOverlayCoords(player, 0.0F));
				this.getParentModel().leftSleeve.render(poseStack, multiBufferSource.getBuffer(RenderType.eyes(LEFT_GLOW_LOCATION)), packedLight, LivingEntityRenderer.getOverlayCoords(player, 0.0F));
				this.getParentModel().leftSleeve.visible = visible;
			}
		}
	}
}
