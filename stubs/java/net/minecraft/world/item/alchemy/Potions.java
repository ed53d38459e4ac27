// Stand-in for Minecraft's Potions: the vanilla potions the mod names, registered under their ids.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Potions {
    public static final Potion EMPTY = register("empty", new Potion());
    public static final Potion WATER = register("water", new Potion());
    public static final Potion AWKWARD = register("awkward", new Potion());

    private static Potion register(String id, Potion potion) { return Registry.register(BuiltInRegistries.POTION, new ResourceLocation(id), potion); }
}
