/*
 * Defines a golem entity that adds 20 health and 0.2 movement speed to the base mob attributes,
 * with no behaviour beyond AbstractGolem.
 */
package com.quadanix.multiverse.world.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.level.Level;

/**
 * A small golem made of mud; its renderer sways it while it walks.
 */
public class MudGolem extends AbstractGolem {
    public MudGolem(EntityType<? extends MudGolem> type, Level level) {
        super(type, level);
    }

    /**
     * The builder has to be registered for the entity type, or the entity has no attributes; any
     * attribute not listed keeps its Mob default.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.2D);
    }
}
