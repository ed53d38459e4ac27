/*
 * Builds a scavenging recipe that turns one ingredient and an experience cost into a list of
 * result stacks, and writes it through a RecipeOutput together with an advancement that unlocks
 * it. A static create call seeds the results, addResult can append more, and unlockedBy collects
 * named unlock criteria. Every save variant ends in save(RecipeOutput, ResourceLocation), which
 * refuses to run without criteria and then emits the recipe and its advancement side by side. When
 * the caller gives no id, one is derived from the result items and the namespace field.
 */
package com.quadanix.multiverse.data.recipes;

import com.quadanix.multiverse.world.item.crafting.ScavengingRecipe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementRequirements;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.RecipeUnlockedTrigger;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

public class ScavengingRecipeBuilder implements RecipeBuilder
{
    private final int xpCost;
    /**
     * Order matters: the first stack decides getResult and the base of the default id. Later
     * stacks only add suffixes to that id.
     */
    private final List<ItemStack> results = new ArrayList<>();
    private final Ingredient ingredient;
    /**
     * LinkedHashMap keeps criteria in the order unlockedBy was called. Reusing a name replaces the
     * earlier criterion instead of adding a second one.
     */
    private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
    /**
     * Only used when the id is derived; a caller-supplied ResourceLocation keeps its own
     * namespace.
     */
    private final String namespace;

    private ScavengingRecipeBuilder(int xpCost, Ingredient ingredient, String namespace, Collection<ItemStack> results)
    {
        this.xpCost = xpCost;
        this.ingredient = ingredient;
        this.namespace = namespace;
        // Copying into the builder's own ArrayList lets addResult append later, even though the
        // factories hand in immutable lists from List.of or toList.
        this.results.addAll(results);
    }

    public static ScavengingRecipeBuilder create(String namespace, int xpCost, Ingredient ingredient, ItemStack... results)
    {
        return new ScavengingRecipeBuilder(xpCost, ingredient, namespace, List.of(results));
    }

    public static ScavengingRecipeBuilder create(String namespace, int xpCost, Ingredient ingredient, ItemLike... results)
    {
        // Each ItemLike becomes a stack of count 1.
        return new ScavengingRecipeBuilder(xpCost, ingredient, namespace, Stream.of(results).map(ItemStack::new).toList());
    }

    /**
     * Returns this typed as RecipeBuilder, so calls chained after it reach only RecipeBuilder
     * methods.
     */
    public RecipeBuilder addResult(ItemLike... items)
    {
        this.results.addAll(Arrays.stream(items).map(ItemStack::new).toList());
        return this;
    }

    public RecipeBuilder addResult(ItemStack... items)
    {
        this.results.addAll(Arrays.asList(items));
        return this;
    }

    @Override
    public RecipeBuilder unlockedBy(String name, Criterion<?> criterion)
    {
        this.criteria.put(name, criterion);
        return this;
    }

    @Override
    public RecipeBuilder group(@Nullable String group)
    {
        return this;
    }

    @Override
    public Item getResult()
    {
        // With no results at all, get(0) throws IndexOutOfBoundsException, and so do the
        // default-id save paths that call this.
        return this.results.get(0).getItem();
    }

    @Override
    public void save(RecipeOutput recipeOutput, ResourceLocation resourceLocation)
    {
        // The check runs before anything is built, so a recipe with no unlock criteria writes
        // neither the recipe nor its advancement.
        this.ensureValid(resourceLocation);
        // OR means any single criterion grants the advancement, and its reward unlocks the recipe.
        // has_the_recipe also completes it for players who already know the recipe.
        Advancement.Builder builder = recipeOutput.advancement()
                .addCriterion("has_the_recipe", RecipeUnlockedTrigger.unlocked(resourceLocation))
                .rewards(AdvancementRewards.Builder.recipe(resourceLocation))
                .requirements(AdvancementRequirements.Strategy.OR);
        this.criteria.forEach(builder::addCriterion);
        // The advancement id is the recipe id with a path prefix, e.g. multiverse:foo gives
        // multiverse:recipes/scavenging/foo.
        recipeOutput.accept(resourceLocation, new ScavengingRecipe(this.ingredient, this.xpCost, this.results), builder.build(resourceLocation.withPrefix("recipes/scavenging/")));
    }

    private void ensureValid(ResourceLocation resourceLocation)
    {
        if (this.criteria.isEmpty())
            throw new IllegalStateException("No way of obtaining recipe " + resourceLocation);
    }

    @Override
    public void save(RecipeOutput consumer)
    {
        this.save(consumer, this.createRecipeId());
    }

    public void save(RecipeOutput consumer, String id)
    {
        // The string form falls back to the minecraft namespace when no namespace is written, so a
        // bare path is not placed in this builder's namespace.
        ResourceLocation recipeId = new ResourceLocation(id);
        ResourceLocation defaultId = this.createRecipeId();
        // Example: with namespace multiverse and single result iron_ingot, passing
        // "multiverse:iron_ingot_from_scavenging" throws, because it equals the derived id.
        if (recipeId.equals(defaultId))
            throw new IllegalStateException("Recipe " + id + " should remove its 'save' argument as it is equal to default one");
        this.save(consumer, recipeId);
    }

    // Default id from the first result, with every further result's path appended
    private ResourceLocation createRecipeId()
    {
        ResourceLocation resourceLocation = RecipeBuilder.getDefaultRecipeId(this.getResult());
        // Keeps the path of the first result's registry key but swaps in this builder's namespace.
        resourceLocation = new ResourceLocation(this.namespace, resourceLocation.getPath());
        // Working on a copy means removing index 0 leaves the real results untouched.
        List<ItemStack> newResults = new ArrayList<>(results);
        newResults.remove(0);
        for (ItemStack result : newResults) {
            // Only the path of each later item is appended; its namespace is dropped.
            resourceLocation = resourceLocation.withSuffix("_" + BuiltInRegistries.ITEM.getKey(result.getItem()).getPath());
        }
        // Example: namespace multiverse with results iron_ingot then gold_nugget gives
        // multiverse:iron_ingot, then multiverse:iron_ingot_gold_nugget, then
        // multiverse:iron_ingot_gold_nugget_from_scavenging.
        return resourceLocation.withSuffix("_from_scavenging");
    }
}
