// Stand-in for Minecraft's ModelPart: named children, boxes and a pose (offset, rotation, visibility).
package net.minecraft.client.model.geom;

import java.util.List;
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
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.ZERO;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }

    public void setInitialPose(PartPose pose) { this.initialPose = pose; }
    public void resetPose() { loadPose(initialPose); }

    public void loadPose(PartPose pose) {
        x = pose.x; y = pose.y; z = pose.z;
        xRot = pose.xRot; yRot = pose.yRot; zRot = pose.zRot;
    }

    public void copyFrom(ModelPart part) {
        x = part.x; y = part.y; z = part.z;
        xRot = part.xRot; yRot = part.yRot; zRot = part.zRot;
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

    public void translateAndRotate(PoseStack poseStack) {}

    public void render(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay) {}

    public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {}
}
