// Stand-in for Minecraft's EntityDimensions: width and height of an entity's box.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

public class EntityDimensions {
    public final float width;
    public final float height;

    /**
     * The fixed flag is ignored here, unlike Minecraft.
     */
    public EntityDimensions(float width, float height, boolean fixed) { this.width = width; this.height = height; }
    public static EntityDimensions scalable(float width, float height) { return new EntityDimensions(width, height, false); }
    public AABB makeBoundingBox(double x, double y, double z) { float w = width / 2.0F; return new AABB(x - w, y, z - w, x + w, y + height, z + w); }
}
