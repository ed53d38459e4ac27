package com.quadanix.multiverse.world.inventory;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Menu types of the mod; the client builds its side of a menu from the (id, inventory)
 * constructor.
 */
public class MultiverseMenuTypes {
    public static final DeferredRegister<MenuType<?>> REGISTER = DeferredRegister.create(Registries.MENU, IntoTheMultiverse.MOD_ID);

    /**
     * StabilizerMenu::new is the (id, inventory) constructor the client uses. With the default
     * flags, the menu is never hidden behind the experimental flag.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<StabilizerMenu>> STABILIZER = REGISTER.register("stabilizer", () -> new MenuType<>(StabilizerMenu::new, FeatureFlags.DEFAULT_FLAGS));

    public static void register(IEventBus eventBus) {
        // This must be called on the mod event bus during setup, or STABILIZER is never bound.
        REGISTER.register(eventBus);
    }
}
