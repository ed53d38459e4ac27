/*
 * Defines the beaver's mesh and poses it each frame from the entity's state. createBodyLayer
 * builds a head with teeth and ears, a body with a tail, and four limbs, and the constructor
 * fetches them by those names. setupAnim first resets every part to its built pose. It then
 * applies a fixed upright posture when the beaver stands still, or swings the limbs in a walk
 * cycle otherwise. Because the head and limbs hang from the root rather than from the body, the
 * standing pose has to move each of them separately.
 */
package com.quadanix.multiverse.client.model.entity;

import com.quadanix.multiverse.world.entity.tangled.Beaver;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.joml.Vector3f;

@OnlyIn(Dist.CLIENT)
public class BeaverModel<T extends Beaver> extends HierarchicalModel<T> {
    private final ModelPart root;

    private final ModelPart head;
    private final ModelPart body;
    private final ModelPart tail;
    private final ModelPart leftArm;
    private final ModelPart rightArm;
    private final ModelPart leftLeg;
    private final ModelPart rightLeg;

    public BeaverModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("head");
        this.body = root.getChild("body");
        // The tail is a child of body, not of root, so it is fetched from body and inherits any
        // body rotation.
        this.tail = this.body.getChild("tail");
        this.leftArm = root.getChild("leftArm");
        this.rightArm = root.getChild("rightArm");
        this.leftLeg = root.getChild("leftLeg");
        this.rightLeg = root.getChild("rightLeg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        PartDefinition head = partdefinition.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-2.5F, -2.25F, -4.5F, 5.0F, 4.0F, 4.0F)
                .texOffs(0, 9).addBox(-1.5F, -0.75F, -5.5F, 3.0F, 2.0F, 1.0F), PartPose.offset(0.0F, 18.75F, -3.5F));

        // Teeth and ears are children of head, so they follow its pitch and yaw with no extra
        // code.
        head.addOrReplaceChild("teeth",
                CubeListBuilder.create()
                        .texOffs(12, 9).addBox(-0.6F, -1.642F, -0.9397F, 1.0F, 2.0F, 0.0F)
                        .texOffs(9, 9).addBox(0.6F, -1.642F, -0.9397F, 1.0F, 2.0F, 0.0F),
                PartPose.offsetAndRotation(-0.5F, 1.75F, -4.0F, 0.3491F, 0.0F, 0.0F));

        head.addOrReplaceChild("leftEar",
                CubeListBuilder.create().texOffs(10, 13)
                        .addBox(-2.4F, -8.0F, -4.1F, 1.0F, 1.0F, 1.0F),
                PartPose.offset(0.0F, 5.25F, 1.5F));

        head.addOrReplaceChild("rightEar", CubeListBuilder.create()
                        .texOffs(10, 13).addBox(1.4F, -8.0F, -4.1F, 1.0F, 1.0F, 1.0F),
                PartPose.offset(0.0F, 5.25F, 1.5F));

        PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(0, 17).addBox(-3.0F, -3.0F, -5.0F, 6.0F, 5.0F, 10.0F)
                .texOffs(33, 24).addBox(-3.0F, -4.0F, -3.0F, 6.0F, 1.0F, 7.0F), PartPose.offset(0.0F, 19.0F, 0.0F));

        body.addOrReplaceChild("tail", CubeListBuilder.create()
                .texOffs(40, 17).addBox(-2.0F, -0.9993F, -1.9537F, 5.0F, 2.0F, 2.0F, new CubeDeformation(0.01F))
                .texOffs(38, 0).addBox(-2.0F, -0.1993F, -0.9537F, 5.0F, 1.0F, 8.0F)
                , PartPose.offsetAndRotation(-0.5F, -1.3F, 6.0F, -0.3054F, 0.0F, 0.0F));

        // mirror() flips the texture of the left limbs so they can share the right limbs' texture
        // offsets; mirror(false) turns it off again for any later box.
        partdefinition.addOrReplaceChild("leftArm", CubeListBuilder.create()
                        .texOffs(0, 13).mirror().addBox(-1.0F, -0.5F, -2.0F, 2.0F, 4.0F, 2.0F).mirror(false),
                PartPose.offset(2.1F, 20.5F, -2.0F));

        partdefinition.addOrReplaceChild("rightArm", CubeListBuilder.create()
                        .texOffs(0, 13).addBox(-1.0F, -0.5F, -2.0F, 2.0F, 4.0F, 2.0F),
                PartPose.offset(-2.1F, 20.5F, -2.0F));

        partdefinition.addOrReplaceChild("leftLeg", CubeListBuilder.create()
                        .texOffs(0, 20).mirror().addBox(-1.0F, -0.5F, -2.0F, 2.0F, 4.0F, 2.0F).mirror(false),
                PartPose.offset(2.1F, 20.5F, 4.0F));

        partdefinition.addOrReplaceChild("rightLeg", CubeListBuilder.create()
                        .texOffs(0, 20).addBox(-1.0F, -0.5F, -2.0F, 2.0F, 4.0F, 2.0F),
                PartPose.offset(-2.1F, 20.5F, 4.0F));

        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Clears the previous frame's changes. offsetRotation and offsetPos add to the current
        // values, so without this reset the standing pose would build up every frame.
        this.root.getAllParts().forEach(ModelPart::resetPose);
        // Converts degrees to radians: a head pitch of 30 gives 30 * pi / 180, about 0.5236.
        this.head.xRot = headPitch * ((float)Math.PI / 180F);
        this.head.yRot = netHeadYaw * ((float)Math.PI / 180F);
        // The standing posture needs both the entity flag and near-zero horizontal motion. A
        // squared speed of at most 1.0E-6 means at most 0.001 blocks per tick, so a standing
        // beaver that is being pushed falls back to the walk cycle.
        if (entity.isStanding() && entity.getDeltaMovement().horizontalDistanceSqr() <= 1.0E-6D) {
            // The body tilts by -20 degrees below, and since the tail rides on the body, the
            // tail's 37.5 degrees is added on top of that tilt.
            this.tail.offsetRotation(new Vector3f(37.5F, 0.0F, 0.0F).mul((float)Math.PI / 180F));
            this.rightArm.offsetRotation(new Vector3f(-35.0F, 0.0F, 0.0F).mul((float)Math.PI / 180F));
            this.rightArm.offsetPos(new Vector3f(0.0F, -0.5F, 0.5F));
            this.leftArm.offsetRotation(new Vector3f(-35.0F, 0.0F, 0.0F).mul((float)Math.PI / 180F));
            this.leftArm.offsetPos(new Vector3f(0.0F, -0.5F, 0.5F));
            this.body.offsetRotation(new Vector3f(-20.0F, 0.0F, 0.0F).mul((float)Math.PI / 180F));
            this.body.offsetPos(new Vector3f(0.0F, 0.75F, 1.0F));
            // The head is not attached to the body, so it needs its own shift to follow the body's
            // raised front.
            this.head.offsetPos(new Vector3f(0.0F, -0.75F, 1.75F));
        } else {
            // Adding pi flips the cosine, so each leg swings opposite its partner and each arm
            // matches the leg on the other side. With limbSwing 0 and limbSwingAmount 1, rightLeg
            // gets 1.4 radians and leftLeg gets -1.4; with limbSwingAmount 0 all four get 0.
            this.rightLeg.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
            this.leftLeg.xRot = Mth.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
            this.rightArm.xRot = Mth.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
            this.leftArm.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        }
    }
    @Override
    public ModelPart root() {
        return this.root;
    }
}
