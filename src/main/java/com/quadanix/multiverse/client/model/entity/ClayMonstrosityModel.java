/*
 * Defines the clay monstrosity's mesh and its walk and look pose. createBodyLayer builds six
 * top-level parts on a 128 by 64 texture; the constructor looks up five of them by name, and
 * setupAnim sets their rotations each frame from the limb swing and head angles. The body is never
 * looked up, so it keeps its built pose. Any part renamed in the mesh must be renamed in the
 * constructor too, or the lookup fails.
 */
package com.quadanix.multiverse.client.model.entity;

import com.quadanix.multiverse.world.entity.tangled.ClayMonstrosity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Hulking clay monster: a wide hunched body with a low head and heavy arms reaching the ground.
 * The eyes layer draws this model again.
 */
@OnlyIn(Dist.CLIENT)
public class ClayMonstrosityModel<T extends ClayMonstrosity> extends HierarchicalModel<T> {
    /**
     * Full tree handed back by root() so every part, including the unanimated body, is drawn.
     */
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    public ClayMonstrosityModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("head");
        this.rightArm = root.getChild("right_arm");
        this.leftArm = root.getChild("left_arm");
        this.rightLeg = root.getChild("right_leg");
        this.leftLeg = root.getChild("left_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        // The head pivots at y 2 and its 10-tall box rises above that pivot.
        partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, -10.0F, -5.0F, 10.0F, 10.0F, 10.0F), PartPose.offset(0.0F, 2.0F, 0.0F));
        // An 18-wide body spanning y 2 to 16; it is not stored and never animated.
        partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 32).addBox(-9.0F, -14.0F, -5.0F, 18.0F, 14.0F, 10.0F), PartPose.offset(0.0F, 16.0F, 0.0F));
        // Arms hang from pivots 12 units to each side at y 4; their 20-long boxes run from y 2 to
        // y 22.
        partdefinition.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(48, 0).addBox(-3.0F, -2.0F, -3.0F, 6.0F, 20.0F, 6.0F), PartPose.offset(-12.0F, 4.0F, 0.0F));
        partdefinition.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(48, 0).mirror().addBox(-3.0F, -2.0F, -3.0F, 6.0F, 20.0F, 6.0F).mirror(false), PartPose.offset(12.0F, 4.0F, 0.0F));
        // Legs pivot at y 16 and are 8 tall, so their feet reach y 24.
        partdefinition.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(0, 56).addBox(-3.0F, 0.0F, -3.0F, 6.0F, 8.0F, 6.0F), PartPose.offset(-4.5F, 16.0F, 0.0F));
        partdefinition.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(0, 56).mirror().addBox(-3.0F, 0.0F, -3.0F, 6.0F, 8.0F, 6.0F).mirror(false), PartPose.offset(4.5F, 16.0F, 0.0F));
        // The texture sheet for this model must be 128 by 64.
        return LayerDefinition.create(meshdefinition, 128, 64);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Degrees to radians for the head's yaw and pitch.
        this.head.yRot = netHeadYaw * ((float) Math.PI / 180F);
        this.head.xRot = headPitch * ((float) Math.PI / 180F);
        // Legs swing in opposite phase with amplitude 1.4 times the swing amount.
        this.rightLeg.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.leftLeg.xRot = Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        // Each arm takes the phase of the opposite leg, so the right arm moves with the left leg,
        // and reaches only 1 radian at full swing. At limbSwing 0 and amount 1: right arm -1, left
        // arm 1, right leg 1.4, left leg -1.4.
        this.rightArm.xRot = Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
        this.leftArm.xRot = Mth.cos(limbSwing * 0.6662F) * limbSwingAmount;
    }

    @Override
    public ModelPart root() {
        return this.root;
    }
}
