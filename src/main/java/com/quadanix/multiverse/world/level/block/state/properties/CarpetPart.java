/*
 * Names the six pieces of a two-wide, three-long carpet for use as a block state property.
 */
package com.quadanix.multiverse.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum CarpetPart implements StringRepresentable {
    TOP_LEFT,
    TOP_RIGHT,
    LEFT,
    RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT;

    public String getSerializedName() {
        // Serialized as the lowercase constant name, for example "bottom_left".
        return this.toString().toLowerCase();
    }
}
