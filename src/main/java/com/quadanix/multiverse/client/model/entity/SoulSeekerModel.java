/*
 * Poses a humanoid soul seeker model. setupAnim picks an arm pose from item use and the held item,
 * lets the humanoid base pose the body, then restyles the held arm and fixes both legs at a
 * forward angle; animateArm computes that held-arm pose.
 */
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
        // The arm poses are set before super.setupAnim, which poses the arms from them; the model
        // is shared by all soul seekers, so the arm not in use is reset to EMPTY.
        ArmPose pose = livingEntity.isUsingItem() ? ArmPose.THROW_SPEAR : (livingEntity.getMainHandItem().isEmpty() ? ArmPose.EMPTY : ArmPose.ITEM);
        this.leftArmPose = livingEntity.isLeftHanded() ? pose : ArmPose.EMPTY;
        this.rightArmPose = livingEntity.isLeftHanded() ? ArmPose.EMPTY : pose;
        // The base pose is computed next and then partly overridden.
        super.setupAnim(livingEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Only the plain item pose gets the custom arm; the throwing pose keeps the base result.
        if (pose == ArmPose.ITEM) {
            animateArm(livingEntity.isLeftHanded() ? this.leftArm : this.rightArm, this.attackTime, ageInTicks);
        }
        // Resetting discards the walking swing from the base pose, so the legs hold PI/6 whatever
        // the movement.
        this.rightLeg.resetPose();
        this.leftLeg.resetPose();
        rightLeg.setRotation(((float) Math.PI / 6F), 0.0F, 0.0F);
        leftLeg.setRotation(((float) Math.PI / 6F), 0.0F, 0.0F);
    }

    /**
     * Pitch starts near -1.40 and is raised by the swing curve f, minus the eased curve f1. At
     * swingProgress 0.5, f is 1 and f1 is about 0.707, giving an xRot of about -0.48 and a yRot of
     * 0.5; the bob then adds idle sway from ageInTicks.
     */
    public static void animateArm(final ModelPart modelPart, final float swingProgress, final float ageInTicks) {
        float f = Mth.sin(swingProgress * (float) Math.PI);
        float f1 = Mth.sin((1.0F - (1.0F - swingProgress) * (1.0F - swingProgress)) * (float) Math.PI);
        modelPart.zRot = 0.0F;
        modelPart.yRot = -(0.1F - f * 0.6F);
        modelPart.xRot = -1.3962635F;
        modelPart.xRot += f * 1.2F - f1 * 0.4F;
        AnimationUtils.bobModelPart(modelPart, ageInTicks, 1.0F);
    }
}
