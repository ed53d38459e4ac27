// Stand-in for Minecraft's SectionPos: block to 16-block section coordinates.
package net.minecraft.core;

public final class SectionPos {
    private SectionPos() {}

    public static int blockToSectionCoord(int block) { return block >> 4; }
}
