/*
 * Registers four memory types through one helper, all built the same way. Three hold lists of
 * nearby shroomers or shroomer guards, and one holds a count of visible adults. The types exist
 * only after register(IEventBus) attaches the deferred register to the mod bus.
 */
package com.quadanix.multiverse.world.entity.ai.memory;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.tangled.shroomer.Shroomer;
import com.quadanix.multiverse.world.entity.tangled.shroomer.ShroomerGuard;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Memories the shroomer sensor fills each tick. None has a codec, so none is saved with the
 * entity.
 */
public class MultiverseMemoryModuleTypes {
    public static final DeferredRegister<MemoryModuleType<?>> REGISTER = DeferredRegister.create(Registries.MEMORY_MODULE_TYPE, IntoTheMultiverse.MOD_ID);

    public static final DeferredHolder<MemoryModuleType<?>, MemoryModuleType<List<Shroomer>>> NEAREST_VISIBLE_ADULT_SHROOMERS = register("nearest_visible_adult_shroomers");
    public static final DeferredHolder<MemoryModuleType<?>, MemoryModuleType<List<Shroomer>>> NEARBY_ADULT_SHROOMERS = register("nearby_adult_shroomers");
    public static final DeferredHolder<MemoryModuleType<?>, MemoryModuleType<List<ShroomerGuard>>> NEARBY_SHROOMER_GUARDS = register("nearby_shroomer_guards");
    public static final DeferredHolder<MemoryModuleType<?>, MemoryModuleType<Integer>> VISIBLE_ADULT_SHROOMER_COUNT = register("visible_adult_shroomer_count");

    /**
     * U is inferred from the declared type of each field, so the same helper yields list and
     * integer memories; Optional.empty() is passed as the codec.
     */
    private static <U> DeferredHolder<MemoryModuleType<?>, MemoryModuleType<U>> register(String id) {
        return REGISTER.register(id, () -> new MemoryModuleType<>(Optional.empty()));
    }

    /**
     * Shares its name with the helper above but takes an event bus, so the two overloads do not
     * clash; call it once during mod setup.
     */
    public static void register(IEventBus eventBus) {
        REGISTER.register(eventBus);
    }
}
