/*
 * Sets up a heavy golem that fights only in melee. Its target goal decides whom to attack, and its
 * melee goal then closes in and strikes. The two goals work together: the melee goal acts only on
 * a target that the target goal has set.
 */
package com.quadanix.multiverse.world.entity.illager;

import com.quadanix.multiverse.world.entity.illager.ai.goal.DefendIllageTargetGoal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.level.Level;

/**
 * The iron golem of the Illager dimension: Illagers summon it, and it targets players the
 * Illagers around it hate.
 */
public class CobblestoneGolem extends AbstractGolem {
    public CobblestoneGolem(EntityType<? extends CobblestoneGolem> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // A knockback resistance of 1.0 is the top of the range, so hits do not push it back. Each
        // strike deals 15 damage, and it has 100 health.
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 100.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0D)
                .add(Attributes.ATTACK_DAMAGE, 15.0D);
    }

    @Override
    protected void registerGoals() {
        // The speed modifier of 1.0 keeps normal speed, and true makes it keep chasing a target it
        // can no longer see.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.0D, true));
        // The choice of target is left entirely to DefendIllageTargetGoal; without a target from
        // it, the melee goal has nothing to attack.
        this.targetSelector.addGoal(1, new DefendIllageTargetGoal(this));
    }
}
