/*
 * Eight compass directions, each carrying a rotation index (0 = south, rising through west, north
 * and east) and a serialized name.
 */
package com.quadanix.multiverse.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum Direction8 implements StringRepresentable {
    NORTH(4, "north"),
    SOUTH(0, "south"),
    WEST(2, "west"),
    EAST(6, "east"),
    NORTHWEST(3, "northwest"),
    SOUTHWEST(1, "southwest"),
    NORTHEAST(5, "northeast"),
    SOUTHEAST(7, "southeast");

    private final String name;
    private final int data2d;

    private Direction8(int data2d, String name) {
        this.data2d = data2d;
        this.name = name;
    }

    public String getSerializedName() {
        return this.name;
    }

    public float toYRot() {
        // Index times 45 degrees, for example EAST 6 gives 270 and NORTHWEST 3 gives 135.
        return this.data2d * 45;
    }

    public boolean is45Rot() {
        // True for odd indices, which are exactly the four diagonals.
        return this.data2d % 2 == 1;
    }

}
