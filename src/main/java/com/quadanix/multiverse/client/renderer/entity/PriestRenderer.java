/*
 * Draws the Priest illager on the client using the vanilla illager model built from the evoker's
 * baked layer and a single texture. The constructor passes the model and a 0.5 shadow radius to
 * IllagerRenderer. It then attaches an anonymous held-item layer that reads the entity's casting
 * state on each render call, so the item appears and disappears from one frame to the next as that
 * state changes.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.illager.Priest;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.IllagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PriestRenderer extends net.minecraft.client.renderer.entity.IllagerRenderer<Priest> {
    /**
     * Every Priest gets this texture, whatever its state.
     */
    private static final ResourceLocation PRIEST_VILLAGER = IntoTheMultiverse.id("textures/entity/illager/priest.png");

    public PriestRenderer(EntityRendererProvider.Context context) {
        // Baking the evoker layer gives the priest the evoker's geometry; 0.5F is the shadow
        // radius.
        super(context, new IllagerModel<>(context.bakeLayer(ModelLayers.EVOKER)), 0.5F);
        // Held item is only drawn while the priest is casting a spell
        addLayer(new ItemInHandLayer<Priest, IllagerModel<Priest>>(this, context.getItemInHandRenderer()) {
            @Override
            public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, Priest priest, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                // When this is false the layer draws nothing for that frame, and the body and
                // other layers still render.
                if (priest.isCastingSpell()) {
                    super.render(poseStack, bufferSource, packedLight, priest, limbSwing, limbSwingAmount, partialTick, ageInTicks, netHeadYaw, headPitch);
                }
            }
        });
    }

    @Override
    public ResourceLocation getTextureLocation(Priest entity) {
        return PRIEST_VILLAGER;
    }
}
