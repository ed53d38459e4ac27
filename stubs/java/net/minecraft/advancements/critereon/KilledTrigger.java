// Stand-in for Minecraft's KilledTrigger: a player killing an entity, with an optional condition on that entity.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import java.util.Optional;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;

public class KilledTrigger implements CriterionTrigger<KilledTrigger.TriggerInstance> {
    /**
     * Only the killed entity is kept; Minecraft's instance also has player and killing-blow
     * conditions.
     */
    public record TriggerInstance(Optional<ContextAwarePredicate> entity) implements CriterionTriggerInstance {
        @Override public JsonObject serializeToJson() { return ContextAwarePredicate.toJson("entity", entity); }
        public static Criterion<TriggerInstance> playerKilledEntity(EntityPredicate.Builder entity) {
            return CriteriaTriggers.PLAYER_KILLED_ENTITY.createCriterion(new TriggerInstance(Optional.of(EntityPredicate.wrap(entity.build()))));
        }
    }
}
