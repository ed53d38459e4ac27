/*
 * Defines the calcite golem's mesh and its pose for each frame. createBodyLayer builds five
 * top-level parts on a 64 by 64 texture, the constructor looks four of them up by name, and
 * setupAnim overwrites their rotations every frame from the walk and look values, while the body
 * part keeps its built pose. The names passed to getChild must match those the mesh defines, or
 * the lookup fails.
 */
package com.quadanix.multiverse.client.model.entity;

import com.quadanix.multiverse.world.entity.CalciteGolem;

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
 * Calcite golem. Both arms are one top-level part named "Arms", held forward, because the chest
 * layer carries its chest on that part.
 */
@OnlyIn(Dist.CLIENT)
public class CalciteGolemModel<T extends CalciteGolem> extends HierarchicalModel<T> {
    /**
     * Whole part tree; returning it from root() is what lets HierarchicalModel render every part.
     */
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart arms;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    public CalciteGolemModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("Head");
        this.arms = root.getChild("Arms");
        this.rightLeg = root.getChild("RightLeg");
        this.leftLeg = root.getChild("LeftLeg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        partdefinition.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.offset(0.0F, 4.0F, 0.0F));
        partdefinition.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(0, 16).addBox(-6.0F, -12.0F, -4.0F, 12.0F, 12.0F, 8.0F), PartPose.offset(0.0F, 16.0F, 0.0F));
        // Both arm boxes share one part pivoted at y 6 and tilted -1.0472 radians about x, a third
        // of pi, so they move as one; setupAnim has to restate this tilt because it overwrites
        // xRot every frame.
        partdefinition.addOrReplaceChild("Arms", CubeListBuilder.create().texOffs(40, 0).addBox(-9.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F)
                .texOffs(40, 0).mirror().addBox(6.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F).mirror(false), PartPose.offsetAndRotation(0.0F, 6.0F, 0.0F, -1.0472F, 0.0F, 0.0F));
        // Legs pivot at y 16 and are 8 tall, so their feet reach y 24.
        partdefinition.addOrReplaceChild("RightLeg", CubeListBuilder.create().texOffs(0, 36).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F), PartPose.offset(-3.0F, 16.0F, 0.0F));
        partdefinition.addOrReplaceChild("LeftLeg", CubeListBuilder.create().texOffs(0, 36).mirror().addBox(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F).mirror(false), PartPose.offset(3.0F, 16.0F, 0.0F));
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    /**
     * Arms: the bob adds cos(limbSwing * 0.6662) * 0.1 * limbSwingAmount to the built tilt, so at
     * a swing amount of 1 the arms range from -1.1472 to -0.9472 radians, and at rest they hold
     * exactly -1.0472.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Turns the look angles from degrees into radians; a yaw of 90 gives about 1.571.
        this.head.yRot = netHeadYaw * ((float) Math.PI / 180F);
        this.head.xRot = headPitch * ((float) Math.PI / 180F);
        // The left leg is offset by pi, so it always mirrors the right. At limbSwing 0 and amount
        // 1, the right leg is at 1.4 and the left at -1.4; at amount 0 both are 0.
        this.rightLeg.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.leftLeg.xRot = Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        // The arms stay raised in front (their built pose) and only bob a little with the walk.
        this.arms.xRot = -1.0472F + Mth.cos(limbSwing * 0.6662F) * 0.1F * limbSwingAmount;
    }

    @Override
    public ModelPart root() {
        return this.root;
    }
}
