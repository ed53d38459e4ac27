/*
 * Models the log lurker as two stacked slabs on a 64 by 64 texture: a fixed bottom half and a top
 * half that setupAnim tilts open, which carries a pair of mushroom planes. No walking or look
 * input is used. The pose depends only on wouldBeOpen and hasMushrooms, read from the entity each
 * frame.
 */
package com.quadanix.multiverse.client.model.entity;

import com.quadanix.multiverse.world.entity.tangled.loglurker.LogLurker;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Log lurker: a log lying on the ground whose top half lifts open while a player is near.
 * Mushrooms grow on top when it has them.
 */
@OnlyIn(Dist.CLIENT)
public class LogLurkerModel<T extends LogLurker> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart top;
    private final ModelPart mushrooms;

    /**
     * The mushrooms are looked up under top, not root, which matches where createBodyLayer puts
     * them so they tilt with the lid.
     */
    public LogLurkerModel(ModelPart root) {
        this.root = root;
        this.top = root.getChild("top");
        this.mushrooms = top.getChild("mushrooms");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        // The bottom spans y 16 to 24, the base of the model space.
        partdefinition.addOrReplaceChild("bottom", CubeListBuilder.create().texOffs(0, 32).addBox(-8.0F, -8.0F, -8.0F, 16.0F, 8.0F, 16.0F), PartPose.offset(0.0F, 24.0F, 0.0F));
        // The top pivots at z 8 and its box runs 16 units toward negative z, so it covers the same
        // footprint as the bottom and hinges on its back edge. Its pivot height of 16 puts it
        // directly on the bottom half.
        PartDefinition top = partdefinition.addOrReplaceChild("top", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -8.0F, -16.0F, 16.0F, 8.0F, 16.0F), PartPose.offset(0.0F, 16.0F, 8.0F));
        // Both mushrooms are zero-depth planes textured from 48,0. Their boxes span y -12 to -8,
        // so they stand on the lid's top face.
        top.addOrReplaceChild("mushrooms", CubeListBuilder.create().texOffs(48, 0).addBox(-6.0F, -12.0F, -12.0F, 4.0F, 4.0F, 0.0F).texOffs(48, 0).addBox(2.0F, -12.0F, -6.0F, 4.0F, 4.0F, 0.0F), PartPose.ZERO);
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Opens its lid about 30 degrees when a player is close; the pivot sits on the back edge.
        this.top.xRot = entity.wouldBeOpen() ? -0.5236F : 0.0F;
        // Visibility is written every frame in both directions, so the mushrooms vanish again as
        // soon as hasMushrooms turns false.
        this.mushrooms.visible = entity.hasMushrooms();
    }

    @Override
    public ModelPart root() {
        return this.root;
    }
}
