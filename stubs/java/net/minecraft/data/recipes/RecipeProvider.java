// Stand-in for Minecraft's RecipeProvider: subclasses build their recipes into a RecipeOutput.
package net.minecraft.data.recipes;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput output;
    public RecipeProvider(PackOutput output) { this.output = output; }
    protected abstract void buildRecipes(RecipeOutput output);
    @Override public String getName() { return "Recipes"; }
}
