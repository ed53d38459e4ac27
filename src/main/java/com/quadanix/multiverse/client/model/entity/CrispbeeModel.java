/*
 * Defines the crispbee's mesh and an idle animation. createBodyLayer hangs every part under an
 * empty "bone" pivot at y 18, and setupAnim uses ageInTicks alone to beat the wings and move that
 * pivot up and down. Walk, swing and look values are ignored, so the bee never turns its head or
 * swings anything with movement. The wings are children of the bone, so they rise and fall with
 * the body.
 */
package com.quadanix.multiverse.client.model.entity;

import com.quadanix.multiverse.world.entity.blazing.Crispbee;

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
 * Crispbee: a round fiery bee with a stinger, short antennae and two wings beating quickly while
 * its body bobs in the air.
 */
@OnlyIn(Dist.CLIENT)
public class CrispbeeModel<T extends Crispbee> extends HierarchicalModel<T> {
    private final ModelPart root;
    /**
     * Parent of every visible part; moving its y moves the whole bee.
     */
    private final ModelPart bone;
    private final ModelPart rightWing;
    private final ModelPart leftWing;

    public CrispbeeModel(ModelPart root) {
        this.root = root;
        this.bone = root.getChild("bone");
        this.rightWing = bone.getChild("right_wing");
        this.leftWing = bone.getChild("left_wing");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        // Empty grouping part with no cubes, placed at y 18.
        PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offset(0.0F, 18.0F, 0.0F));
        PartDefinition body = bone.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -3.0F, -4.5F, 6.0F, 6.0F, 9.0F), PartPose.ZERO);
        // Child of the body with zero width, so the stinger is a flat plane behind the body's back
        // face at z 4.5.
        body.addOrReplaceChild("stinger", CubeListBuilder.create().texOffs(30, 0).addBox(0.0F, 0.0F, 4.5F, 0.0F, 1.0F, 3.0F), PartPose.ZERO);
        // Child of the body, placed at its front top edge, so the antennae move with it.
        body.addOrReplaceChild("antennae", CubeListBuilder.create().texOffs(30, 4).addBox(-2.0F, -3.0F, -2.0F, 1.0F, 3.0F, 2.0F).texOffs(30, 4).mirror().addBox(1.0F, -3.0F, -2.0F, 1.0F, 3.0F, 2.0F), PartPose.offset(0.0F, -3.0F, -4.5F));
        // Wings are flat planes of zero height attached to the bone; their fixed yaw of plus or
        // minus 0.2 stays put, since setupAnim only changes zRot.
        bone.addOrReplaceChild("right_wing", CubeListBuilder.create().texOffs(0, 16).addBox(-8.0F, 0.0F, 0.0F, 8.0F, 0.0F, 5.0F), PartPose.offsetAndRotation(-1.0F, -3.0F, -2.0F, 0.0F, -0.2F, 0.0F));
        bone.addOrReplaceChild("left_wing", CubeListBuilder.create().texOffs(0, 16).mirror().addBox(0.0F, 0.0F, 0.0F, 8.0F, 0.0F, 5.0F), PartPose.offsetAndRotation(1.0F, -3.0F, -2.0F, 0.0F, 0.2F, 0.0F));
        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The wings beat every frame; the body bobs gently while it hovers.
        this.rightWing.zRot = Mth.cos(ageInTicks * 2.0F) * 0.5F;
        // Mirrors the right wing. The beat, cos(ageInTicks * 2) * 0.5, stays within plus or minus
        // 0.5 radians and repeats about every 3.14 ticks.
        this.leftWing.zRot = -this.rightWing.zRot;
        // Moves the bone between y 17 and 19, repeating about every 31.4 ticks; at ageInTicks 0 it
        // sits at 17.
        this.bone.y = 18.0F - Mth.cos(ageInTicks * 0.2F);
    }

    @Override
    public ModelPart root() {
        return this.root;
    }
}
