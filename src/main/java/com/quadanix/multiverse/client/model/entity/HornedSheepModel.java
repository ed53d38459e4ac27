/*
 * Builds two baked layers for the horned sheep on a 64 by 32 texture and animates either one the
 * same way. createBodyLayer makes the skin with horns, and createFurLayer makes the wool over the
 * same part names and pivots. Because the names match, this one constructor and setupAnim fit a
 * model built from either layer, and the wool poses exactly as the skin does. The generic entity
 * type lets subclasses of HornedSheep reuse the model.
 */
package com.quadanix.multiverse.client.model.entity;

import com.quadanix.multiverse.world.entity.tangled.HornedSheep;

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

/**
 * Horned sheep: a sheep-shaped quadruped with curled horns. The fur layer bakes the same parts,
 * slightly inflated and without horns.
 */
@OnlyIn(Dist.CLIENT)
public class HornedSheepModel<T extends HornedSheep> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart rightHindLeg;
    private final ModelPart leftHindLeg;
    private final ModelPart rightFrontLeg;
    private final ModelPart leftFrontLeg;

    /**
     * Every name looked up here exists in both layers, which is what lets either layer back this
     * class. Horns are not looked up, since only the skin layer has them.
     */
    public HornedSheepModel(ModelPart root) {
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
        // The head pivot sits at the front top of the body, whose box spans z -8 to 8 and y 6 to
        // 12, so the head box hangs forward of it.
        PartDefinition head = partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -3.0F, -6.0F, 6.0F, 6.0F, 6.0F), PartPose.offset(0.0F, 6.0F, -8.0F));
        partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 20).addBox(-4.0F, -6.0F, -8.0F, 8.0F, 6.0F, 16.0F), PartPose.offset(0.0F, 12.0F, 0.0F));
        partdefinition.addOrReplaceChild("right_hind_leg", CubeListBuilder.create().texOffs(0, 48).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.offset(-2.0F, 12.0F, 6.0F));
        partdefinition.addOrReplaceChild("left_hind_leg", CubeListBuilder.create().texOffs(0, 48).mirror().addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F).mirror(false), PartPose.offset(2.0F, 12.0F, 6.0F));
        partdefinition.addOrReplaceChild("right_front_leg", CubeListBuilder.create().texOffs(0, 48).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.offset(-2.0F, 12.0F, -6.0F));
        partdefinition.addOrReplaceChild("left_front_leg", CubeListBuilder.create().texOffs(0, 48).mirror().addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F).mirror(false), PartPose.offset(2.0F, 12.0F, -6.0F));
        // Both horns form one part under the head so they follow its turn. They sit flush against
        // the head's sides at x -5 to -3 and 3 to 5, and the second box is mirrored to reuse the
        // texture region at 28,0.
        head.addOrReplaceChild("horns", CubeListBuilder.create().texOffs(28, 0).addBox(-5.0F, -4.0F, -3.0F, 2.0F, 6.0F, 4.0F).texOffs(28, 0).mirror().addBox(3.0F, -4.0F, -3.0F, 2.0F, 6.0F, 4.0F), PartPose.ZERO);
        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Look angles arrive in degrees and are turned into radians here.
        this.head.yRot = netHeadYaw * ((float) Math.PI / 180F);
        this.head.xRot = headPitch * ((float) Math.PI / 180F);
        // Diagonal legs share a phase. For example, at limbSwing 0 and limbSwingAmount 0.5, the
        // right hind and left front legs sit at 0.7 radians and the other two at -0.7.
        this.rightHindLeg.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.leftHindLeg.xRot = Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.rightFrontLeg.xRot = Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.leftFrontLeg.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
    }

    /**
     * The wool: the body parts without horns, grown by 0.5 and 1.75 on the body so the wool stands off
     * the skin.
     */
    public static LayerDefinition createFurLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        // The head grows by 0.6 on every side, so its six-unit cube becomes 7.2 across.
        partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -3.0F, -6.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.6F)), PartPose.offset(0.0F, 6.0F, -8.0F));
        // The body grows by 1.75 on every side, so its 16-long box becomes 19.5 long and stands
        // well off the skin.
        partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 20).addBox(-4.0F, -6.0F, -8.0F, 8.0F, 6.0F, 16.0F, new CubeDeformation(1.75F)), PartPose.offset(0.0F, 12.0F, 0.0F));
        // One builder serves all four wool legs. They are 6 tall instead of 12, so only the upper
        // half of each leg is covered, grown by 0.5, and none of them is mirrored.
        CubeListBuilder leg = CubeListBuilder.create().texOffs(0, 48).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.5F));
        // The pivots repeat the skin layer's, so the same leg rotations keep the wool on the legs.
        partdefinition.addOrReplaceChild("right_hind_leg", leg, PartPose.offset(-2.0F, 12.0F, 6.0F));
        partdefinition.addOrReplaceChild("left_hind_leg", leg, PartPose.offset(2.0F, 12.0F, 6.0F));
        partdefinition.addOrReplaceChild("right_front_leg", leg, PartPose.offset(-2.0F, 12.0F, -6.0F));
        partdefinition.addOrReplaceChild("left_front_leg", leg, PartPose.offset(2.0F, 12.0F, -6.0F));
        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    @Override
    public ModelPart root() {
        return this.root;
    }
}
