/*
 * Defines a skeleton subtype that adds nothing to AbstractSkeleton except its own constructor and
 * attribute hook.
 */
package com.quadanix.multiverse.world.entity.blazing;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.level.Level;

/**
 * A fire-immune skeleton of the Blazing dimension, drawn by the skeleton renderer.
 */
public class ScorchedSkeleton extends AbstractSkeleton {
    public ScorchedSkeleton(EntityType<? extends ScorchedSkeleton> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Reuses the AbstractSkeleton attribute set unchanged, so its stats match those of that base
     * class.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return AbstractSkeleton.createAttributes();
    }
}
