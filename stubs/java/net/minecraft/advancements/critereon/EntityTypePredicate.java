// Stand-in for Minecraft's EntityTypePredicate: one entity type, or any type in a tag.
package net.minecraft.advancements.critereon;

import com.mojang.datafixers.util.Either;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

public record EntityTypePredicate(Either<EntityType<?>, TagKey<EntityType<?>>> types) {
    public String serializeToJson() { return types.map(type -> BuiltInRegistries.ENTITY_TYPE.getKey(type).toString(), tag -> "#" + tag.location()); }
    public static EntityTypePredicate of(EntityType<?> type) { return new EntityTypePredicate(Either.left(type)); }
    public static EntityTypePredicate of(TagKey<EntityType<?>> tag) { return new EntityTypePredicate(Either.right(tag)); }
}
