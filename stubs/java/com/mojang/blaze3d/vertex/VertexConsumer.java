// Stand-in for Blaze3D's VertexConsumer: receives the positions (and colours) of what is drawn.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public interface VertexConsumer {
    VertexConsumer vertex(double x, double y, double z);

    default VertexConsumer vertex(Matrix4f pose, float x, float y, float z) {
        Vector4f position = pose.transform(new Vector4f(x, y, z, 1.0F));
        vertex(position.x(), position.y(), position.z());
        return this;
    }

    default VertexConsumer color(float red, float green, float blue, float alpha) { return this; }
}
