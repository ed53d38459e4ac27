// Stand-in for Minecraft's EntityDataSerializer: writes and reads one kind of synced value.
package net.minecraft.network.syncher;

import net.minecraft.core.IdMap;
import net.minecraft.network.FriendlyByteBuf;

public interface EntityDataSerializer<T> {
    default EntityDataAccessor<T> createAccessor(int id) { return new EntityDataAccessor<>(id, this); }

    /**
     * The writer and reader are dropped here, while Minecraft's serializer writes and reads values
     * with them.
     */
    static <T> EntityDataSerializer<T> simple(FriendlyByteBuf.Writer<T> writer, FriendlyByteBuf.Reader<T> reader) {
        return new EntityDataSerializer<>() {
        };
    }

    static <T extends Enum<T>> EntityDataSerializer<T> simpleEnum(Class<T> type) {
        return simple(FriendlyByteBuf::writeEnum, buffer -> buffer.readEnum(type));
    }

    static <T> EntityDataSerializer<T> simpleId(IdMap<T> ids) {
        return simple((buffer, value) -> buffer.writeVarInt(ids.getId(value)), buffer -> ids.byIdOrThrow(buffer.readVarInt()));
    }
}
