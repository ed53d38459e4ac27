/*
 * Draws the combustion cube with the vanilla magma cube model, baked from this mod's layer. Size
 * and an interpolated squish value drive its shadow and its scale, and both are recomputed on
 * every draw.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.blazing.CombustionCube;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.LavaSlimeModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CombustionCubeRenderer extends MobRenderer<CombustionCube, LavaSlimeModel<CombustionCube>> {
    private static final ResourceLocation COMBUSTION_CUBE_LOCATION = IntoTheMultiverse.id("textures/entity/blazing/combustion_cube.png");

    public CombustionCubeRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new LavaSlimeModel<>(pContext.bakeLayer(MultiverseModels.COMBUSTION_CUBE)), 0.25F);
    }

    /**
     * The shadow grows with the cube, as the model does in scale.
     */
    @Override
    public void render(CombustionCube entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // For example, size 1 gives a 0.25 shadow and size 4 gives 1.0. One renderer serves every
        // cube, so the field is reset on each call.
        this.shadowRadius = 0.25F * (float) entity.getSize();
        super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    /**
     * Always reports block light 15, so the cube is drawn at full block brightness wherever it
     * stands.
     */
    protected int getBlockLightLevel(CombustionCube pEntity, BlockPos pPos) {
        return 15;
    }

    public ResourceLocation getTextureLocation(CombustionCube entity) {
        return COMBUSTION_CUBE_LOCATION;
    }

    /**
     * super.scale is not called, so this is the whole scale step. Squish is damped by size, and f1
     * then narrows width and depth while 1/f1 stretches height. For example, size 2 and squish 0.5
     * give f = 0.5/2 = 0.25 and f1 = 0.8, so x and z scale by 1.6 and y by 2.5. Squish 0 gives an
     * even cube scaled by size.
     */
    protected void scale(CombustionCube combustionCube, PoseStack poseStack, float pPartialTickTime) {
        int i = combustionCube.getSize();
        float f = Mth.lerp(pPartialTickTime, combustionCube.oSquish, combustionCube.squish) / ((float)i * 0.5F + 1.0F);
        float f1 = 1.0F / (f + 1.0F);
        poseStack.scale(f1 * (float)i, 1.0F / f1 * (float)i, f1 * (float)i);
    }
}
