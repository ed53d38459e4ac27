// Stand-in for Minecraft's TameAnimalTrigger: a player taming an animal, with an optional condition on that entity.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import java.util.Optional;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;

public class TameAnimalTrigger implements CriterionTrigger<TameAnimalTrigger.TriggerInstance> {
    /**
     * Only the tamed entity is kept; Minecraft's instance also has an optional player predicate.
     */
    public record TriggerInstance(Optional<ContextAwarePredicate> entity) implements CriterionTriggerInstance {
        @Override public JsonObject serializeToJson() { return ContextAwarePredicate.toJson("entity", entity); }
        public static Criterion<TriggerInstance> tamedAnimal(EntityPredicate.Builder entity) {
            return CriteriaTriggers.TAME_ANIMAL.createCriterion(new TriggerInstance(Optional.of(EntityPredicate.wrap(entity.build()))));
        }
    }
}
