/*
 * Defines a hostile monster with 60 health, 0.2 movement speed, 8 attack damage and 0.8 knockback
 * resistance.
 */
package com.quadanix.multiverse.world.entity.tangled;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * A large clay monster of the Tangled dimension.
 */
public class ClayMonstrosity extends Monster {
    public ClayMonstrosity(EntityType<? extends ClayMonstrosity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Built on the monster attribute set; a knockback resistance of 0.8 cancels most knockback
        // but not all of it.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 60.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.2D)
                .add(Attributes.ATTACK_DAMAGE, 8.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.8D);
    }
}
