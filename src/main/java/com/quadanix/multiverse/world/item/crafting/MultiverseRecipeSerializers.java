/*
 * Holds a deferred register of recipe serializers with one entry, scavenging, whose serializer
 * decodes ScavengingRecipe. register must be given the mod event bus so that the entry is created.
 */
package com.quadanix.multiverse.world.item.crafting;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Recipe serializers of the mod; a recipe file names one by its "type" id, e.g.
 * multiverse:scavenging.
 */
public class MultiverseRecipeSerializers {
    public static final DeferredRegister<RecipeSerializer<?>> REGISTER = DeferredRegister.create(Registries.RECIPE_SERIALIZER, IntoTheMultiverse.MOD_ID);

    /**
     * The holder's value is what ScavengingRecipe.getSerializer returns, so calling that before
     * registration has run would fail.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<ScavengingRecipe>> SCAVENGING = REGISTER.register("scavenging", ScavengingRecipe.Serializer::new);

    public static void register(IEventBus eventBus) {
        REGISTER.register(eventBus);
    }
}
