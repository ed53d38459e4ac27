// Stand-in for Minecraft's NbtAccounter: a size limit for reading NBT (never enforced here).
package net.minecraft.nbt;

public class NbtAccounter {
    private NbtAccounter() {}

    public static NbtAccounter unlimitedHeap() { return new NbtAccounter(); }
}
