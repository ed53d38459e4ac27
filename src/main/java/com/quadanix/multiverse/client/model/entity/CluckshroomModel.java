/*
 * Defines the cluckshroom's mesh and its pose for each frame. createBodyLayer builds a
 * chicken-shaped tree on a 64 by 32 texture, with a beak under the head and a mushroom under the
 * body; the constructor finds the head, legs and wings by name. setupAnim turns the head, swings
 * the legs from the walk, and sets both wings from the value the renderer passes in ageInTicks.
 * The beak, body and mushroom have no fields and keep their built poses, apart from the beak
 * turning with its head.
 */
package com.quadanix.multiverse.client.model.entity;

import com.quadanix.multiverse.world.entity.tangled.Cluckshroom;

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
 * Cluckshroom: a chicken with a mushroom growing on its back. Its wings flap by the bob value,
 * which the renderer takes from the flap of the entity.
 */
@OnlyIn(Dist.CLIENT)
public class CluckshroomModel<T extends Cluckshroom> extends HierarchicalModel<T> {
    /**
     * Full tree returned by root() for HierarchicalModel to render.
     */
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;
    private final ModelPart rightWing;
    private final ModelPart leftWing;

    public CluckshroomModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("head");
        this.rightLeg = root.getChild("right_leg");
        this.leftLeg = root.getChild("left_leg");
        this.rightWing = root.getChild("right_wing");
        this.leftWing = root.getChild("left_wing");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        // Head pivots at the front of the body, at z -4 and y 15.
        PartDefinition head = partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-2.5F, -5.0F, -2.5F, 5.0F, 5.0F, 4.0F), PartPose.offset(0.0F, 15.0F, -4.0F));
        // Child of the head with a zero pose, so the beak shares the head's pivot and turns and
        // tilts with it.
        head.addOrReplaceChild("beak", CubeListBuilder.create().texOffs(18, 0).addBox(-1.5F, -3.0F, -4.5F, 3.0F, 2.0F, 2.0F), PartPose.ZERO);
        PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 10).addBox(-3.5F, -3.5F, -4.0F, 7.0F, 7.0F, 8.0F), PartPose.offset(0.0F, 16.5F, 0.0F));
        // Child of the body; its box runs from y -7.5 to -3.5 relative to the body pivot, so it
        // sits right on the body's top face at -3.5.
        body.addOrReplaceChild("mushroom", CubeListBuilder.create().texOffs(32, 0).addBox(-2.5F, -7.5F, -1.5F, 5.0F, 4.0F, 5.0F), PartPose.ZERO);
        // Legs pivot at y 20 and are 4 tall, so their feet reach y 24.
        partdefinition.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(30, 10).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F), PartPose.offset(-1.5F, 20.0F, 1.0F));
        partdefinition.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(30, 10).mirror().addBox(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F), PartPose.offset(1.5F, 20.0F, 1.0F));
        // Wings pivot at y 14, 3.5 to each side, which matches the body's half width.
        partdefinition.addOrReplaceChild("right_wing", CubeListBuilder.create().texOffs(0, 26).addBox(-1.0F, 0.0F, -3.0F, 1.0F, 5.0F, 6.0F), PartPose.offset(-3.5F, 14.0F, 0.0F));
        partdefinition.addOrReplaceChild("left_wing", CubeListBuilder.create().texOffs(0, 26).mirror().addBox(0.0F, 0.0F, -3.0F, 1.0F, 5.0F, 6.0F), PartPose.offset(3.5F, 14.0F, 0.0F));
        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.head.yRot = netHeadYaw * ((float) Math.PI / 180F);
        this.head.xRot = headPitch * ((float) Math.PI / 180F);
        // Legs swing in opposite phase with amplitude 1.4 times the swing amount; at amount 0 both
        // are 0.
        this.rightLeg.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.leftLeg.xRot = Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        // ageInTicks carries the wing flap here (the renderer's getBob).
        this.rightWing.zRot = ageInTicks;
        // The left wing takes the negated value so the two wings move as mirror images; a value of
        // 0 leaves both hanging flat at their built pose, and the value is used directly as
        // radians.
        this.leftWing.zRot = -ageInTicks;
    }

    @Override
    public ModelPart root() {
        return this.root;
    }
}
