// Stand-in for Minecraft's StructurePlaceSettings: how a template is placed (its rotation).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Rotation;

public class StructurePlaceSettings {
    private Rotation rotation = Rotation.NONE;
    /**
     * Always the origin here; Minecraft's settings can change it.
     */
    private BlockPos rotationPivot = BlockPos.ZERO;

    public StructurePlaceSettings setRotation(Rotation rotation) { this.rotation = rotation; return this; }
    public Rotation getRotation() { return rotation; }
    public BlockPos getRotationPivot() { return rotationPivot; }
}
