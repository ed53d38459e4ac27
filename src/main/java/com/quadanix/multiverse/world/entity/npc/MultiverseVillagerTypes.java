/*
 * Registers two villager types, coral and cherry, in a deferred register under the "multiverse"
 * namespace. Each supplier builds a VillagerType named by IntoTheMultiverse.id(id), and
 * register(IEventBus) attaches the register to the mod event bus.
 */
package com.quadanix.multiverse.world.entity.npc;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.npc.VillagerType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MultiverseVillagerTypes {
    /**
     * REGISTER is declared before CORAL and CHERRY because static initialisers run top to bottom
     * and register uses it.
     */
    public static final DeferredRegister<VillagerType> REGISTER = DeferredRegister.create(Registries.VILLAGER_TYPE, "multiverse");
    public static final DeferredHolder<VillagerType, VillagerType> CORAL = register("coral");
    public static final DeferredHolder<VillagerType, VillagerType> CHERRY = register("cherry");

    private static DeferredHolder<VillagerType, VillagerType> register(String id) {
        return REGISTER.register(id, () -> new VillagerType(IntoTheMultiverse.id(id).toString()));
    }

    public static void register(IEventBus modEventBus) {
        REGISTER.register(modEventBus);
    }
}
