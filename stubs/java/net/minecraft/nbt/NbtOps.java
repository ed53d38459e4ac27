// Stand-in for Minecraft's NbtOps: NBT as a codec data format.
package net.minecraft.nbt;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.Map;
import java.util.stream.IntStream;
import java.util.stream.Stream;

public class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    protected NbtOps() {}

    @Override public Tag empty() { return EndTag.INSTANCE; }

    /**
     * Picks the tag by value (2.0 gives IntTag 2, 2.5 a DoubleTag, NaN a DoubleTag); Minecraft's
     * createNumeric always gives a DoubleTag and overrides createInt and its kin, which here fall
     * back to this method.
     */
    @Override
    public Tag createNumeric(Number n) {
        if (n instanceof Byte b) return ByteTag.valueOf(b);
        if (n instanceof Short s) return ShortTag.valueOf(s);
        if (n instanceof Float f) return FloatTag.valueOf(f);
        double d = n.doubleValue();
        if (d != Math.rint(d) || Double.isInfinite(d)) return DoubleTag.valueOf(d);
        long l = n.longValue();
        return l == (int) l ? IntTag.valueOf((int) l) : LongTag.valueOf(l);
    }

    @Override public Tag createBoolean(boolean value) { return ByteTag.valueOf(value); }
    @Override public Tag createString(String value) { return StringTag.valueOf(value); }

    @Override
    public Tag createList(Stream<Tag> input) {
        ListTag list = new ListTag();
        input.forEach(list::add);
        // Only all-int lists become arrays; Minecraft also turns all-byte and all-long lists into
        // byte and long arrays.
        return !list.isEmpty() && list.getElementType() == Tag.TAG_INT ? new IntArrayTag(list.stream().map(t -> ((IntTag) t).getAsInt()).toList()) : list;
    }

    @Override
    public Tag createMap(Map<Tag, Tag> map) {
        CompoundTag tag = new CompoundTag();
        map.forEach((k, v) -> tag.put(k.getAsString(), v));
        return tag;
    }

    @Override public DataResult<Number> getNumberValue(Tag input) { return input instanceof NumericTag n ? DataResult.success(n.getAsNumber()) : DataResult.error(() -> "Not a number: " + input); }
    @Override public DataResult<Boolean> getBooleanValue(Tag input) { return input instanceof NumericTag n ? DataResult.success(n.getAsByte() != 0) : DataResult.error(() -> "Not a boolean: " + input); }
    @Override public DataResult<String> getStringValue(Tag input) { return input instanceof StringTag s ? DataResult.success(s.getAsString()) : DataResult.error(() -> "Not a string: " + input); }

    @Override
    public DataResult<Stream<Tag>> getStream(Tag input) {
        if (input instanceof ListTag l) return DataResult.success(l.stream());
        if (input instanceof IntArrayTag a) return DataResult.success(IntStream.of(a.getAsIntArray()).mapToObj(IntTag::valueOf));
        return DataResult.error(() -> "Not a list: " + input);
    }

    @Override
    public DataResult<Stream<Pair<Tag, Tag>>> getMapValues(Tag input) {
        if (!(input instanceof CompoundTag c)) return DataResult.error(() -> "Not a map: " + input);
        return DataResult.success(c.getAllKeys().stream().map(k -> Pair.of(StringTag.valueOf(k), c.get(k))));
    }

    @Override public String toString() { return "NBT"; }
}
