// Stand-in for Minecraft's BlockEntityRenderDispatcher: finds a block entity's renderer and runs it.
package net.minecraft.client.renderer.blockentity;

import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderDispatcher {
    private Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = Map.of();

    public void createRenderers(BlockEntityRendererProvider.Context context) { renderers = BlockEntityRenderers.createEntityRenderers(context); }

    @Nullable
    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> getRenderer(E blockEntity) { return (BlockEntityRenderer<E>) renderers.get(blockEntity.getType()); }

    public <E extends BlockEntity> void renderItem(E blockEntity, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        BlockEntityRenderer<E> renderer = getRenderer(blockEntity);
        // Minecraft wraps this call in crash reporting, and here exceptions pass straight through.
        if (renderer != null) renderer.render(blockEntity, 0.0F, poseStack, buffer, packedLight, packedOverlay);
    }
}
