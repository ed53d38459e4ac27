/*
 * Animates a ravager-shaped part tree that arrives already baked. The constructor expects a neck
 * holding a head with a mouth, plus four named legs. setupAnim turns the head, trots the legs in
 * diagonal pairs with a small stride, and drops the jaw while the entity is aggressive.
 */
package com.quadanix.multiverse.client.model.entity;

import com.quadanix.multiverse.world.entity.illager.MultiverseRavager;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * The mod's ravager, drawn on the vanilla ravager layer: the head on its neck follows the look,
 * the mouth opens while attacking and the legs trot.
 */
@OnlyIn(Dist.CLIENT)
public class MultiverseRavagerModel extends HierarchicalModel<MultiverseRavager> {
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart mouth;
    private final ModelPart rightHindLeg;
    private final ModelPart leftHindLeg;
    private final ModelPart rightFrontLeg;
    private final ModelPart leftFrontLeg;

    public MultiverseRavagerModel(ModelPart root) {
        this.root = root;
        // The head is reached through the neck, which is never rotated here, so head angles apply
        // relative to the neck.
        this.head = root.getChild("neck").getChild("head");
        this.mouth = head.getChild("mouth");
        this.rightHindLeg = root.getChild("right_hind_leg");
        this.leftHindLeg = root.getChild("left_hind_leg");
        this.rightFrontLeg = root.getChild("right_front_leg");
        this.leftFrontLeg = root.getChild("left_front_leg");
    }

    @Override
    public void setupAnim(MultiverseRavager entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Look yaw and pitch are converted from degrees to radians.
        this.head.yRot = netHeadYaw * ((float) Math.PI / 180F);
        this.head.xRot = headPitch * ((float) Math.PI / 180F);
        // The stride factor is 0.4, so at limbSwingAmount 1 each leg peaks at only plus or minus
        // 0.4 radians. Diagonal legs share a phase.
        this.rightHindLeg.xRot = Mth.cos(limbSwing * 0.6662F) * 0.4F * limbSwingAmount;
        this.leftHindLeg.xRot = Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * 0.4F * limbSwingAmount;
        this.rightFrontLeg.xRot = Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * 0.4F * limbSwingAmount;
        this.leftFrontLeg.xRot = Mth.cos(limbSwing * 0.6662F) * 0.4F * limbSwingAmount;
        // Pi over 8 opens the mouth 22.5 degrees, and it is set back to 0 whenever the entity is
        // not aggressive, so the jaw closes.
        this.mouth.xRot = entity.isAggressive() ? (float) Math.PI / 8F : 0.0F;
    }

    @Override
    public ModelPart root() {
        return this.root;
    }
}
