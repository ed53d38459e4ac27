// Stand-in for Minecraft's RecipeUnlockedTrigger: a player unlocking one recipe.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;

public class RecipeUnlockedTrigger implements CriterionTrigger<RecipeUnlockedTrigger.TriggerInstance> {
    public static Criterion<TriggerInstance> unlocked(ResourceLocation recipe) { return CriteriaTriggers.RECIPE_UNLOCKED.createCriterion(new TriggerInstance(recipe)); }
    /**
     * No player condition here, unlike Minecraft's instance, which also holds an optional player
     * predicate.
     */
    public record TriggerInstance(ResourceLocation recipe) implements CriterionTriggerInstance {
        @Override public JsonObject serializeToJson() { JsonObject json = new JsonObject(); json.addProperty("recipe", recipe.toString()); return json; }
    }
}
