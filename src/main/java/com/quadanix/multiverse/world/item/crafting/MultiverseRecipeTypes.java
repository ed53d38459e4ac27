/*
 * Holds a deferred register of recipe types with one entry, scavenging. ScavengingRecipe.getType
 * returns it, which groups those recipes under this type when they are looked up.
 */
package com.quadanix.multiverse.world.item.crafting;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Recipe types of the mod; the scavenging table looks its recipes up by SCAVENGING.
 */
public class MultiverseRecipeTypes {
    public static final DeferredRegister<RecipeType<?>> REGISTER = DeferredRegister.create(Registries.RECIPE_TYPE, IntoTheMultiverse.MOD_ID);

    /**
     * The type's text form and its registry name both use the scavenging path under the mod id.
     */
    public static final DeferredHolder<RecipeType<?>, RecipeType<ScavengingRecipe>> SCAVENGING = REGISTER.register("scavenging", () -> RecipeType.simple(IntoTheMultiverse.id("scavenging")));

    public static void register(IEventBus eventBus) {
        REGISTER.register(eventBus);
    }
}
