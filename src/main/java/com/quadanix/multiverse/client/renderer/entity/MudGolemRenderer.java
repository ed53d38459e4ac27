/*
 * Renders the mud golem with its own model and one texture, and rocks it sideways while it walks.
 * setupRotations first applies the inherited living-entity rotations (yaw and the death fall). It
 * then multiplies an extra roll onto the same pose stack, so the sway stacks on top of those
 * rotations.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.client.model.entity.MudGolemModel;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.MudGolem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MudGolemRenderer extends MobRenderer<MudGolem, MudGolemModel<MudGolem>>
{
	private static final ResourceLocation GOLEM_LOCATION = IntoTheMultiverse.id("textures/entity/mud_golem.png");

	public MudGolemRenderer(EntityRendererProvider.Context context)
	{
		super(context, new MudGolemModel<>(context.bakeLayer(MultiverseModels.MUD_GOLEM)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(MudGolem mudGolem)
	{
		return GOLEM_LOCATION;
	}

	@Override
	protected void setupRotations(MudGolem mudGolem, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick)
	{
		super.setupRotations(mudGolem, poseStack, ageInTicks, rotationYaw, partialTick);
		// Sway side to side while walking
		if(!((double) mudGolem.walkAnimation.speed() < 0.01))
		{
			float f = mudGolem.walkAnimation.position(partialTick) + 6.0F;
			// This gives a triangle wave with a period of 13 in walk position, running between 1
			// and -1. For example, position 0 gives f = 6, |6 - 6.5| = 0.5, and (0.5 - 3.25) /
			// 3.25 ≈ -0.85, about -5.5 degrees of roll. Position 0.5 reaches -1, the full -6.5
			// degrees.
			float f1 = (Math.abs(f % 13.0F - 6.5F) - 3.25F) / 3.25F;
			poseStack.mulPose(Axis.ZP.rotationDegrees(6.5F * f1));
		}
	}
}
