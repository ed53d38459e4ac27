// Stand-in for NeoForge's IAttachmentHolder: typed data attached to an object (entities here).
package net.neoforged.neoforge.attachment;

import org.jetbrains.annotations.Nullable;

import java.util.function.Supplier;

public interface IAttachmentHolder {
    <T> T getData(AttachmentType<T> type);
    @Nullable <T> T setData(AttachmentType<T> type, T data);

    default <T> T getData(Supplier<AttachmentType<T>> type) { return getData(type.get()); }
    @Nullable default <T> T setData(Supplier<AttachmentType<T>> type, T data) { return setData(type.get(), data); }
}
