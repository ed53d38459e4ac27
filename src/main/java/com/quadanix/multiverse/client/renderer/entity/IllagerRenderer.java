/*
 * Renders the mod's illager on the vanilla villager model with one base skin. Layers are stacked
 * on top for worn head items, profession clothing read from an "illager" texture folder, a glowing
 * profession overlay, and items held in crossed arms. Layers draw in the order they are added,
 * after the body. Each frame, scale shrinks the model and sets the shadow size by age.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.renderer.entity.layers.VillagerGlowingProfessionLayer;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.illager.Illager;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CrossedArmsItemLayer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.VillagerProfessionLayer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class IllagerRenderer extends MobRenderer<Illager, VillagerModel<Illager>>
{
	private static final ResourceLocation VILLAGER_BASE_SKIN = IntoTheMultiverse.id("textures/entity/illager/illager.png");

	public IllagerRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn, new VillagerModel<>(renderManagerIn.bakeLayer(ModelLayers.VILLAGER)), 0.5F);
		this.addLayer(new CustomHeadLayer<>(this, renderManagerIn.getModelSet(), renderManagerIn.getItemInHandRenderer()));
		this.addLayer(new VillagerProfessionLayer<>(this, renderManagerIn.getResourceManager(), "illager"));
		this.addLayer(new VillagerGlowingProfessionLayer<>(this, "illager"));
		this.addLayer(new CrossedArmsItemLayer<>(this, renderManagerIn.getItemInHandRenderer()));
	}

	@Override
	public ResourceLocation getTextureLocation(Illager illager)
	{
		return VILLAGER_BASE_SKIN;
	}

	@Override
	protected void scale(Illager illager, PoseStack matrixStackIn, float partialTickTime)
	{
		// 0.9375 is the adult size, and babies get half of it, 0.46875.
		float scale = 0.9375F;

		if(illager.isBaby())
		{
			scale *= 0.5F;
			// shadowRadius is one field on this renderer, shared by every illager it draws, so
			// both branches set it. Without the else branch, a baby drawn earlier would leave its
			// small shadow on the adults drawn after it.
			this.shadowRadius = 0.25F;
		}
		else
		{
			this.shadowRadius = 0.5F;
		}

		matrixStackIn.scale(scale, scale, scale);
	}
}
