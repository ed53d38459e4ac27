/*
 * Builds and animates a lizard mesh of seven cubes. createBodyLayer defines the cubes and their
 * pivots, and the renderer bakes them into the ModelPart tree that the constructor receives and
 * searches by name. Each frame, setupAnim overwrites the head, leg and tail rotations from the
 * walk cycle and the look angles. Rendering then draws every part under root. The part names in
 * createBodyLayer must match the names looked up in the constructor, or getChild fails when the
 * model is built.
 */
package com.quadanix.multiverse.client.model.entity;

import com.quadanix.multiverse.world.entity.blazing.Salamandra;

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
 * Salamandra: a low lizard on short splayed legs with a long tail that sways with its steps.
 */
@OnlyIn(Dist.CLIENT)
public class SalamandraModel<T extends Salamandra> extends HierarchicalModel<T> {
    /**
     * Root of the baked tree, where rendering starts; the body has no field because nothing
     * animates it, but it is still drawn as a child of root.
     */
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart rightHindLeg;
    private final ModelPart leftHindLeg;
    private final ModelPart rightFrontLeg;
    private final ModelPart leftFrontLeg;
    private final ModelPart tail;

    public SalamandraModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("head");
        this.rightHindLeg = root.getChild("right_hind_leg");
        this.leftHindLeg = root.getChild("left_hind_leg");
        this.rightFrontLeg = root.getChild("right_front_leg");
        this.leftFrontLeg = root.getChild("left_front_leg");
        this.tail = root.getChild("tail");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        // The head box spans z -5 to 0, so its pivot sits on the rear face and the head turns
        // about the neck rather than about its centre.
        partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-2.5F, -2.5F, -5.0F, 5.0F, 5.0F, 5.0F), PartPose.offset(0.0F, 17.0F, -6.0F));
        partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 20).addBox(-3.0F, -4.0F, -6.0F, 6.0F, 4.0F, 12.0F), PartPose.offset(0.0F, 21.0F, 0.0F));
        // Legs pivot at y 21 and are 3 tall, so their feet end at y 24, the ground line of entity
        // models; the hind pair sits at z 5 and the front pair at z -5.
        partdefinition.addOrReplaceChild("right_hind_leg", CubeListBuilder.create().texOffs(0, 48).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F), PartPose.offset(-2.0F, 21.0F, 5.0F));
        // mirror() flips the shared leg texture for the left side, and mirror(false) resets the
        // builder so that any box added after it is not flipped.
        partdefinition.addOrReplaceChild("left_hind_leg", CubeListBuilder.create().texOffs(0, 48).mirror().addBox(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F).mirror(false), PartPose.offset(2.0F, 21.0F, 5.0F));
        partdefinition.addOrReplaceChild("right_front_leg", CubeListBuilder.create().texOffs(0, 48).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F), PartPose.offset(-2.0F, 21.0F, -5.0F));
        partdefinition.addOrReplaceChild("left_front_leg", CubeListBuilder.create().texOffs(0, 48).mirror().addBox(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F).mirror(false), PartPose.offset(2.0F, 21.0F, -5.0F));
        // The tail hangs from the back edge of the body at z 6 and reaches 10 units behind it.
        partdefinition.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(30, 0).addBox(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 10.0F), PartPose.offset(0.0F, 19.0F, 6.0F));
        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Converts degrees to radians, e.g. a yaw of 90 becomes π/2 ≈ 1.571.
        this.head.yRot = netHeadYaw * ((float) Math.PI / 180F);
        this.head.xRot = headPitch * ((float) Math.PI / 180F);
        // Diagonal legs move together: right hind and left front share one phase, and the other
        // two are offset by π. With limbSwingAmount 1 and limbSwing 0, right hind gets cos 0 × 1.4
        // = 1.4 rad and left hind gets -1.4. When the mob stands still the amount is 0, so every
        // leg rests at 0.
        this.rightHindLeg.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.leftHindLeg.xRot = Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.rightFrontLeg.xRot = Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.leftFrontLeg.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        // The tail sways sideways in step with the right hind leg and peaks at 0.6 rad at full
        // stride.
        this.tail.yRot = Mth.cos(limbSwing * 0.6662F) * 0.6F * limbSwingAmount;
    }

    @Override
    public ModelPart root() {
        return this.root;
    }
}
