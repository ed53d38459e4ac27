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
    public boolean intersects(AABB box, BlockPos at) { return boxes.stream().anyMatch(b -> b.move(at).intersects(box)); }
}
