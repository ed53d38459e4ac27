/*
 * Draws the horned sheep with the mod's own baked model, one fixed texture, and a fur layer over
 * the body. The constructor builds the model and layer once per renderer. getTextureLocation hands
 * the same texture to every sheep, so no per-entity state picks the base skin.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.client.model.entity.HornedSheepModel;
import com.quadanix.multiverse.client.renderer.entity.layers.HornedSheepFurLayer;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.tangled.HornedSheep;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class HornedSheepRenderer extends MobRenderer<HornedSheep, HornedSheepModel<HornedSheep>>
{
	private static final ResourceLocation HORNED_SHEEP_LOCATION = IntoTheMultiverse.id("textures/entity/tangled/horned_sheep.png");

	public HornedSheepRenderer(EntityRendererProvider.Context ctx)
	{
		// 0.7 is the shadow radius in blocks.
		super(ctx, new HornedSheepModel<>(ctx.bakeLayer(MultiverseModels.HORNED_SHEEP)), 0.7F);
		// The fur layer receives the model set and the renderer itself, not a model, so its
		// geometry comes from its own baking.
		this.addLayer(new HornedSheepFurLayer(this, ctx.getModelSet()));
	}

	@Override
	public ResourceLocation getTextureLocation(HornedSheep sheep)
	{
		return HORNED_SHEEP_LOCATION;
	}
}
