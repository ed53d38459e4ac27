/*
 * Renders the plank golem with its own model and one texture, and sways it sideways as it walks.
 * setupRotations keeps the inherited yaw and death rotations first and then adds a roll on the
 * same pose stack. This matches the mud golem's motion step for step.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.client.model.entity.PlankGolemModel;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.PlankGolem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PlankGolemRenderer extends MobRenderer<PlankGolem, PlankGolemModel<PlankGolem>>
{
	private static final ResourceLocation GOLEM_LOCATION = IntoTheMultiverse.id("textures/entity/plank_golem.png");

	public PlankGolemRenderer(EntityRendererProvider.Context context)
	{
		super(context, new PlankGolemModel<>(context.bakeLayer(MultiverseModels.PLANK_GOLEM)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(PlankGolem entity)
	{
		return GOLEM_LOCATION;
	}

	@Override
	protected void setupRotations(PlankGolem plankGolem, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick)
	{
		// The parent call must come first, so the roll happens in the already-turned body frame
		// rather than in world axes.
		super.setupRotations(plankGolem, poseStack, ageInTicks, rotationYaw, partialTick);
		// Sway side to side while walking
		if(!((double)plankGolem.walkAnimation.speed() < 0.01))
		{
			float f = plankGolem.walkAnimation.position(partialTick) + 6.0F;
			// The result moves between -1 and 1 with a period of 13. For example, position 7 gives
			// f = 13, 13 % 13 = 0, |0 - 6.5| = 6.5, and (6.5 - 3.25) / 3.25 = 1, so the roll is
			// +6.5 degrees. Position 3.75 gives f = 9.75 and |3.25| - 3.25 = 0, which leaves the
			// golem upright.
			float f1 = (Math.abs(f % 13.0F - 6.5F) - 3.25F) / 3.25F;
			poseStack.mulPose(Axis.ZP.rotationDegrees(6.5F * f1));
		}
	}
}
