package com.quadanix.multiverse.client.model.entity;

import com.quadanix.multiverse.world.entity.blazing.Blurg;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Blurg: a humanoid, posed like a player from its arm poses and crouch that the renderer sets
 * every frame.
 */
@OnlyIn(Dist.CLIENT)
public class BlurgModel<T extends Blurg> extends HumanoidModel<T> {
    public BlurgModel(ModelPart root) {
        super(root);
    }

    /**
     * Player-proportioned humanoid mesh with no inflation, on a 64x64 texture.
     */
    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64);
    }
}
