/*
 * Defines a plain pathfinding creature with 12 health and 0.3 movement speed, with no behaviour of
 * its own beyond its superclass.
 */
package com.quadanix.multiverse.world.entity.blazing;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * A fire-immune creature of the Blazing dimension.
 */
public class Rascal extends PathfinderMob {
    public Rascal(EntityType<? extends Rascal> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Only health and speed are added to the base mob set; every other attribute keeps the mob
     * defaults.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 12.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3D);
    }
}
