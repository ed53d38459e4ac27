// Stand-in for Minecraft's Recipe: matches a container's contents and makes a result.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    boolean matches(C container, Level level);
    ItemStack assemble(C container, RegistryAccess registryAccess);
    boolean canCraftInDimensions(int width, int height);
    ItemStack getResultItem(RegistryAccess registryAccess);
    RecipeSerializer<?> getSerializer();
    RecipeType<?> getType();
}
