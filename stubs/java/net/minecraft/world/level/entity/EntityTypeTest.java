// Stand-in for Minecraft's EntityTypeTest: a typed filter over entities.
package net.minecraft.world.level.entity;

import javax.annotation.Nullable;

public interface EntityTypeTest<B, T extends B> {
    static <B, T extends B> EntityTypeTest<B, T> forClass(Class<T> clazz) {
        return new EntityTypeTest<>() {
            @Override @Nullable public T tryCast(B entity) { return clazz.isInstance(entity) ? clazz.cast(entity) : null; }
        };
    }
    @Nullable T tryCast(B entity);
}
