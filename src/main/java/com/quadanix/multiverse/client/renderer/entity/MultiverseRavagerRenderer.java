/*
 * Renders the mod's ravager by feeding vanilla ravager geometry into the mod's own ravager model,
 * with one fixed texture and a saddle layer on top. The saddle layer is built from the renderer
 * alone, with no model set or other context passed in.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.model.entity.MultiverseRavagerModel;
import com.quadanix.multiverse.client.renderer.entity.layers.RavagerSaddleLayer;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.illager.MultiverseRavager;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MultiverseRavagerRenderer extends MobRenderer<MultiverseRavager, MultiverseRavagerModel>
{
	private static final ResourceLocation TEXTURE_LOCATION = IntoTheMultiverse.id("textures/entity/illager/ravager/ravager.png");

	public MultiverseRavagerRenderer(EntityRendererProvider.Context context)
	{
		// 1.1 is the shadow radius in blocks, the widest among the renderers in this package shown
		// here.
		super(context, new MultiverseRavagerModel(context.bakeLayer(ModelLayers.RAVAGER)), 1.1F);
		this.addLayer(new RavagerSaddleLayer(this));
	}

	@Override
	public ResourceLocation getTextureLocation(MultiverseRavager ravager)
	{
		return TEXTURE_LOCATION;
	}
}
