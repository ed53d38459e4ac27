// Stand-in for Minecraft's ByteTag: an NBT byte.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private final byte value;

    private ByteTag(byte value) { this.value = value; }

    public static final ByteTag ZERO = valueOf((byte) 0);
    public static final ByteTag ONE = valueOf((byte) 1);

    /**
     * Each call makes a new instance, unlike Minecraft, which hands out cached ByteTag instances.
     */
    public static ByteTag valueOf(byte value) { return new ByteTag(value); }
    public static ByteTag valueOf(boolean value) { return valueOf((byte) (value ? 1 : 0)); }

    @Override public byte getId() { return TAG_BYTE; }
    @Override public Number getAsNumber() { return value; }
    @Override public String toString() { return value + "b"; }
}
