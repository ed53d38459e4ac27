/*
 * Renders shroomer guards with their own baked model and a held-item layer. The texture is red or
 * brown, chosen each frame from the entity's mushroom type. Babies are drawn at half size with
 * half the shadow, and the shadow radius field is reset on every scale call.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.client.model.entity.ShroomerGuardModel;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.tangled.shroomer.ShroomerGuard;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ShroomerGuardRenderer extends MobRenderer<ShroomerGuard, ShroomerGuardModel<ShroomerGuard>> {
    /**
     * Public so other code can reference the same texture resources.
     */
    public static final ResourceLocation SHROOMER_GUARD_RED = IntoTheMultiverse.id("textures/entity/tangled/shroomer/guard/red.png");
    public static final ResourceLocation SHROOMER_GUARD_BROWN = IntoTheMultiverse.id("textures/entity/tangled/shroomer/guard/brown.png");

    public ShroomerGuardRenderer(EntityRendererProvider.Context context) {
        super(context, new ShroomerGuardModel<>(context.bakeLayer(MultiverseModels.SHROOMER_GUARD)), 0.4F);
        // A plain ItemInHandLayer draws whatever the guard is holding, with no extra condition.
        this.addLayer(new ItemInHandLayer(this, context.getItemInHandRenderer()));
    }

    @Override
    protected void scale(ShroomerGuard pEntity, PoseStack pMatrixStack, float pPartialTickTime) {
        float f = 1.0F;
        if (pEntity.isBaby()) {
            f *= 0.5F;
            // Babies get a 0.2 shadow and adults 0.4, the same value as the constructor. Both
            // branches must write the field because one renderer serves every guard.
            this.shadowRadius = 0.2F;
        } else {
            this.shadowRadius = 0.4F;
        }

        // Uniform: 0.5 for babies, 1.0 for adults.
        pMatrixStack.scale(f, f, f);
    }

    @Override
    public ResourceLocation getTextureLocation(ShroomerGuard entity) {
        // Any mushroom type other than BROWN falls back to the red texture.
        return entity.getMushroomType() == ShroomerGuard.MushroomType.BROWN ? SHROOMER_GUARD_BROWN : SHROOMER_GUARD_RED;
    }
}
