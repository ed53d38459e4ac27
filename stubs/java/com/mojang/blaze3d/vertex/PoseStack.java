// Stand-in for Blaze3D's PoseStack: takes a renderer's pose calls (no maths: nothing is drawn).
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    public void translate(double x, double y, double z) {}
    public void scale(float x, float y, float z) {}
    public void mulPose(Quaternionf rotation) {}
    public void pushPose() {}
    public void popPose() {}
    public Pose last() { return new Pose(new Matrix4f()); }

    public record Pose(Matrix4f pose) {}
}
