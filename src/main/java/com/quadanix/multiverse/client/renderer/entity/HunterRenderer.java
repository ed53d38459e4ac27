/*
 * Renders the hunter with vanilla pillager geometry, a single mod texture, and whatever it holds
 * drawn in its hand. The parent is the vanilla illager renderer, named in full because a class
 * with the same simple name sits in this package and would otherwise be chosen.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.illager.Hunter;

import net.minecraft.client.model.IllagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class HunterRenderer extends net.minecraft.client.renderer.entity.IllagerRenderer<Hunter>
{
	private static final ResourceLocation HUNTER = IntoTheMultiverse.id("textures/entity/illager/hunter.png");

	public HunterRenderer(EntityRendererProvider.Context context)
	{
		// 0.5 is the shadow radius in blocks.
		super(context, new IllagerModel<>(context.bakeLayer(ModelLayers.PILLAGER)), 0.5F);
		this.addLayer(new ItemInHandLayer<>(this, context.getItemInHandRenderer()));
	}

	@Override
	public ResourceLocation getTextureLocation(Hunter hunter) {
		return HUNTER;
	}
}
