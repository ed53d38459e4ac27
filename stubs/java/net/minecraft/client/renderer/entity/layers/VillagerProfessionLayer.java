// Stand-in for Minecraft's VillagerProfessionLayer: draws the type and profession textures found under one entity folder.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.VillagerHeadModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerDataHolder;
import net.minecraft.world.entity.npc.VillagerProfession;

public class VillagerProfessionLayer<T extends LivingEntity & VillagerDataHolder, M extends EntityModel<T> & VillagerHeadModel> extends RenderLayer<T, M> {
    private final String path;

    /**
     * This stub ignores resourceManager; Minecraft's layer reads hat metadata through it to hide
     * the model's hat.
     */
    public VillagerProfessionLayer(RenderLayerParent<T, M> renderer, ResourceManager resourceManager, String path) {
        super(renderer);
        this.path = path;
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.isInvisible()) return;
        VillagerData data = entity.getVillagerData();
        renderColoredCutoutModel(getParentModel(), texture("type", BuiltInRegistries.VILLAGER_TYPE.getKey(data.getType())), poseStack, buffer, packedLight, entity, 1.0F, 1.0F, 1.0F);
        // Minecraft also draws a profession_level badge for every profession except nitwit; this
        // stub does not.
        if (data.getProfession() != VillagerProfession.NONE && !entity.isBaby()) {
            renderColoredCutoutModel(getParentModel(), texture("profession", BuiltInRegistries.VILLAGER_PROFESSION.getKey(data.getProfession())), poseStack, buffer, packedLight, entity, 1.0F, 1.0F, 1.0F);
        }
    }

    private ResourceLocation texture(String folder, ResourceLocation id) {
        return new ResourceLocation(id.getNamespace(), "textures/entity/" + path + "/" + folder + "/" + id.getPath() + ".png");
    }
}
