package com.quadanix.multiverse.datagen;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.data.recipes.ScavengingRecipeBuilder;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Writes the mod's recipes during a data run; scavenging recipes go through
 * ScavengingRecipeBuilder.
 */
public class MultiverseRecipeProvider extends RecipeProvider {
    public MultiverseRecipeProvider(PackOutput output) {
        super(output);
    }

    /**
     * Scavenging any tool in the wooden_tools tag at the scavenging table costs one experience
     * point and gives back a stick and the mod's sawdust. The recipe unlocks once the player holds
     * a scavenging table, and its id comes from the results:
     * multiverse:stick_sawdust_from_scavenging.
     */
    @Override
    protected void buildRecipes(RecipeOutput output) {
        // The results are listed stick first, matching the id stick_sawdust_from_scavenging.
        // Changing or reordering them changes the id.
        ScavengingRecipeBuilder.create(IntoTheMultiverse.MOD_ID, 1, Ingredient.of(MultiverseItems.Tags.WOODEN_TOOLS), Items.STICK, MultiverseItems.SAWDUST)
                .unlockedBy("has_scavenging_table", InventoryChangeTrigger.TriggerInstance.hasItems(MultiverseBlocks.SCAVENGING_TABLE))
                .save(output);
    }
}
