// Stand-in for Blaze3D's VertexConsumer: takes the vertices a renderer sends (nothing is drawn).
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public interface VertexConsumer {
    /**
     * Drops the vertex; Blaze3D's default transforms it by the pose first.
     */
    default VertexConsumer vertex(Matrix4f pose, float x, float y, float z) { return this; }

    default VertexConsumer color(float red, float green, float blue, float alpha) { return this; }
}
