/*
 * Defines a hostile monster with 20 health, 0.25 movement speed and 4 attack damage, built on the
 * standard monster attribute set.
 */
package com.quadanix.multiverse.world.entity.blazing;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * A fire-immune humanoid monster of the Blazing dimension.
 */
public class SoulSeeker extends Monster {
    public SoulSeeker(EntityType<? extends SoulSeeker> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The monster set already carries the fields a hostile mob needs; the values here override
        // or add health, speed and damage.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D)
                .add(Attributes.ATTACK_DAMAGE, 4.0D);
    }
}
