/*
 * Defines and animates the client model for the regal tiger: a flat body with a two-segment tail,
 * a head with ears and mouth, and four legs. createBodyLayer builds the part tree, and the
 * constructor looks up the head and the four legs by name in the baked root. Each frame, setupAnim
 * turns the head toward the entity's look angles and swings the legs in a trot. Body and tail are
 * never posed at runtime.
 */
package com.quadanix.multiverse.client.model.entity;

import com.quadanix.multiverse.world.entity.tangled.RegalTiger;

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

@OnlyIn(Dist.CLIENT)
public class RegalTigerModel<T extends RegalTiger> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart leftFrontLeg;
    private final ModelPart rightFrontLeg;
    private final ModelPart rightHindLeg;
    private final ModelPart leftHindLeg;

    /**
     * The leg mapping follows the offsets in createBodyLayer: leg1 and leg2 sit at z -8.5 on the
     * head's side, and leg3 and leg4 at z 8.5; odd and even legs differ in the sign of x.
     */
    public RegalTigerModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("head");
        this.leftFrontLeg = root.getChild("leg1");
        this.rightFrontLeg = root.getChild("leg2");
        this.rightHindLeg = root.getChild("leg3");
        this.leftHindLeg = root.getChild("leg4");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        PartDefinition head = partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, -3.0F, -5.0F, 10.0F, 6.0F, 5.0F)
                .texOffs(32, 0).addBox(-6.0F, 0.0F, -4.0F, 1.0F, 3.0F, 3.0F)
                .texOffs(32, 0).addBox(5.0F, 0.0F, -4.0F, 1.0F, 3.0F, 3.0F), PartPose.offset(0.0F, 13.5F, -12.0F));

        // The mouth pivot is offset back by the head's own offset, which places it at (0, 24.5, 0)
        // in model space. Its boxes are therefore written in body-level coordinates, yet the mouth
        // still turns with the head.
        head.addOrReplaceChild("mouth", CubeListBuilder.create().texOffs(48, 0).addBox(-3.0F, -11.0F, -19.0F, 6.0F, 1.0F, 2.0F)
                .texOffs(52, 4).addBox(-2.0F, -10.0F, -19.0F, 4.0F, 2.0F, 2.0F)
                .texOffs(0, 0).addBox(-3.0F, -10.0F, -18.0F, 1.0F, 4.0F, 1.0F)
                .texOffs(0, 0).addBox(2.0F, -10.0F, -18.0F, 1.0F, 4.0F, 1.0F), PartPose.offset(0.0F, 11.0F, 12.0F));

        // The two ears mirror each other in x, yaw and roll, and ear1 also mirrors its texture.
        head.addOrReplaceChild("ear1", CubeListBuilder.create().texOffs(41, 0).mirror().addBox(-1.0F, -1.5F, -0.5F, 2.0F, 3.0F, 1.0F).mirror(false), PartPose.offsetAndRotation(3.5001F, -4.25F, -0.75F, 0.0F, -0.3054F, 0.0873F));
        head.addOrReplaceChild("ear2", CubeListBuilder.create().texOffs(41, 0).addBox(-1.0F, -1.5F, -0.5F, 2.0F, 3.0F, 1.0F), PartPose.offsetAndRotation(-3.5001F, -4.25F, -0.75F, 0.0F, 0.3054F, -0.0873F));

        PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 12).addBox(-8.0F, -14.0F, -12.0F, 16.0F, 8.0F, 24.0F), PartPose.offset(0.0F, 24.0F, 0.0F));

        // The tail base tilts by -0.48 radians and tail2 turns back by +0.48, so the tip lies
        // parallel to the body. The base box is grown by 0.001 on each side.
        PartDefinition tail = body.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(92, 17).addBox(-2.0F, -2.0F, -1.0F, 4.0F, 4.0F, 13.0F, new CubeDeformation(0.001F)), PartPose.offsetAndRotation(0.0F, -11.0F, 12.0F, -0.48F, 0.0F, 0.0F));
        tail.addOrReplaceChild("tail2", CubeListBuilder.create().texOffs(96, 0).addBox(-2.0F, -2.0F, -1.5F, 4.0F, 4.0F, 10.0F), PartPose.offsetAndRotation(0.0F, -0.5F, 12.5F, 0.48F, 0.0F, 0.0F));

        partdefinition.addOrReplaceChild("leg1", CubeListBuilder.create().texOffs(0, 55).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 6.0F, 3.0F), PartPose.offset(5.5F, 18.0F, -8.5F));
        partdefinition.addOrReplaceChild("leg2", CubeListBuilder.create().texOffs(12, 55).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 6.0F, 3.0F), PartPose.offset(-5.5F, 18.0F, -8.5F));
        partdefinition.addOrReplaceChild("leg3", CubeListBuilder.create().texOffs(24, 55).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 6.0F, 3.0F), PartPose.offset(-5.5F, 18.0F, 8.5F));
        partdefinition.addOrReplaceChild("leg4", CubeListBuilder.create().texOffs(36, 55).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 6.0F, 3.0F), PartPose.offset(5.5F, 18.0F, 8.5F));

        // The texture is 128 by 64, so the legs' texOffs row of 55 leaves room for their 6-high
        // boxes.
        return LayerDefinition.create(meshdefinition, 128, 64);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Both head angles arrive in degrees and are converted to radians.
        this.head.xRot = headPitch * ((float) Math.PI / 180F);
        this.head.yRot = netHeadYaw * ((float) Math.PI / 180F);

        // Diagonal pairs share a phase (right hind with left front, left hind with right front),
        // and the two pairs run half a cycle apart. At limbSwing 0 with full amount, right hind
        // and left front sit at 1.4 radians and the other two at -1.4.
        this.rightHindLeg.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.leftHindLeg.xRot = Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.rightFrontLeg.xRot = Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.leftFrontLeg.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
    }

    public ModelPart root() {
        return root;
    }
}
