/*
 * Defines the glare's mesh and its drifting pose. createBodyLayer builds a cube body with a leaf
 * fringe as its child on a 64 by 64 texture; setupAnim turns the body with the head yaw, bobs it
 * with age and sways the leaves with the walk. The leaves are a child, so they follow every turn
 * and bob of the body.
 */
package com.quadanix.multiverse.client.model.entity;

import com.quadanix.multiverse.world.entity.tangled.Glare;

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
 * Glare: a floating mossy cube with a fringe of leaves underneath that sways while it drifts.
 */
@OnlyIn(Dist.CLIENT)
public class GlareModel<T extends Glare> extends HierarchicalModel<T> {
    /**
     * Full tree returned by root() for HierarchicalModel to render.
     */
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart leaves;

    public GlareModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.leaves = body.getChild("leaves");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        // Body pivots at y 18 and its 14-unit cube rises from there, spanning y 4 to 18.
        PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-7.0F, -14.0F, -7.0F, 14.0F, 14.0F, 14.0F), PartPose.offset(0.0F, 18.0F, 0.0F));
        // Leaves hang below the body's pivot, from y 18 to 24 in the built pose.
        body.addOrReplaceChild("leaves", CubeListBuilder.create().texOffs(0, 28).addBox(-7.0F, 0.0F, -7.0F, 14.0F, 6.0F, 14.0F), PartPose.ZERO);
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The whole body turns with the look yaw, converted from degrees to radians; pitch is not
        // used.
        this.body.yRot = netHeadYaw * ((float) Math.PI / 180F);
        // Bobs between y 17.5 and 18.5, repeating about every 62.8 ticks.
        this.body.y = 18.0F + Mth.cos(ageInTicks * 0.1F) * 0.5F;
        // Sway has amplitude 0.3 times the swing amount, so the leaves hang still when the glare
        // is not moving.
        this.leaves.xRot = Mth.cos(limbSwing * 0.6662F) * 0.3F * limbSwingAmount;
    }

    @Override
    public ModelPart root() {
        return this.root;
    }
}
