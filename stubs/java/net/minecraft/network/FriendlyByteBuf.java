// Stand-in for Minecraft's FriendlyByteBuf: a Netty buffer view with the game's read/write helpers (NBT goes as SNBT text).
package net.minecraft.network;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

import java.nio.charset.StandardCharsets;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) { super(source); }

    public interface Writer<T> extends java.util.function.BiConsumer<FriendlyByteBuf, T> {}
    public interface Reader<T> extends java.util.function.Function<FriendlyByteBuf, T> {}

    public FriendlyByteBuf writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    public int readVarInt() {
        int value = 0, shift = 0;
        byte b;
        do {
            b = readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 0x80) != 0);
        return value;
    }

    public FriendlyByteBuf writeUtf(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        writeBytes(bytes);
        return this;
    }

    /**
     * No length limit applies here; Minecraft's readUtf rejects strings longer than 32767
     * characters.
     */
    public String readUtf() {
        byte[] bytes = new byte[readVarInt()];
        readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf writeResourceLocation(ResourceLocation id) { return writeUtf(id.toString()); }
    public ResourceLocation readResourceLocation() { return new ResourceLocation(readUtf()); }
    public void writeResourceKey(ResourceKey<?> key) { writeResourceLocation(key.location()); }
    public <T> ResourceKey<T> readResourceKey(ResourceKey<? extends Registry<T>> registry) { return ResourceKey.create(registry, readResourceLocation()); }
    public FriendlyByteBuf writeBlockPos(BlockPos pos) { writeLong(pos.asLong()); return this; }
    public BlockPos readBlockPos() { return BlockPos.of(readLong()); }
    public FriendlyByteBuf writeEnum(Enum<?> value) { return writeVarInt(value.ordinal()); }
    public <T extends Enum<T>> T readEnum(Class<T> type) { return type.getEnumConstants()[readVarInt()]; }
    public void writeVector3f(Vector3f v) { writeFloat(v.x()); writeFloat(v.y()); writeFloat(v.z()); }
    public Vector3f readVector3f() { return new Vector3f(readFloat(), readFloat(), readFloat()); }

    /**
     * A boolean flag marks null, where Minecraft writes binary NBT and uses an end tag for null.
     */
    public FriendlyByteBuf writeNbt(@Nullable CompoundTag tag) {
        writeBoolean(tag != null);
        if (tag != null) writeUtf(tag.toString());
        return this;
    }

    @Nullable
    public CompoundTag readNbt() {
        if (!readBoolean()) return null;
        try {
            return TagParser.parseTag(readUtf());
        } catch (CommandSyntaxException e) {
            throw new IllegalStateException("Bad NBT in buffer: " + e.getMessage(), e);
        }
    }

    /**
     * The item goes as its registry name and a VarInt count; Minecraft sends the item's numeric
     * registry id and one byte for the count.
     */
    public FriendlyByteBuf writeItem(ItemStack stack) {
        writeBoolean(!stack.isEmpty());
        if (!stack.isEmpty()) {
            writeResourceLocation(BuiltInRegistries.ITEM.getKey(stack.getItem()));
            writeVarInt(stack.getCount());
            writeNbt(stack.getTag());
        }
        return this;
    }

    public ItemStack readItem() {
        if (!readBoolean()) return ItemStack.EMPTY;
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(readResourceLocation()), readVarInt());
        stack.setTag(readNbt());
        return stack;
    }
}
