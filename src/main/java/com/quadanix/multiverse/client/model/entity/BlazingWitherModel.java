/*
 * Defines a wither-shaped mesh for any WitherBoss and turns its two side heads to follow the
 * entity's per-head look angles. createBodyLayer builds a central head with a child "bone", two
 * side heads, a rib group of bars, and a back spine with a tailbone, all on a 128 by 64 texture.
 * The constructor keeps only the two side heads, because they are the only parts posed. Head
 * rotation happens in prepareMobModel, which the living-entity renderer calls before setupAnim.
 * setupAnim changes nothing, so every other part keeps its built pose.
 */
package com.quadanix.multiverse.client.model.entity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BlazingWitherModel<T extends WitherBoss> extends HierarchicalModel<T> {

    private final ModelPart root;
    private final ModelPart head2;
    private final ModelPart head3;

    public BlazingWitherModel(ModelPart root) {
        this.root = root;
        // These names must match those given in createBodyLayer. head1 and the rib parts are not
        // looked up because nothing here moves them.
        this.head2 = root.getChild("head2");
        this.head3 = root.getChild("head3");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        PartDefinition head1 = partdefinition.addOrReplaceChild("head1", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -19.0F, -3.0F, 8.0F, 7.0F, 8.0F), PartPose.offset(0.0F, 24.0F, 0.0F));

        // "bone" is a child of head1 with its pivot at y -12, tilted 0.3054 radians about x. Its
        // two 8 by 8 slabs sit one unit apart.
        head1.addOrReplaceChild("bone", CubeListBuilder.create().texOffs(0, 24).addBox(-4.0F, 0.0F, -7.0F, 8.0F, 1.0F, 8.0F).texOffs(0, 15).addBox(-4.0F, -1.0F, -7.0F, 8.0F, 1.0F, 8.0F), PartPose.offsetAndRotation(0.0F, -12.0F, 4.0F, 0.3054F, 0.0F, 0.0F));

        // head2 sits at x -9.75 and head3 at x 9.75. Each also carries a zero-width box, which
        // renders as a flat 8 by 8 sheet passing through the head cube.
        partdefinition.addOrReplaceChild("head2", CubeListBuilder.create().texOffs(26, 27).addBox(-3.25F, -3.0F, -3.5F, 6.0F, 6.0F, 6.0F).texOffs(0, 25).addBox(-0.25F, -6.0F, -2.5F, 0.0F, 8.0F, 8.0F), PartPose.offset(-9.75F, 3.0F, -5.5F));

        partdefinition.addOrReplaceChild("head3", CubeListBuilder.create().texOffs(26, 9).addBox(-2.75F, -3.0F, -3.5F, 6.0F, 6.0F, 6.0F).texOffs(0, 25).addBox(0.25F, -6.0F, -2.5F, 0.0F, 8.0F, 8.0F), PartPose.offset(9.75F, 3.0F, -5.5F));

        // rib has no boxes of its own; it is an empty pivot at the same offset as head1, and the
        // bar parts below hang from it.
        PartDefinition rib = partdefinition.addOrReplaceChild("rib", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

        PartDefinition Ltop = rib.addOrReplaceChild("Ltop", CubeListBuilder.create().texOffs(50, 2).addBox(5.0798F, -18.0F, -0.2322F, 2.0F, 2.0F, 6.0F), PartPose.offset(0.0F, 0.0F, 0.0F));

        // Each cube_r child carries the rotation, a yaw of -0.9599 radians under the L bars and
        // +0.9599 under the R bars, so the parent bar stays axis-aligned. The CubeDeformation of
        // 0.001 inflates a box by that amount on each side.
        Ltop.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(52, 28).addBox(1.0F, 2.0F, -2.0F, 5.0F, 2.0F, 2.0F, new CubeDeformation(0.001F)), PartPose.offsetAndRotation(2.0F, -20.0F, -4.0F, 0.0F, -0.9599F, 0.0F));

        PartDefinition Ltop2 = rib.addOrReplaceChild("Ltop2", CubeListBuilder.create().texOffs(48, 20).addBox(5.0798F, -18.0F, -0.2322F, 2.0F, 2.0F, 6.0F, new CubeDeformation(0.001F)), PartPose.offset(-12.0F, -4.0F, 0.0F));

        Ltop2.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(50, 14).addBox(-1.0F, 2.0F, -2.0F, 7.0F, 2.0F, 2.0F), PartPose.offsetAndRotation(2.0F, -20.0F, -4.0F, 0.0F, -0.9599F, 0.0F));

        PartDefinition Rtop = rib.addOrReplaceChild("Rtop", CubeListBuilder.create().texOffs(44, 49).addBox(-7.0798F, -20.0F, -0.2322F, 2.0F, 2.0F, 6.0F), PartPose.offset(0.0F, 2.0F, 0.0F));

        Rtop.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(0, 51).addBox(-6.0F, 0.0F, -2.0F, 5.0F, 2.0F, 2.0F, new CubeDeformation(0.001F)), PartPose.offsetAndRotation(-2.0F, -20.0F, -4.0F, 0.0F, 0.9599F, 0.0F));

        PartDefinition Rtop2 = rib.addOrReplaceChild("Rtop2", CubeListBuilder.create().texOffs(44, 41).addBox(-7.0798F, -20.0F, -0.2322F, 2.0F, 2.0F, 6.0F, new CubeDeformation(0.001F)), PartPose.offset(12.0F, -2.0F, 0.0F));

        Rtop2.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(44, 10).addBox(-6.0F, 0.0F, -2.0F, 7.0F, 2.0F, 2.0F), PartPose.offsetAndRotation(-2.0F, -20.0F, -4.0F, 0.0F, 0.9599F, 0.0F));

        rib.addOrReplaceChild("Rbottom", CubeListBuilder.create().texOffs(43, 32).addBox(4.0F, -14.0F, -2.0F, 1.0F, 2.0F, 7.0F), PartPose.offset(0.0F, 0.0F, 0.0F));

        rib.addOrReplaceChild("Lbottom", CubeListBuilder.create().texOffs(1, 42).addBox(-5.0F, -14.0F, -2.0F, 1.0F, 2.0F, 7.0F), PartPose.offset(0.0F, 0.0F, 0.0F));

        PartDefinition ribback = partdefinition.addOrReplaceChild("ribback", CubeListBuilder.create().texOffs(24, 4).addBox(-7.0F, -18.0F, 5.0F, 14.0F, 2.0F, 2.0F, new CubeDeformation(0.001F))
                .texOffs(24, 0).addBox(-7.0F, -22.0F, 5.0F, 14.0F, 2.0F, 2.0F)
                .texOffs(30, 22).addBox(-5.0F, -14.0F, 5.0F, 10.0F, 2.0F, 2.0F)
                .texOffs(32, 39).addBox(-2.0F, -24.0F, 5.0F, 4.0F, 17.0F, 2.0F, new CubeDeformation(0.2F))
                .texOffs(66, -3).addBox(0.0F, -24.0F, 7.0F, 0.0F, 16.0F, 3.0F), PartPose.offset(0.0F, 24.0F, 0.0F));

        // tailbone is another empty pivot. Its child cube_r5 holds the only box, tilted 0.5672
        // radians about x.
        PartDefinition tailbone = ribback.addOrReplaceChild("tailbone", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

        tailbone.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(0, 0).addBox(-1.0F, -8.0F, 5.0F, 2.0F, 6.0F, 2.0F), PartPose.offsetAndRotation(0.0F, 2.4336F, 5.0814F, 0.5672F, 0.0F, 0.0F));

        return LayerDefinition.create(meshdefinition, 128, 64);
    }

    /**
     * Allow animation coordination between parts
     */
    @Override
    public void prepareMobModel(T witherBoss, float limbSwing, float limbSwingAmount, float ageInTicks) {
        // Index 0 drives head2 and index 1 drives head3; the entity's getHeadYRot and getHeadXRot
        // are read with these indices.
        setupHeadRotation(witherBoss, this.head2, 0);
        setupHeadRotation(witherBoss, this.head3, 1);
    }

    private static <T extends WitherBoss> void setupHeadRotation(T witherBoss, ModelPart modelPart, int pIndex) {
        // Yaw is taken relative to the body: with a head yaw of 100 degrees and a body yaw of 70,
        // the part turns 30 degrees, about 0.5236 radians. Pitch needs no such subtraction and is
        // only converted from degrees.
        modelPart.yRot = (witherBoss.getHeadYRot(pIndex) - witherBoss.yBodyRot) * ((float) Math.PI / 180F);
        modelPart.xRot = witherBoss.getHeadXRot(pIndex) * ((float) Math.PI / 180F);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

    @Override
    public ModelPart root() {
        return this.root;
    }
}
