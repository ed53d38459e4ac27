// Stand-in for Minecraft's Shapes: building and combining VoxelShapes.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.AABB;

public final class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));

    public static VoxelShape empty() { return EMPTY; }
    public static VoxelShape block() { return BLOCK; }
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) { return create(x1, y1, z1, x2, y2, z2); }
    public static VoxelShape create(double x1, double y1, double z1, double x2, double y2, double z2) { return new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2))); }
    public static VoxelShape or(VoxelShape first, VoxelShape... others) {
        List<AABB> all = new ArrayList<>(first.boxes);
        for (VoxelShape s : others) all.addAll(s.boxes);
        return new VoxelShape(all);
    }
    /**
     * Minecraft computes the exact combined voxel shape, but this stub returns a unchanged for
     * ONLY_FIRST, keeps whole boxes of a that touch b for AND, and unions for any other op.
     */
    public static VoxelShape join(VoxelShape a, VoxelShape b, BooleanOp op) {
        if (op == BooleanOp.ONLY_FIRST) return a;
        if (op == BooleanOp.AND) return new VoxelShape(a.boxes.stream().filter(x -> b.boxes.stream().anyMatch(x::intersects)).toList());
        return or(a, b);
    }
}
