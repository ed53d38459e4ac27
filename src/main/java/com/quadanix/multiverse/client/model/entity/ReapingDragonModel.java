/*
 * Builds and animates the reaping dragon on a 128 by 64 texture. createBodyLayer nests a neck with
 * a head and a tail under the body, and hangs two wings from the root. The constructor walks those
 * paths to reach the head, tail and wings. setupAnim turns the head toward the look, and flaps the
 * wings and sways the tail on timers driven by ageInTicks alone, so the walking inputs are
 * ignored.
 */
package com.quadanix.multiverse.client.model.entity;

import com.quadanix.multiverse.world.entity.blazing.ReapingDragon;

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
 * Reaping dragon: a lean flying body with a long neck, a tail and two wide wings that beat while
 * it flies.
 */
@OnlyIn(Dist.CLIENT)
public class ReapingDragonModel<T extends ReapingDragon> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart rightWing;
    private final ModelPart leftWing;
    private final ModelPart tail;

    /**
     * The head is three levels down, body then neck then head, and the tail is under the body. The
     * wings are children of the root, not the body, so these paths must match createBodyLayer
     * exactly.
     */
    public ReapingDragonModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("body").getChild("neck").getChild("head");
        this.rightWing = root.getChild("right_wing");
        this.leftWing = root.getChild("left_wing");
        this.tail = root.getChild("body").getChild("tail");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        // The body box spans z -8 to 8 around a pivot at y 14.
        PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -4.0F, -8.0F, 8.0F, 8.0F, 16.0F), PartPose.offset(0.0F, 14.0F, 0.0F));
        // The neck pivot sits on the body's front face at z -8, two units above its centre, and
        // the neck extends eight units forward.
        PartDefinition neck = body.addOrReplaceChild("neck", CubeListBuilder.create().texOffs(0, 24).addBox(-2.0F, -2.0F, -8.0F, 4.0F, 4.0F, 8.0F), PartPose.offset(0.0F, -2.0F, -8.0F));
        // The head pivot is at the neck's tip, so head rotations turn about where the neck ends.
        neck.addOrReplaceChild("head", CubeListBuilder.create().texOffs(32, 24).addBox(-3.0F, -3.0F, -8.0F, 6.0F, 5.0F, 8.0F), PartPose.offset(0.0F, 0.0F, -8.0F));
        // The tail starts at the body's back face at z 8 and runs 14 units backward, so yRot sways
        // it from its root.
        body.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 40).addBox(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 14.0F), PartPose.offset(0.0F, 0.0F, 8.0F));
        // The right wing box runs 16 units toward negative x from a pivot at the body's side, x
        // -4, so the pivot acts as the shoulder hinge at the wing's inner edge.
        partdefinition.addOrReplaceChild("right_wing", CubeListBuilder.create().texOffs(48, 0).addBox(-16.0F, 0.0F, -6.0F, 16.0F, 1.0F, 12.0F), PartPose.offset(-4.0F, 11.0F, -2.0F));
        // The left wing mirrors this, running from 0 to 16 off a pivot at x 4, with the texture
        // region at 48,0 flipped.
        partdefinition.addOrReplaceChild("left_wing", CubeListBuilder.create().texOffs(48, 0).mirror().addBox(0.0F, 0.0F, -6.0F, 16.0F, 1.0F, 12.0F), PartPose.offset(4.0F, 11.0F, -2.0F));
        return LayerDefinition.create(meshdefinition, 128, 64);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Look yaw and pitch become radians. The neck is left unrotated.
        this.head.yRot = netHeadYaw * ((float) Math.PI / 180F);
        this.head.xRot = headPitch * ((float) Math.PI / 180F);
        // The flap depends only on ageInTicks, at plus or minus 0.6 radians with a period of about
        // 2 pi over 0.3, about 20.9 ticks.
        this.rightWing.zRot = Mth.cos(ageInTicks * 0.3F) * 0.6F;
        // Because the wings extend in opposite x directions, negating the right wing's angle makes
        // the left one move as its mirror image.
        this.leftWing.zRot = -this.rightWing.zRot;
        // The tail sways slowly from side to side, at plus or minus 0.15 radians with a period of
        // about 41.9 ticks.
        this.tail.yRot = Mth.cos(ageInTicks * 0.15F) * 0.15F;
    }

    @Override
    public ModelPart root() {
        return this.root;
    }
}
