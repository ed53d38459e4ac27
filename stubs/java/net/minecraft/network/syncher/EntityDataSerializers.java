// Stand-in for Minecraft's EntityDataSerializers: the vanilla synced value kinds in use.
package net.minecraft.network.syncher;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;

public final class EntityDataSerializers {
    public static final EntityDataSerializer<Byte> BYTE = EntityDataSerializer.simple((b, v) -> b.writeByte(v), FriendlyByteBuf::readByte);
    public static final EntityDataSerializer<Integer> INT = EntityDataSerializer.simple(FriendlyByteBuf::writeVarInt, FriendlyByteBuf::readVarInt);
    public static final EntityDataSerializer<Float> FLOAT = EntityDataSerializer.simple((b, v) -> b.writeFloat(v), FriendlyByteBuf::readFloat);
    public static final EntityDataSerializer<String> STRING = EntityDataSerializer.simple(FriendlyByteBuf::writeUtf, FriendlyByteBuf::readUtf);
    public static final EntityDataSerializer<Boolean> BOOLEAN = EntityDataSerializer.simple((b, v) -> b.writeBoolean(v), FriendlyByteBuf::readBoolean);

    /**
     * The body is empty here, while Minecraft's ITEM_STACK serializer writes and reads the stack
     * and copies values with ItemStack.copy.
     */
    public static final EntityDataSerializer<ItemStack> ITEM_STACK = new EntityDataSerializer<>() {
    };

    private EntityDataSerializers() {}
}
