// Stand-in for Minecraft's RecipeProvider: subclasses build their recipes into a RecipeOutput that writes each recipe and its unlock advancement.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import org.jetbrains.annotations.Nullable;

public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput output;
    public RecipeProvider(PackOutput output) { this.output = output; }
    protected abstract void buildRecipes(RecipeOutput output);
    @Override public String getName() { return "Recipes"; }
    @Override public void run() {
        buildRecipes(new RecipeOutput() {
            // Each recipe is written as soon as it arrives, with no check for a repeated id,
            // unlike Minecraft, which throws on a duplicate recipe.
            @Override public void accept(ResourceLocation id, Recipe<?> recipe, @Nullable AdvancementHolder advancement) {
                JsonObject json = encode(recipe);
                json.addProperty("type", BuiltInRegistries.RECIPE_SERIALIZER.getKey(recipe.getSerializer()).toString());
                DataProvider.saveStable(json, output.json("recipes", id));
                if (advancement != null) DataProvider.saveStable(advancement.value().serializeToJson(), output.json("advancements", advancement.id()));
            }
            @Override public Advancement.Builder advancement() { return Advancement.Builder.advancement().parent(new ResourceLocation("recipes/root")); }
        });
    }
    @SuppressWarnings("unchecked")
    private static <T extends Recipe<?>> JsonObject encode(T recipe) {
        return ((RecipeSerializer<T>) recipe.getSerializer()).codec().encodeStart(JsonOps.INSTANCE, recipe).getOrThrow(false, error -> {}).getAsJsonObject();
    }
}
