package com.quadanix.multiverse.dev;

import com.mojang.math.Axis;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Developer hook for tuning render poses: CalciteGolemChestLayer applies every modification here,
 * in insertion order, after placing the chest. Empty unless a developer fills it, so normal
 * rendering is unchanged.
 */
public class RenderCommand {
    /**
     * Keys name the entries. Putting an existing key again replaces its value but keeps its
     * original position in the order.
     */
    public static final Map<String, PoseStackModification> calciteGolemChestModifications = new LinkedHashMap<>();

    /**
     * TRANSLATE and SCALE use x, y and z; POSE rotates by x degrees around axis, and is skipped
     * when axis is null.
     */
    public record PoseStackModification(Operation operation, float x, float y, float z, @Nullable Axis axis) {
    }

    public enum Operation {
        TRANSLATE, POSE, SCALE
    }
}
