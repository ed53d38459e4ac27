// Stand-in for Minecraft's EntityPredicate: conditions on an entity's type and location.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import java.util.Optional;

import net.minecraft.world.entity.EntityType;

/**
 * Only type and location conditions exist here; Minecraft's EntityPredicate also has distance,
 * effects, NBT, flags, equipment and more.
 */
public record EntityPredicate(Optional<EntityTypePredicate> entityType, Optional<LocationPredicate> location) {
    public JsonObject serializeToJson() {
        JsonObject json = new JsonObject();
        entityType.ifPresent(type -> json.addProperty("type", type.serializeToJson()));
        location.ifPresent(where -> json.add("location", where.serializeToJson()));
        return json;
    }
    public static ContextAwarePredicate wrap(EntityPredicate predicate) { return new ContextAwarePredicate(predicate); }
    public static class Builder {
        private Optional<EntityTypePredicate> entityType = Optional.empty();
        private Optional<LocationPredicate> location = Optional.empty();
        public static Builder entity() { return new Builder(); }
        public Builder of(EntityType<?> type) { return entityType(EntityTypePredicate.of(type)); }
        public Builder entityType(EntityTypePredicate entityType) { this.entityType = Optional.of(entityType); return this; }
        public Builder located(LocationPredicate.Builder location) { this.location = Optional.of(location.build()); return this; }
        public EntityPredicate build() { return new EntityPredicate(entityType, location); }
    }
}
