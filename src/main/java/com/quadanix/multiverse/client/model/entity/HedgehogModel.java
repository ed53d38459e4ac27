/*
 * Defines the hedgehog's baked part tree and poses it every frame. createBodyLayer builds a head
 * with a snout, a body with a spine shell and four legs on a 64 by 64 texture. The constructor
 * looks up, by the same names, the parts that move, and setupAnim turns the head toward the look
 * and swings the legs in diagonal pairs. The body, spines and snout get no fields because nothing
 * moves them on their own: the snout rides on the head and the spines on the body.
 */
package com.quadanix.multiverse.client.model.entity;

import com.quadanix.multiverse.world.entity.tangled.Hedgehog;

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
 * Hedgehog: a round spiny body with a pointed snout and four tiny legs.
 */
@OnlyIn(Dist.CLIENT)
public class HedgehogModel extends HierarchicalModel<Hedgehog> {
    /**
     * Root of the baked tree, handed to the base model through root() so it can draw the whole
     * hierarchy.
     */
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart rightHindLeg;
    private final ModelPart leftHindLeg;
    private final ModelPart rightFrontLeg;
    private final ModelPart leftFrontLeg;

    /**
     * These child names must match the ones createBodyLayer bakes, or the lookup fails when the
     * model is built.
     */
    public HedgehogModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("head");
        this.rightHindLeg = root.getChild("right_hind_leg");
        this.leftHindLeg = root.getChild("left_hind_leg");
        this.rightFrontLeg = root.getChild("right_front_leg");
        this.leftFrontLeg = root.getChild("left_front_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        // The head is kept in a local so the snout can be hung under it after the legs are added,
        // while the body is fetched back by name for its spines.
        PartDefinition head = partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -2.0F, -4.0F, 4.0F, 4.0F, 4.0F), PartPose.offset(0.0F, 17.0F, -4.0F));
        partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 20).addBox(-3.0F, -5.0F, -4.0F, 6.0F, 5.0F, 8.0F), PartPose.offset(0.0F, 22.0F, 0.0F));
        partdefinition.addOrReplaceChild("right_hind_leg", CubeListBuilder.create().texOffs(0, 48).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 2.0F, 2.0F), PartPose.offset(-2.0F, 22.0F, 3.0F));
        // Mirroring flips the shared leg texture region at 0,48 for the left side, and
        // mirror(false) turns it off again after the box.
        partdefinition.addOrReplaceChild("left_hind_leg", CubeListBuilder.create().texOffs(0, 48).mirror().addBox(-1.0F, 0.0F, -1.0F, 2.0F, 2.0F, 2.0F).mirror(false), PartPose.offset(2.0F, 22.0F, 3.0F));
        partdefinition.addOrReplaceChild("right_front_leg", CubeListBuilder.create().texOffs(0, 48).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 2.0F, 2.0F), PartPose.offset(-2.0F, 22.0F, -3.0F));
        partdefinition.addOrReplaceChild("left_front_leg", CubeListBuilder.create().texOffs(0, 48).mirror().addBox(-1.0F, 0.0F, -1.0F, 2.0F, 2.0F, 2.0F).mirror(false), PartPose.offset(2.0F, 22.0F, -3.0F));
        // The snout box runs from z -6 to -4 in head space, just in front of the head's face at
        // -4, so it sticks out two units and turns with the head.
        head.addOrReplaceChild("snout", CubeListBuilder.create().texOffs(16, 0).addBox(-1.0F, 0.0F, -6.0F, 2.0F, 2.0F, 2.0F), PartPose.ZERO);
        // The spine box is one unit wider than the body on every side and one unit higher on top,
        // but stops at -2, so it sits over the upper body like a shell.
        partdefinition.getChild("body").addOrReplaceChild("spines", CubeListBuilder.create().texOffs(24, 20).addBox(-4.0F, -6.0F, -5.0F, 8.0F, 4.0F, 10.0F), PartPose.ZERO);
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void setupAnim(Hedgehog entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Converts the look angles from degrees to radians, so a head yaw of 90 becomes about
        // 1.571.
        this.head.yRot = netHeadYaw * ((float) Math.PI / 180F);
        this.head.xRot = headPitch * ((float) Math.PI / 180F);
        // Right hind and left front share a phase and the other two are offset by pi, so diagonal
        // legs move together. At limbSwingAmount 0 every leg rests at 0, and at 1 the swing peaks
        // at plus or minus 1.4 radians.
        this.rightHindLeg.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.leftHindLeg.xRot = Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.rightFrontLeg.xRot = Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.leftFrontLeg.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
    }

    @Override
    public ModelPart root() {
        return this.root;
    }
}
