/*
 * The layer owns a second HornedSheepModel, baked from the separate fur model layer, and draws it
 * only while the sheep is not sheared. Each frame the fur model takes its pose from the parent
 * model through the vanilla copy-layer helper, so the wool moves exactly with the body.
 */
package com.quadanix.multiverse.client.renderer.entity.layers;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.client.model.entity.HornedSheepModel;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.tangled.HornedSheep;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * The wool of the horned sheep, on its own slightly larger model that copies the body's pose; a
 * sheared sheep shows none.
 */
@OnlyIn(Dist.CLIENT)
public class HornedSheepFurLayer extends RenderLayer<HornedSheep, HornedSheepModel<HornedSheep>> {
    private static final ResourceLocation FUR_LOCATION = IntoTheMultiverse.id("textures/entity/tangled/horned_sheep_fur.png");
    /**
     * The fur model uses the same class as the body model, so the parts line up one for one when
     * the parent's properties are copied across.
     */
    private final HornedSheepModel<HornedSheep> model;

    public HornedSheepFurLayer(RenderLayerParent<HornedSheep, HornedSheepModel<HornedSheep>> renderLayerParent, EntityModelSet entityModelSet) {
        super(renderLayerParent);
        this.model = new HornedSheepModel<>(entityModelSet.bakeLayer(MultiverseModels.HORNED_SHEEP_FUR));
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, HornedSheep sheep, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!sheep.isSheared()) {
            // The vanilla helper skips invisible sheep. Otherwise it copies the parent model's
            // properties, runs the animation prep and setupAnim with the same arguments, and draws
            // with a tint of 1, 1, 1, which leaves the fur texture's colours unchanged.
            coloredCutoutModelCopyLayerRender(this.getParentModel(), this.model, FUR_LOCATION, poseStack, multiBufferSource, packedLight, sheep, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, 1.0F, 1.0F, 1.0F);
        }
    }
}
