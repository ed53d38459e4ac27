// Stand-in for Minecraft's RecipeType: the kind of a recipe (its registry entry).
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public interface RecipeType<T extends Recipe<?>> {
    static <T extends Recipe<?>> RecipeType<T> simple(ResourceLocation id) {
        return new RecipeType<T>() { @Override public String toString() { return id.toString(); } };
    }
}
