// Stand-in for Minecraft's CodModel: a small fish body whose tail fin sways while it swims.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class CodModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root, tailFin;

    public CodModel(ModelPart root) {
        this.root = root;
        this.tailFin = root.getChild("tail_fin");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().addBox(-1.5F, -2.5F, -1.0F, 3.0F, 5.0F, 8.0F), PartPose.offset(0.0F, 21.5F, 0.0F));
        root.addOrReplaceChild("head", CubeListBuilder.create().addBox(-1.5F, -2.0F, -4.0F, 3.0F, 4.0F, 3.0F), PartPose.offset(0.0F, 21.5F, 0.0F));
        root.addOrReplaceChild("tail_fin", CubeListBuilder.create().addBox(0.0F, -2.5F, 0.0F, 0.0F, 5.0F, 5.0F), PartPose.offset(0.0F, 21.5F, 7.0F));
        return LayerDefinition.create(mesh, 32, 32);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        tailFin.yRot = (entity.isInWater() ? 0.4F : 0.8F) * Mth.sin(0.5F * ageInTicks);
    }

    @Override
    public ModelPart root() { return root; }
}
