package com.quadanix.multiverse.world.level.levelgen.placement;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Register for the mod's placement modifier types; the mod's features place with vanilla
 * modifiers, so it holds no entries yet.
 */
public class MultiversePlacementModifierTypes {
    /**
     * Entries must be added to REGISTER before register(eventBus) runs.
     */
    public static final DeferredRegister<PlacementModifierType<?>> REGISTER = DeferredRegister.create(Registries.PLACEMENT_MODIFIER_TYPE, IntoTheMultiverse.MOD_ID);

    /**
     * Hooks the register onto the mod event bus; call it once.
     */
    public static void register(IEventBus eventBus) {
        REGISTER.register(eventBus);
    }
}
