/*
 * Draws a spike overlay on log lurkers whose log type is the Assacu variant, using a separately
 * baked model and a fixed texture, on top of whatever the parent renderer has already drawn.
 */
package com.quadanix.multiverse.client.renderer.entity.layers;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.client.model.entity.AssacuLogLurkerModel;
import com.quadanix.multiverse.client.model.entity.LogLurkerModel;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.tangled.loglurker.LogLurker;
import com.quadanix.multiverse.world.entity.tangled.loglurker.LogTypes;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AssacuSpikesLayer extends RenderLayer<LogLurker, LogLurkerModel<LogLurker>> {
	private static final ResourceLocation ASSACU_SPIKES_LOCATION = IntoTheMultiverse.id("textures/block/assacu_log_spikes.png");
	/**
	 * Baked once in the constructor from the Assacu log lurker layer definition and reused every
	 * frame; it is a separate model instance from the parent renderer's model.
	 */
	private final AssacuLogLurkerModel<LogLurker> model;
	
	public AssacuSpikesLayer(RenderLayerParent<LogLurker, LogLurkerModel<LogLurker>> renderLayerParent, EntityModelSet entityModelSet) {
		super(renderLayerParent);
		this.model = new AssacuLogLurkerModel<>(entityModelSet.bakeLayer(MultiverseModels.ASSACU_LOG_LURKER));
	}
	
	@Override
	public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, LogLurker logLurker, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
		// Any other log type draws nothing from this layer, so the spikes appear only on this one
		// variant.
		if (logLurker.getLogType() == LogTypes.MULTIVERSE_ASSACU.get()) {
			// White tint (1, 1, 1) leaves the texture colours unchanged.
			this.renderColoredCutoutModel(this.model, ASSACU_SPIKES_LOCATION, poseStack, multiBufferSource, packedLight, logLurker, 1.0F, 1.0F, 1.0F);
		}
	}
}
