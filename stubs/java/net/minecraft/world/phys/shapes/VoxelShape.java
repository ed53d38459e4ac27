// Stand-in for Minecraft's VoxelShape: a block shape as a list of boxes in block-local units.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }
    public boolean isEmpty() { return boxes.isEmpty(); }
    public List<AABB> toAabbs() { return boxes; }
    public AABB bounds() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        AABB b = boxes.get(0);
        for (AABB o : boxes) b = b.minmax(o);
        return b;
    }
    public double min(net.minecraft.core.Direction.Axis a) { AABB b = bounds(); return a == net.minecraft.core.Direction.Axis.X ? b.minX : a == net.minecraft.core.Direction.Axis.Y ? b.minY : b.minZ; }
    public double max(net.minecraft.core.Direction.Axis a) { AABB b = bounds(); return a == net.minecraft.core.Direction.Axis.X ? b.maxX : a == net.minecraft.core.Direction.Axis.Y ? b.maxY : b.maxZ; }
    public VoxelShape move(double x, double y, double z) { return new VoxelShape(boxes.stream().map(b -> b.move(x, y, z)).toList()); }
    public boolean intersects(AABB box, BlockPos at) { return boxes.stream().anyMatch(b -> b.move(at).intersects(box)); }
}
