// Stand-in for Minecraft's ListTag: an NBT list whose elements share one type.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list;
    private byte type;

    public ListTag() { this(new ArrayList<>(), (byte) TAG_END); }

    ListTag(List<Tag> list, byte type) {
        this.list = list;
        this.type = type;
    }

    private boolean accepts(Tag tag) {
        if (tag.getId() == TAG_END) return false;
        if (type == TAG_END) { type = tag.getId(); return true; }
        return type == tag.getId();
    }

    public boolean addTag(int i, Tag tag) { if (!accepts(tag)) return false; list.add(i, tag); return true; }
    public boolean setTag(int i, Tag tag) { if (!accepts(tag)) return false; list.set(i, tag); return true; }

    @Override public void add(int i, Tag tag) { if (!addTag(i, tag)) throw new UnsupportedOperationException("Trying to add tag of type " + tag.getId() + " to list of " + type); }
    @Override public Tag set(int i, Tag tag) { Tag old = list.get(i); if (!setTag(i, tag)) throw new UnsupportedOperationException("Trying to add tag of type " + tag.getId() + " to list of " + type); return old; }
    @Override public Tag remove(int i) { Tag t = list.remove(i); if (list.isEmpty()) type = TAG_END; return t; }
    @Override public Tag get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
    @Override public void clear() { list.clear(); type = TAG_END; }

    public CompoundTag getCompound(int i) { return i >= 0 && i < size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    public String getString(int i) { return i >= 0 && i < size() ? list.get(i).getAsString() : ""; }
    /**
     * Any numeric element is converted here, unlike Minecraft, whose getInt gives 0 unless the
     * element is an int tag; getDouble and getFloat below likewise accept any number.
     */
    public int getInt(int i) { return i >= 0 && i < size() && list.get(i) instanceof NumericTag n ? n.getAsInt() : 0; }
    public double getDouble(int i) { return i >= 0 && i < size() && list.get(i) instanceof NumericTag n ? n.getAsDouble() : 0; }
    public float getFloat(int i) { return i >= 0 && i < size() && list.get(i) instanceof NumericTag n ? n.getAsFloat() : 0; }
    public int getElementType() { return type; }
    @Override public byte getId() { return TAG_LIST; }

    @Override
    public ListTag copy() {
        List<Tag> copy = new ArrayList<>();
        list.forEach(t -> copy.add(t.copy()));
        return new ListTag(copy, type);
    }

    @Override public String toString() { return list.toString().replace(", ", ","); }
}
