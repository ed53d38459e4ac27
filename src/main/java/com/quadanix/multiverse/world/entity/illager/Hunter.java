/*
 * A pillager variant that keeps every inherited pillager goal but swaps in villager sounds and an
 * undefined mob type. It adds a target goal aimed at this package's Illager villagers.
 */
package com.quadanix.multiverse.world.entity.illager;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.level.Level;

public class Hunter extends Pillager implements BadVillager
{
    public Hunter(EntityType<? extends Hunter> entityType, Level level)
    {
        super(entityType, level);
    }

    @Override
    protected void registerGoals()
    {
        super.registerGoals();
        // Added at priority 3 after the inherited goals. The true flag makes the hunter need line
        // of sight to an Illager before targeting it.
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
