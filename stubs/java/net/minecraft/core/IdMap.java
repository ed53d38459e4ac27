// Stand-in for Minecraft's IdMap: values with integer ids.
package net.minecraft.core;

import org.jetbrains.annotations.Nullable;

public interface IdMap<T> extends Iterable<T> {
    int DEFAULT = -1;

    int getId(T value);
    @Nullable T byId(int id);
    int size();

    default T byIdOrThrow(int id) {
        T t = byId(id);
        if (t == null) throw new IllegalArgumentException("No value with id " + id);
        return t;
    }
}
