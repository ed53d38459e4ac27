// Stand-in for Minecraft's EntityRenderDispatcher: finds an entity's renderer and runs it at a position.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

public class EntityRenderDispatcher {
    private Map<EntityType<?>, EntityRenderer<?>> renderers = Map.of();
    private Map<PlayerSkin.Model, EntityRenderer<?>> playerRenderers = Map.of();

    public void createRenderers(EntityRendererProvider.Context context) {
        renderers = EntityRenderers.createEntityRenderers(context);
        playerRenderers = Map.of(PlayerSkin.Model.WIDE, new PlayerRenderer(context, false), PlayerSkin.Model.SLIM, new PlayerRenderer(context, true));
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) { return (EntityRenderer<? super T>) (entity instanceof AbstractClientPlayer player ? playerRenderers.get(player.getSkin().model()) : renderers.get(entity.getType())); }

    public <E extends Entity> void render(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        EntityRenderer<? super E> renderer = getRenderer(entity);
        if (renderer == null) return;
        Vec3 offset = renderer.getRenderOffset(entity, partialTick);
        // No push or pop surrounds this, so the translation stays on the caller's stack, whereas
        // Minecraft restores it and also draws shadow and fire.
        poseStack.translate(x + offset.x(), y + offset.y(), z + offset.z());
        renderer.render(entity, yaw, partialTick, poseStack, buffer, packedLight);
    }
}
