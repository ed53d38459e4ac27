package com.quadanix.multiverse.datagen;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;

/**
 * Writes the mod's recipes during a data run; scavenging recipes go through
 * ScavengingRecipeBuilder.
 */
public class MultiverseRecipeProvider extends RecipeProvider {
    public MultiverseRecipeProvider(PackOutput output) {
        super(output);
    }

    @Override
    protected void buildRecipes(RecipeOutput output) {
    }
}
