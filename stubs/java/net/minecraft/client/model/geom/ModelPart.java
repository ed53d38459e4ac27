// Stand-in for Minecraft's ModelPart: named children and a pose (offset, rotation, visibility); nothing is drawn.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Vector3f;

public final class ModelPart {
    public float x, y, z;
    public float xRot, yRot, zRot;
    public boolean visible = true;
    private final Map<String, ModelPart> children;
    private final PartPose initialPose;

    public ModelPart(Map<String, ModelPart> children, PartPose initialPose) { this.children = children; this.initialPose = initialPose; resetPose(); }

    public void resetPose() {
        x = initialPose.x; y = initialPose.y; z = initialPose.z;
        xRot = initialPose.xRot; yRot = initialPose.yRot; zRot = initialPose.zRot;
    }

    public ModelPart getChild(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    public void setRotation(float xRot, float yRot, float zRot) { this.xRot = xRot; this.yRot = yRot; this.zRot = zRot; }

    public void offsetPos(Vector3f offset) { x += offset.x(); y += offset.y(); z += offset.z(); }
    public void offsetRotation(Vector3f offset) { xRot += offset.x(); yRot += offset.y(); zRot += offset.z(); }

    public Stream<ModelPart> getAllParts() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::getAllParts));
    }

    /**
     * Does nothing here; Minecraft's ModelPart moves the pose stack by the part's offset (in
     * sixteenths) and applies its rotations.
     */
    public void translateAndRotate(PoseStack poseStack) {}

    /**
     * Draws nothing here, as no cubes are kept.
     */
    public void render(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay) {}
}
