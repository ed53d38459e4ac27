// Stand-in for Minecraft's ItemRenderer: picks an item's model and takes the buffer an item is drawn in (nothing is drawn).
package net.minecraft.client.renderer.entity;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    public void renderStatic(ItemStack stack, ItemDisplayContext context, int packedLight, int packedOverlay, PoseStack poseStack, MultiBufferSource buffer, @Nullable Level level, int seed) {
        if (!stack.isEmpty()) render(stack, context, false, poseStack, buffer, packedLight, packedOverlay, getModel(stack, level, null, seed));
    }

    public void render(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay, BakedModel model) {
        // Only fetches a cutout buffer, whereas Minecraft chooses the type per item and draws
        // quads.
        if (!stack.isEmpty()) buffer.getBuffer(RenderType.cutout());
    }

    public BakedModel getModel(ItemStack stack, @Nullable Level level, @Nullable LivingEntity entity, int seed) {
        // Builds a fresh model per call, whereas Minecraft resolves a baked one.
        return new BakedModel(stack, level instanceof ClientLevel clientLevel ? clientLevel : null, entity, seed);
    }
}
