// Stand-in for Minecraft's LayerDefinitions: meshes of the vanilla layers in ModelLayers (the parts the mod reads, without boxes).
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.IllagerModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class LayerDefinitions {
    public static Map<ModelLayerLocation, LayerDefinition> createRoots() {
        // A mutable HashMap, which register can add to; Minecraft's createRoots returns an
        // immutable map and fails if a known layer lacks a definition.
        Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();
        roots.put(ModelLayers.COD, LayerDefinition.create(new MeshDefinition(), 32, 32));
        LayerDefinition illager = IllagerModel.createBodyLayer();
        roots.put(ModelLayers.EVOKER, illager);
        roots.put(ModelLayers.PILLAGER, illager);
        roots.put(ModelLayers.VINDICATOR, illager);
        roots.put(ModelLayers.PLAYER, LayerDefinition.create(PlayerModel.createMesh(CubeDeformation.NONE, false), 64, 64));
        roots.put(ModelLayers.PLAYER_SLIM, LayerDefinition.create(PlayerModel.createMesh(CubeDeformation.NONE, true), 64, 64));
        roots.put(ModelLayers.RAVAGER, ravager());
        roots.put(ModelLayers.VILLAGER, LayerDefinition.create(VillagerModel.createBodyModel(), 64, 64));
        roots.put(ModelLayers.WITHER_SKELETON, SkeletonModel.createBodyLayer());
        roots.put(ModelLayers.WITHER_SKELETON_INNER_ARMOR, LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(0.5F), 0.0F), 64, 32));
        roots.put(ModelLayers.WITHER_SKELETON_OUTER_ARMOR, LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(1.0F), 0.0F), 64, 32));
        return roots;
    }

    private static LayerDefinition ravager() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Unlike Minecraft's ravager mesh, no body part is added, and every part keeps a zero
        // pose.
        root.addOrReplaceChild("neck", CubeListBuilder.create(), PartPose.ZERO).addOrReplaceChild("head", CubeListBuilder.create(), PartPose.ZERO).addOrReplaceChild("mouth", CubeListBuilder.create(), PartPose.ZERO);
        for (String name : new String[] {"right_hind_leg", "left_hind_leg", "right_front_leg", "left_front_leg"}) root.addOrReplaceChild(name, CubeListBuilder.create(), PartPose.ZERO);
        return LayerDefinition.create(mesh, 128, 128);
    }
}
