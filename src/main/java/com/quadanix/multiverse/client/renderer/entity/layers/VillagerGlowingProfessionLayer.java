/*
 * Redraws the parent villager-like model with a per-profession glow texture, but only for adult,
 * visible entities whose profession is in the glowing tag. The texture location is rebuilt on each
 * frame from the profession's registry key and the path given at construction. One layer class can
 * therefore serve any renderer whose textures follow that layout.
 */
package com.quadanix.multiverse.client.renderer.entity.layers;

import com.quadanix.multiverse.world.entity.npc.MultiverseVillagerProfessions;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.VillagerHeadModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.VillagerDataHolder;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Draws the glowing part of a profession outfit at full brightness, for professions in the
 * multiverse:glowing tag. The texture sits beside the profession texture, with a "_glow" suffix:
 * {@code <namespace>:textures/entity/<path>/profession/<profession>_glow.png}.
 */
@OnlyIn(Dist.CLIENT)
public class VillagerGlowingProfessionLayer<T extends LivingEntity & VillagerDataHolder, M extends EntityModel<T> & VillagerHeadModel> extends RenderLayer<T, M> {
    /**
     * Inserted unchanged into every texture path, so it has to match the folder that the
     * renderer's profession textures use.
     */
    private final String path;

    public VillagerGlowingProfessionLayer(RenderLayerParent<T, M> renderLayerParent, String path) {
        super(renderLayerParent);
        this.path = path;
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        VillagerProfession profession = entity.getVillagerData().getProfession();
        // The profession is wrapped as a registry holder so that its tag membership can be
        // checked; invisible, baby or untagged entities draw nothing.
        if (entity.isInvisible() || entity.isBaby() || !BuiltInRegistries.VILLAGER_PROFESSION.wrapAsHolder(profession).is(MultiverseVillagerProfessions.Tags.GLOWING)) {
            return;
        }
        ResourceLocation id = BuiltInRegistries.VILLAGER_PROFESSION.getKey(profession);
        // Example: key multiverse:adventurer with path "villager" gives
        // multiverse:textures/entity/villager/profession/adventurer_glow.png.
        ResourceLocation texture = new ResourceLocation(id.getNamespace(), "textures/entity/" + this.path + "/profession/" + id.getPath() + "_glow.png");
        // Drawn in plain white with the body's hurt overlay; the eyes render type shows it at full
        // brightness whatever packedLight holds.
        this.getParentModel().renderToBuffer(poseStack, multiBufferSource.getBuffer(RenderType.eyes(texture)), packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
