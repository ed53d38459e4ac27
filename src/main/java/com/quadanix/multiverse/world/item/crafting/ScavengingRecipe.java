/*
 * A recipe record built from data by a codec. It matches when the item in container slot 0 passes
 * the ingredient, and it returns its first result stack. Its serializer and type are read from the
 * mod's registers, so both must be registered before getSerializer or getType is called.
 */
package com.quadanix.multiverse.world.item.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/**
 * Scavenging one matching item costs xpCost experience and gives every result stack. The first
 * result stands for the recipe where a single output is asked for.
 */
public record ScavengingRecipe(Ingredient ingredient, int xpCost, List<ItemStack> results) implements Recipe<Container> {
    @Override
    public boolean matches(Container container, Level level) {
        // Only slot 0 is tested; any other slots in the container are ignored.
        return this.ingredient.test(container.getItem(0));
    }

    @Override
    public ItemStack assemble(Container container, RegistryAccess registryAccess) {
        // Returns a copy, so a caller may change or use up the stack without touching the stored
        // result. results must hold at least one stack.
        return this.results.get(0).copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // There is no crafting grid, so any size is accepted.
        return true;
    }

    @Override
    public ItemStack getResultItem(RegistryAccess registryAccess) {
        // Unlike assemble, this returns the stored stack itself, so callers must not change it.
        return this.results.get(0);
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return MultiverseRecipeSerializers.SCAVENGING.get();
    }

    @Override
    public RecipeType<?> getType() {
        return MultiverseRecipeTypes.SCAVENGING.get();
    }

    /**
     * Reads and writes {"ingredient": ..., "xpCost": n, "results": [{"item": ..., "count": n}]}.
     */
    public static class Serializer implements RecipeSerializer<ScavengingRecipe> {
        /**
         * CODEC_NONEMPTY rejects an empty ingredient. xpCost is read as a plain int, and results
         * as a list of item-with-count stacks in file order.
         */
        private static final Codec<ScavengingRecipe> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Ingredient.CODEC_NONEMPTY.fieldOf("ingredient").forGetter(ScavengingRecipe::ingredient),
                Codec.INT.fieldOf("xpCost").forGetter(ScavengingRecipe::xpCost),
                ItemStack.ITEM_WITH_COUNT_CODEC.listOf().fieldOf("results").forGetter(ScavengingRecipe::results)
        ).apply(instance, ScavengingRecipe::new));

        @Override
        public Codec<ScavengingRecipe> codec() {
            return CODEC;
        }
    }
}
