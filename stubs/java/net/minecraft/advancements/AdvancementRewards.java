// Stand-in for Minecraft's AdvancementRewards: what completing an advancement gives (here only recipes are used).
package net.minecraft.advancements;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public record AdvancementRewards(int experience, List<ResourceLocation> recipes) {
    public static final AdvancementRewards EMPTY = new AdvancementRewards(0, List.of());
    public JsonObject serializeToJson() {
        JsonObject json = new JsonObject();
        if (experience != 0) json.addProperty("experience", experience);
        JsonArray recipesJson = new JsonArray();
        recipes.forEach(id -> recipesJson.add(id.toString()));
        if (!recipes.isEmpty()) json.add("recipes", recipesJson);
        return json;
    }
    public static class Builder {
        private final List<ResourceLocation> recipes = new ArrayList<>();
        public static Builder recipe(ResourceLocation id) { return new Builder().addRecipe(id); }
        public Builder addRecipe(ResourceLocation id) { recipes.add(id); return this; }
        /**
         * Experience is always 0 here; Minecraft's builder can also set experience, loot and a
         * function.
         */
        public AdvancementRewards build() { return new AdvancementRewards(0, List.copyOf(recipes)); }
    }
}
