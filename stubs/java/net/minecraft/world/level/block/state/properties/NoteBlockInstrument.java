// Stand-in for Minecraft's NoteBlockInstrument: the instrument a block gives a note block.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

/**
 * Minecraft has more instruments, so ordinals past FLUTE differ.
 */
public enum NoteBlockInstrument implements StringRepresentable {
    HARP, BASEDRUM, HAT, BASS, FLUTE, GUITAR, XYLOPHONE, COW_BELL, BIT, PLING,
    ZOMBIE, SKELETON, CREEPER, DRAGON, WITHER_SKELETON, PIGLIN;

    @Override public String getSerializedName() { return name().toLowerCase(java.util.Locale.ROOT); }
}
