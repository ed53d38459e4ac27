// Stand-in for Minecraft's PlayerTrigger: a player event with an optional condition on the player (location, raid win).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import java.util.Optional;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;

public class PlayerTrigger implements CriterionTrigger<PlayerTrigger.TriggerInstance> {
    public record TriggerInstance(Optional<ContextAwarePredicate> player) implements CriterionTriggerInstance {
        @Override public JsonObject serializeToJson() { return ContextAwarePredicate.toJson("player", player); }
        public static Criterion<TriggerInstance> located(LocationPredicate.Builder location) {
            return CriteriaTriggers.LOCATION.createCriterion(new TriggerInstance(Optional.of(EntityPredicate.wrap(EntityPredicate.Builder.entity().located(location).build()))));
        }
    }
}
