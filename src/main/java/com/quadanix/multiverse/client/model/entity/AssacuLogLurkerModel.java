/*
 * Builds and exposes a static model for a LogLurker: createBodyLayer defines a single "log" part
 * made of zero-thickness planes on a 32 by 32 texture, and the constructor receives the baked root
 * and looks that part up by the same name. setupAnim changes no part, so the mesh renders exactly
 * as built.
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

@OnlyIn(Dist.CLIENT)
public class AssacuLogLurkerModel<T extends LogLurker> extends HierarchicalModel<T> {

    private final ModelPart root;
    private final ModelPart log;
    public AssacuLogLurkerModel(ModelPart root) {
        this.root = root;
        // getChild looks parts up by name, so this string must match the one passed to
        // addOrReplaceChild below, or construction fails.
        this.log = root.getChild("log");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // The first seven boxes have zero width, giving vertical planes at x = -14, -12 ... -2,
        // two units apart. The last seven have zero depth, giving planes at z = 2, 4 ... 14.
        // Together they form a crossing grid of flat sheets, each 18 by 18 units, and the pose
        // offset shifts the whole grid by (8, 24, -8).
        partdefinition.addOrReplaceChild("log", CubeListBuilder.create()
                .texOffs(0, -18).addBox(-14.0F, -17.0F, -1.0F, 0.0F, 18.0F, 18.0F)
                .texOffs(0, -18).addBox(-12.0F, -17.0F, -1.0F, 0.0F, 18.0F, 18.0F)
                .texOffs(0, -18).addBox(-10.0F, -17.0F, -1.0F, 0.0F, 18.0F, 18.0F)
                .texOffs(0, -18).addBox(-8.0F, -17.0F, -1.0F, 0.0F, 18.0F, 18.0F)
                .texOffs(0, -18).addBox(-6.0F, -17.0F, -1.0F, 0.0F, 18.0F, 18.0F)
                .texOffs(0, -18).addBox(-4.0F, -17.0F, -1.0F, 0.0F, 18.0F, 18.0F)
                .texOffs(0, -18).addBox(-2.0F, -17.0F, -1.0F, 0.0F, 18.0F, 18.0F)
                .texOffs(0, 0).addBox(-17.0F, -17.0F, 2.0F, 18.0F, 18.0F, 0.0F)
                .texOffs(0, 0).addBox(-17.0F, -17.0F, 4.0F, 18.0F, 18.0F, 0.0F)
                .texOffs(0, 0).addBox(-17.0F, -17.0F, 6.0F, 18.0F, 18.0F, 0.0F)
                .texOffs(0, 0).addBox(-17.0F, -17.0F, 8.0F, 18.0F, 18.0F, 0.0F)
                .texOffs(0, 0).addBox(-17.0F, -17.0F, 10.0F, 18.0F, 18.0F, 0.0F)
                .texOffs(0, 0).addBox(-17.0F, -17.0F, 12.0F, 18.0F, 18.0F, 0.0F)
                .texOffs(0, 0).addBox(-17.0F, -17.0F, 14.0F, 18.0F, 18.0F, 0.0F), PartPose.offset(8.0F, 24.0F, -8.0F));

        return LayerDefinition.create(meshdefinition, 32, 32);
    }

    @Override
    public void setupAnim(T lurker, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

    }

    @Override
    public ModelPart root() {
        // Returns the baked root so that HierarchicalModel's rendering walks every part under it.
        return this.root;
    }
}
