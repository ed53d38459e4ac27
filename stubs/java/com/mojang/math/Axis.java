// Stand-in for Mojang's Axis: the axes a pose is turned about (no maths: nothing is drawn).
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
    Axis XP = degrees -> new Quaternionf();
    Axis YP = degrees -> new Quaternionf();
    Axis ZP = degrees -> new Quaternionf();

    Quaternionf rotationDegrees(float degrees);
}
