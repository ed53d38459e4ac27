// Stand-in for Minecraft's ChangeDimensionTrigger: a player moving between dimensions.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import java.util.Optional;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ChangeDimensionTrigger implements CriterionTrigger<ChangeDimensionTrigger.TriggerInstance> {
    /**
     * There is no player condition here; Minecraft's instance also carries an optional player
     * predicate.
     */
    public record TriggerInstance(Optional<ResourceKey<Level>> from, Optional<ResourceKey<Level>> to) implements CriterionTriggerInstance {
        @Override public JsonObject serializeToJson() {
            JsonObject json = new JsonObject();
            from.ifPresent(key -> json.addProperty("from", key.location().toString()));
            to.ifPresent(key -> json.addProperty("to", key.location().toString()));
            return json;
        }
        public static Criterion<TriggerInstance> changedDimensionTo(ResourceKey<Level> to) {
            return CriteriaTriggers.CHANGED_DIMENSION.createCriterion(new TriggerInstance(Optional.empty(), Optional.of(to)));
        }
    }
}
