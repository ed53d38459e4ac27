package com.quadanix.multiverse.world.entity.blazing;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * A small humanoid creature of the Blazing dimension; its renderer draws it holding items like a
 * player.
 */
public class Blurg extends PathfinderMob {
    public Blurg(EntityType<? extends Blurg> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Base mob attributes plus 10 health, which is five hearts, and a walking speed of 0.25.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 10.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D);
    }
}
