// Stand-in for Minecraft's Rotation: a quarter-turn rotation about the vertical axis.
package net.minecraft.world.level.block;

import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;

public enum Rotation implements StringRepresentable {
    NONE("none"), CLOCKWISE_90("clockwise_90"), CLOCKWISE_180("180"), COUNTERCLOCKWISE_90("counterclockwise_90");

    private final String id;
    Rotation(String id) { this.id = id; }
    @Override public String getSerializedName() { return id; }
    public static Rotation getRandom(RandomSource random) { return values()[random.nextInt(4)]; }
}
