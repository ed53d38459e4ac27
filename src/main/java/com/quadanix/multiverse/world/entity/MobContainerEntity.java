/*
 * Adapts the vanilla ContainerEntity interface for mobs by giving its loot-table accessors
 * defaults: a null table and seed 0.
 */
package com.quadanix.multiverse.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.ContainerEntity;

import org.jetbrains.annotations.Nullable;

public interface MobContainerEntity extends ContainerEntity {
    @Nullable
    default ResourceLocation getLootTable() {
        return null;
    }

    default long getLootTableSeed() {
        return 0L;
    }
}
