// Stand-in for NeoForge's AttachmentType: how to make a default attachment value and how to save it.
package net.neoforged.neoforge.attachment;

import net.minecraft.nbt.Tag;
import net.neoforged.neoforge.common.util.INBTSerializable;
import org.jetbrains.annotations.Nullable;

import java.util.function.Function;
import java.util.function.Supplier;

public final class AttachmentType<T> {
    private final Function<IAttachmentHolder, T> defaultValue;
    @Nullable private final IAttachmentSerializer<?, T> serializer;

    private AttachmentType(Builder<T> builder) {
        this.defaultValue = builder.defaultValue;
        this.serializer = builder.serializer;
    }

    T createDefault(IAttachmentHolder holder) { return defaultValue.apply(holder); }
    @Nullable IAttachmentSerializer<?, T> serializer() { return serializer; }

    public static <T> Builder<T> builder(Supplier<T> defaultValue) { return new Builder<>(h -> defaultValue.get()); }

    @SuppressWarnings("unchecked")
    public static <S extends Tag, T extends INBTSerializable<S>> Builder<T> serializable(Supplier<T> defaultValue) {
        return builder(defaultValue).serialize(new IAttachmentSerializer<S, T>() {
            @Override public T read(IAttachmentHolder holder, S tag) { T value = defaultValue.get(); value.deserializeNBT(tag); return value; }
            @Override public S write(T attachment) { return attachment.serializeNBT(); }
        });
    }

    public static class Builder<T> {
        private final Function<IAttachmentHolder, T> defaultValue;
        @Nullable private IAttachmentSerializer<?, T> serializer;

        private Builder(Function<IAttachmentHolder, T> defaultValue) { this.defaultValue = defaultValue; }

        public <S extends Tag> Builder<T> serialize(IAttachmentSerializer<S, T> serializer) { this.serializer = serializer; return this; }
        public AttachmentType<T> build() { return new AttachmentType<>(this); }
    }
}
