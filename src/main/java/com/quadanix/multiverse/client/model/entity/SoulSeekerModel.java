package com.quadanix.multiverse.client.model.entity;

import com.quadanix.multiverse.world.entity.blazing.SoulSeeker;

import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SoulSeekerModel extends HumanoidModel<SoulSeeker> {
    public SoulSeekerModel(final ModelPart modelPart) {
        super(modelPart);
    }

    @Override
    public void setupAnim(final SoulSeeker livingEntity, float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch) {
        // The base pose is computed first and then partly overridden. Moving this call down would
        // undo the overrides.
        super.setupAnim(livingEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        if (livingEntity.isLeftHanded()) {
            // The arm pose is set after super.setupAnim, so it takes effect only from the
            // animateArm call here. The base arm rotations for this frame were already computed
            // with the previous pose.
            this.leftArmPose = livingEntity.isUsingItem() ? ArmPose.THROW_SPEAR : (livingEntity.getMainHandItem().isEmpty() ? ArmPose.EMPTY : ArmPose.ITEM);
            if (this.leftArmPose == ArmPose.ITEM) {
                animateArm(this.leftArm, this.attackTime, ageInTicks);
            }
        } else {
            this.rightArmPose = livingEntity.isUsingItem() ? ArmPose.THROW_SPEAR : (livingEntity.getMainHandItem().isEmpty() ? ArmPose.EMPTY : ArmPose.ITEM);
            if (this.rightArmPose == ArmPose.ITEM) {
                animateArm(this.rightArm, this.attackTime, ageInTicks);
            }
        }
        // The legs are reset and then fixed at PI/6 every frame, so the walk swing that super
        // computes never shows.
        this.rightLeg.resetPose();
        this.leftLeg.resetPose();
        rightLeg.setRotation(((float) Math.PI / 6F), 0.0F, 0.0F);
        leftLeg.setRotation(((float) Math.PI / 6F), 0.0F, 0.0F);
    }

    public static void animateArm(final ModelPart modelPart, final float swingProgress, final float ageInTicks) {
        // f follows sin over the swing and peaks at mid-swing, when swingProgress is 0.5. f1 uses
        // an eased progress, so it peaks earlier, at about 0.29.
        float f = Mth.sin(swingProgress * (float) Math.PI);
        float f1 = Mth.sin((1.0F - (1.0F - swingProgress) * (1.0F - swingProgress)) * (float) Math.PI);
        modelPart.zRot = 0.0F;
        modelPart.yRot = -(0.1F - f * 0.6F);
        // -1.396 radians, about -80 degrees, raises the arm nearly level, and the attack swing
        // then adds to that.
        modelPart.xRot = -1.3962635F;
        modelPart.xRot += f * 1.2F - f1 * 0.4F;
        AnimationUtils.bobModelPart(modelPart, ageInTicks, 1.0F);
    }
}
