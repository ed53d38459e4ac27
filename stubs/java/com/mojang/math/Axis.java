// Stand-in for Mojang's Axis: rotations about X, Y and Z as JOML quaternions.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
    Axis XP = degrees -> new Quaternionf().rotationX(degrees * ((float) Math.PI / 180F));
    Axis YP = degrees -> new Quaternionf().rotationY(degrees * ((float) Math.PI / 180F));
    Axis ZP = degrees -> new Quaternionf().rotationZ(degrees * ((float) Math.PI / 180F));

    Quaternionf rotationDegrees(float degrees);
}
