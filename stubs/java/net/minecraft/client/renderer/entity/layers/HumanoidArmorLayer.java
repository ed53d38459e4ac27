// Stand-in for Minecraft's HumanoidArmorLayer: draws worn armour items with their material's textures.
package net.minecraft.client.renderer.entity.layers;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;

public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {
    private static final Map<String, ResourceLocation> ARMOR_LOCATION_CACHE = new HashMap<>();
    private final A innerModel, outerModel;

    public HumanoidArmorLayer(RenderLayerParent<T, M> renderer, A innerModel, A outerModel) {
        super(renderer);
        this.innerModel = innerModel;
        this.outerModel = outerModel;
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD}) {
            if (entity.getItemBySlot(slot).getItem() instanceof ArmorItem armor && armor.getEquipmentSlot() == slot) {
                boolean legs = slot == EquipmentSlot.LEGS;
                // Unlike Minecraft's layer, this stub neither copies the parent model's pose into
                // the armour model nor hides the parts other slots use, and it skips dye tints,
                // overlay textures and glint.
                renderColoredCutoutModel(legs ? innerModel : outerModel, getArmorLocation(armor, legs, null), poseStack, buffer, packedLight, entity, 1.0F, 1.0F, 1.0F);
            }
        }
    }

    public ResourceLocation getArmorLocation(ArmorItem armorItem, boolean secondLayer, @Nullable String type) {
        String path = "textures/models/armor/" + armorItem.getMaterial().getName() + "_layer_" + (secondLayer ? 2 : 1) + (type == null ? "" : "_" + type) + ".png";
        return ARMOR_LOCATION_CACHE.computeIfAbsent(path, ResourceLocation::new);
    }
}
