/*
 * Draws the cluckshroom with its baked model and picks a red or brown texture from its mushroom
 * type. getBob derives the model's timing value from wing-flap state instead of the entity's age.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.client.model.entity.CluckshroomModel;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.tangled.Cluckshroom;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CluckshroomRenderer extends MobRenderer<Cluckshroom, CluckshroomModel<Cluckshroom>> {
    private static final ResourceLocation RED_LOCATION = IntoTheMultiverse.id("textures/entity/tangled/cluckshroom/red.png");
    private static final ResourceLocation BROWN_LOCATION = IntoTheMultiverse.id("textures/entity/tangled/cluckshroom/brown.png");

    public CluckshroomRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new CluckshroomModel<>(pContext.bakeLayer(MultiverseModels.CLUCKSHROOM)), 0.3F);
    }

    /**
     * Only BROWN selects the brown texture. Every other mushroom type falls back to red.
     */
    public ResourceLocation getTextureLocation(Cluckshroom cluckshroom) {
        return cluckshroom.getMushroomType() == Cluckshroom.MushroomType.BROWN ? BROWN_LOCATION : RED_LOCATION;
    }

    /**
     * Flap angle and flap speed are interpolated between the last and current tick for smooth
     * frames. The result is (sin(flap)+1)*flapSpeed, which ranges from 0 to twice the speed. For
     * example, flap π/2 and speed 0.5 give (1+1)*0.5 = 1.0, and speed 0 gives 0 at any angle.
     */
    protected float getBob(Cluckshroom pLivingBase, float pPartialTicks) {
        float f = Mth.lerp(pPartialTicks, pLivingBase.oFlap, pLivingBase.flap);
        float f1 = Mth.lerp(pPartialTicks, pLivingBase.oFlapSpeed, pLivingBase.flapSpeed);
        return (Mth.sin(f) + 1.0F) * f1;
    }
}
