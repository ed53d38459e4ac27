/*
 * Renders shroomers with their own baked model and a held-item layer. It picks a red or brown
 * texture from the mushroom type on each frame and halves babies and their shadow. The model type
 * is not generic here, unlike the guard's, so the item layer is built against ShroomerModel
 * directly.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.client.model.entity.ShroomerModel;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.tangled.shroomer.Shroomer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ShroomerRenderer extends MobRenderer<Shroomer, ShroomerModel> {
    public static final ResourceLocation SHROOMER_RED = IntoTheMultiverse.id("textures/entity/tangled/shroomer/red.png");
    public static final ResourceLocation SHROOMER_BROWN = IntoTheMultiverse.id("textures/entity/tangled/shroomer/brown.png");

    public ShroomerRenderer(EntityRendererProvider.Context context) {
        // 0.4F is the adult shadow radius that scale restores for grown shroomers.
        super(context, new ShroomerModel(context.bakeLayer(MultiverseModels.SHROOMER)), 0.4F);
        // A plain held-item layer draws whatever the shroomer is holding, with no condition.
        this.addLayer(new ItemInHandLayer(this, context.getItemInHandRenderer()));
    }

    @Override
    protected void scale(Shroomer pEntity, PoseStack pMatrixStack, float pPartialTickTime) {
        float f = 1.0F;
        if (pEntity.isBaby()) {
            f *= 0.5F;
            // shadowRadius is a renderer field shared by every shroomer drawn, so both branches
            // must set it: 0.2 for babies, 0.4 for adults.
            this.shadowRadius = 0.2F;
        } else {
            this.shadowRadius = 0.4F;
        }

        // Applies 0.5 in every axis for babies; adults keep 1.0.
        pMatrixStack.scale(f, f, f);
    }

    @Override
    public ResourceLocation getTextureLocation(Shroomer entity) {
        // Only BROWN selects the brown texture; every other mushroom type renders red.
        return entity.getMushroomType() == Shroomer.MushroomType.BROWN ? SHROOMER_BROWN : SHROOMER_RED;
    }
}
