package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.client.model.entity.LogLurkerModel;
import com.quadanix.multiverse.client.renderer.entity.layers.AssacuSpikesLayer;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.core.registries.MultiverseBuiltInRegistries;
import com.quadanix.multiverse.world.entity.tangled.loglurker.LogLurker;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Casts no shadow (radius 0). The spikes layer is drawn over the body.
 */
@OnlyIn(Dist.CLIENT)
public class LogLurkerRenderer extends MobRenderer<LogLurker, LogLurkerModel<LogLurker>>
{
	public LogLurkerRenderer(EntityRendererProvider.Context ctx)
	{
		super(ctx, new LogLurkerModel<>(ctx.bakeLayer(MultiverseModels.LOG_LURKER)), 0);
		this.addLayer(new AssacuSpikesLayer(this, ctx.getModelSet()));
	}

	/**
	 * The base rotation setup is not called, so rotationYaw is ignored and the yaw comes only from
	 * the lurker's own fixed rotation.
	 */
	@Override
	protected void setupRotations(LogLurker logLurker, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick)
	{
		// Body yaw snaps to the lurker's fixed rotation in 90 degree steps
		poseStack.mulPose(Axis.YP.rotationDegrees(logLurker.getRotation().ordinal() * 90));
		if(logLurker.deathTime > 0)
		{
			// Death tilt example: at deathTime 11 and partialTick 0, f = 10 / 20 * 1.6 = 0.8.
			// After the square root that is about 0.894, a tilt near 80 degrees. The full 90
			// degrees holds once deathTime plus partialTick reaches 13.5.
			float f = (logLurker.deathTime + partialTick - 1) / 20 * 1.6F;
			f = Mth.sqrt(f);
			if(f > 1)
			{
				f = 1;
			}
			poseStack.mulPose(Axis.ZP.rotationDegrees((Math.min(f, 1) * 90)));
		}
		else if(isEntityUpsideDown(logLurker))
		{
			// Lifts the body by its box height plus 0.1 before the 180 degree flip, so the flipped
			// body ends up above its position instead of below it.
			poseStack.translate(0, logLurker.getBbHeight() + 0.1f, 0);
			poseStack.mulPose(Axis.ZP.rotationDegrees(180));
		}
	}

	@Override
	public ResourceLocation getTextureLocation(LogLurker logLurker)
	{
		// Variant suffix is picked from a seed based on the block position, so it stays stable per spot
		ResourceLocation name = MultiverseBuiltInRegistries.LOG_TYPE.getKey(logLurker.getLogType());
		// The path is namespace/[stripped/]path[_variant].png under the mod's own namespace. The
		// "_variant" suffix is added only when the variant range holds more than one value.
		return IntoTheMultiverse.id("textures/entity/tangled/log_lurker/" + name.getNamespace() + "/" + (logLurker.isStripped() ? "stripped/" : "") + name.getPath() +
			(logLurker.getLogType().getVariants().getMinValue() < logLurker.getLogType().getVariants().getMaxValue() ? "_" + logLurker.getLogType().getVariants().sample(new LegacyRandomSource(Mth.getSeed(logLurker.blockPosition()))) : "") + ".png");
	}
}
