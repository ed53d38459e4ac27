/*
 * A vindicator variant with villager sounds and an undefined mob type in place of the inherited
 * illager one. It also hunts this package's Illager villagers. Every vindicator goal is kept
 * because registerGoals calls super before adding its own.
 */
package com.quadanix.multiverse.world.entity.illager;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.level.Level;

public class Decapitator extends Vindicator implements BadVillager
{
    public Decapitator(EntityType<? extends Decapitator> entityType, Level level)
    {
        super(entityType, level);
    }

    @Override
    protected void registerGoals()
    {
        super.registerGoals();
        // Priority 3 target goal. Illager here is this package's Villager subclass, and the true
        // flag requires line of sight before one is chosen.
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal(this, Illager.class, true));
    }

    public MobType getMobType()
    {
        return MobType.UNDEFINED;
    }

    protected SoundEvent getAmbientSound()
    {
        return SoundEvents.VILLAGER_NO;
    }

    protected SoundEvent getHurtSound(DamageSource damageSource)
    {
        return SoundEvents.VILLAGER_HURT;
    }

    protected SoundEvent getDeathSound()
    {
        return SoundEvents.VILLAGER_DEATH;
    }

    public SoundEvent getCelebrateSound()
    {
        return SoundEvents.VILLAGER_YES;
    }
}
