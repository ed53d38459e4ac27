package com.quadanix.multiverse.core.registries;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.tangled.loglurker.LogType;
import com.quadanix.multiverse.world.level.identification.WorldIdentification;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

/**
 * Keys of the registries the mod adds: world identifications come from datapacks, log types are
 * registered in code.
 */
public class MultiverseRegistries {
    /**
     * Renaming either key changes the registry id, so entries and references under the old id stop
     * resolving.
     */
    public static final ResourceKey<Registry<WorldIdentification>> WORLD_IDENTIFICATION = ResourceKey.createRegistryKey(IntoTheMultiverse.id("world_identification"));
    public static final ResourceKey<Registry<LogType>> LOG_TYPE = ResourceKey.createRegistryKey(IntoTheMultiverse.id("log_type"));
}
