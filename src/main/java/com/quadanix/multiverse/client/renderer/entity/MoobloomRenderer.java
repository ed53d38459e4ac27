/*
 * Renders the moobloom on the vanilla cow model, baked from the mod's own layer definition, with
 * one fixed texture and a flower layer. The flower layer is given the block render dispatcher, the
 * client's renderer for block models.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.client.renderer.entity.layers.MoobloomFlowerLayer;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.tangled.Moobloom;

import net.minecraft.client.model.CowModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MoobloomRenderer extends MobRenderer<Moobloom, CowModel<Moobloom>>
{
	public static final ResourceLocation LOCATION = IntoTheMultiverse.id("textures/entity/tangled/moobloom.png");

	public MoobloomRenderer(EntityRendererProvider.Context ctx)
	{
		// 0.4 is the shadow radius in blocks.
		super(ctx, new CowModel<>(ctx.bakeLayer(MultiverseModels.MOOBLOOM)), 0.4f);
		this.addLayer(new MoobloomFlowerLayer<>(this, ctx.getBlockRenderDispatcher()));
	}

	@Override
	public ResourceLocation getTextureLocation(Moobloom entity)
	{
		return LOCATION;
	}
}
