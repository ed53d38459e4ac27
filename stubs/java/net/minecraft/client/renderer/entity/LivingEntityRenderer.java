// Stand-in for Minecraft's LivingEntityRenderer: poses the model from the entity, takes its texture's buffer and runs its layers.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public final boolean addLayer(RenderLayer<T, M> layer) { return layers.add(layer); }

    @Override
    public M getModel() { return model; }

    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        model.attackTime = entity.getAttackAnim(partialTick);
        model.riding = entity.isPassenger();
        model.young = entity.isBaby();
        // Uses the current body and head angles, not interpolated by partialTick as in Minecraft.
        float bodyYaw = entity.yBodyRot;
        float netHeadYaw = entity.getYHeadRot() - bodyYaw;
        float headPitch = entity.getXRot();
        float ageInTicks = getBob(entity, partialTick);
        // Minecraft pushes the pose and flips the model here, and this stub leaves the stack as
        // is.
        setupRotations(entity, poseStack, ageInTicks, bodyYaw, partialTick);
        scale(entity, poseStack, partialTick);
        // Not zeroed for riders, tripled for babies or capped at 1 as in Minecraft.
        float limbSwingAmount = entity.walkAnimation.speed();
        float limbSwing = entity.walkAnimation.position(partialTick);
        model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
        model.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        model.renderToBuffer(poseStack, buffer.getBuffer(model.renderType(getTextureLocation(entity))), packedLight, getOverlayCoords(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        if (!entity.isSpectator()) {
            for (RenderLayer<T, M> layer : layers) layer.render(poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, partialTick, ageInTicks, netHeadYaw, headPitch);
        }
    }

    public static int getOverlayCoords(LivingEntity entity, float whiteOverlayProgress) {
        return OverlayTexture.pack((int) (whiteOverlayProgress * 15.0F), entity.hurtTime > 0 || entity.deathTime > 0 ? 3 : 10);
    }

    public static boolean isEntityUpsideDown(LivingEntity entity) {
        // No player or formatting handling, unlike Minecraft.
        String name = entity.hasCustomName() ? entity.getName().getString() : null;
        return "Dinnerbone".equals(name) || "Grumm".equals(name);
    }

    protected void setupRotations(T entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick) {}

    protected void scale(T entity, PoseStack poseStack, float partialTick) {}

    protected float getBob(T entity, float partialTick) { return entity.tickCount + partialTick; }
}
