package com.quadanix.multiverse.world.level.levelgen.structure;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.structure.Structure;

/**
 * Keys of the mod's structures; each must match a structure file under the mod namespace.
 */
public class MultiverseStructures {
    /**
     * Keys only. A lookup finds a structure only if data defines one under this id.
     */
    public static final ResourceKey<Structure> ILLAGE = ResourceKey.create(Registries.STRUCTURE, IntoTheMultiverse.id("illage"));
    public static final ResourceKey<Structure> SHROOMER_CAMP = ResourceKey.create(Registries.STRUCTURE, IntoTheMultiverse.id("shroomer_camp"));
}
