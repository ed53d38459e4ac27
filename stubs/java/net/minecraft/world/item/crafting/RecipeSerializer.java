// Stand-in for Minecraft's RecipeSerializer: the codec a recipe type reads its JSON with.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;

public interface RecipeSerializer<T extends Recipe<?>> {
    Codec<T> codec();
}
