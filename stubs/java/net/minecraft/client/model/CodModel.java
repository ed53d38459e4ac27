// Stand-in for Minecraft's CodModel: a fish model with no parts the mod reads (none are modelled).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public class CodModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;

    public CodModel(ModelPart root) { this.root = root; }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

    @Override
    public ModelPart root() { return root; }
}
