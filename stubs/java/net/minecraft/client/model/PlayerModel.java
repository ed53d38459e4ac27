// Stand-in for Minecraft's PlayerModel: the humanoid model plus the sleeves the world hopper is drawn on.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    public final ModelPart leftSleeve, rightSleeve;

    public PlayerModel(ModelPart root, boolean slim) {
        super(root);
        this.leftSleeve = root.getChild("left_sleeve");
        this.rightSleeve = root.getChild("right_sleeve");
    }

    /**
     * slim is ignored here, so both player layers get one mesh; Minecraft gives slim arms and
     * sleeves narrower boxes.
     */
    public static MeshDefinition createMesh(CubeDeformation grow, boolean slim) {
        MeshDefinition mesh = HumanoidModel.createMesh(grow, 0.0F);
        mesh.getRoot().addOrReplaceChild("left_sleeve", CubeListBuilder.create(), PartPose.offset(5.0F, 2.0F, 0.0F));
        mesh.getRoot().addOrReplaceChild("right_sleeve", CubeListBuilder.create(), PartPose.offset(-5.0F, 2.0F, 0.0F));
        return mesh;
    }
}
