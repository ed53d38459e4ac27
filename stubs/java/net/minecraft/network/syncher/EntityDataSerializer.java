// Stand-in for Minecraft's EntityDataSerializer: writes and reads one kind of synced value.
package net.minecraft.network.syncher;

import net.minecraft.core.IdMap;
import net.minecraft.network.FriendlyByteBuf;

public interface EntityDataSerializer<T> {
    void write(FriendlyByteBuf buffer, T value);
    T read(FriendlyByteBuf buffer);

    default EntityDataAccessor<T> createAccessor(int id) { return new EntityDataAccessor<>(id, this); }
    default T copy(T value) { return value; }

    static <T> EntityDataSerializer<T> simple(FriendlyByteBuf.Writer<T> writer, FriendlyByteBuf.Reader<T> reader) {
        return new EntityDataSerializer<>() {
            @Override public void write(FriendlyByteBuf buffer, T value) { writer.accept(buffer, value); }
            @Override public T read(FriendlyByteBuf buffer) { return reader.apply(buffer); }
        };
    }

    static <T extends Enum<T>> EntityDataSerializer<T> simpleEnum(Class<T> type) {
        return simple(FriendlyByteBuf::writeEnum, buffer -> buffer.readEnum(type));
    }

    static <T> EntityDataSerializer<T> simpleId(IdMap<T> ids) {
        return simple((buffer, value) -> buffer.writeVarInt(ids.getId(value)), buffer -> ids.byIdOrThrow(buffer.readVarInt()));
    }
}
