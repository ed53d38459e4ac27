// Stand-in for Minecraft's EntityRenderer: texture, shadow size and offset of an entity (draws nothing itself).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public abstract class EntityRenderer<T extends Entity> {
    protected float shadowRadius;

    protected EntityRenderer(EntityRendererProvider.Context context) {}

    public Vec3 getRenderOffset(T entity, float partialTick) { return Vec3.ZERO; }

    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {}

    public abstract ResourceLocation getTextureLocation(T entity);

    /**
     * Off fire this gives 0, whereas Minecraft reads the block light at pos.
     */
    protected int getBlockLightLevel(T entity, BlockPos pos) { return entity.isOnFire() ? 15 : 0; }
}
