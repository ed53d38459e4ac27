// Stand-in for Minecraft's VillagerModel: a villager whose head turns and nods (the rest is not modelled).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.Entity;

public class VillagerModel<T extends Entity> extends HierarchicalModel<T> implements HeadedModel, VillagerHeadModel {
    private final ModelPart root, head;

    public VillagerModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("head");
    }

    public static MeshDefinition createBodyModel() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.getRoot().addOrReplaceChild("head", CubeListBuilder.create(), PartPose.ZERO);
        return mesh;
    }

    /**
     * Only turns and nods the head; Minecraft's VillagerModel also shakes an unhappy villager's
     * head and swings its legs.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.yRot = netHeadYaw * ((float) Math.PI / 180F);
        head.xRot = headPitch * ((float) Math.PI / 180F);
    }

    @Override
    public ModelPart root() { return root; }

    @Override
    public ModelPart getHead() { return head; }
}
