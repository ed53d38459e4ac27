// Stand-in for Minecraft's LayerDefinition: a mesh (its texture size unused), baked into a root ModelPart.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition {
    private final MeshDefinition mesh;

    private LayerDefinition(MeshDefinition mesh) { this.mesh = mesh; }

    /**
     * Texture size is dropped here.
     */
    public static LayerDefinition create(MeshDefinition mesh, int texWidth, int texHeight) { return new LayerDefinition(mesh); }

    public ModelPart bakeRoot() { return mesh.getRoot().bake(); }
}
