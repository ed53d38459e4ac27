// Stand-in for Minecraft's LavaSlimeModel: a magma cube model with no parts the mod reads (none are modelled).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.monster.Slime;

public class LavaSlimeModel<T extends Slime> extends HierarchicalModel<T> {
    private final ModelPart root;

    public LavaSlimeModel(ModelPart root) { this.root = root; }

    /**
     * Empty mesh here; Minecraft's has the cube's segments.
     */
    public static LayerDefinition createBodyLayer() { return LayerDefinition.create(new MeshDefinition(), 64, 32); }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

    @Override
    public ModelPart root() { return root; }
}
