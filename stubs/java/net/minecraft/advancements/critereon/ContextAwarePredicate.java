// Stand-in for Minecraft's ContextAwarePredicate: an entity predicate as a trigger checks it.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import java.util.Optional;

public record ContextAwarePredicate(EntityPredicate entity) {
    public static JsonObject toJson(String name, Optional<ContextAwarePredicate> predicate) {
        JsonObject json = new JsonObject();
        predicate.ifPresent(p -> json.add(name, p.entity().serializeToJson()));
        return json;
    }
}
