/*
 * A spellcasting illager with villager sounds that flees players, heals wounded raiders and turns
 * red sheep blue. The heal goal makes a damaged nearby non-priest raider the priest's target. The
 * wololo goal stores a chosen sheep in wololoTarget. The casting goal turns the head toward
 * whichever is set, preferring the target. Sheep work waits while the target is still hurt, and
 * neither spell goal starts during another cast.
 */
package com.quadanix.multiverse.world.entity.illager;

import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;

import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestHealableRaiderTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.monster.SpellcasterIllager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class Priest extends SpellcasterIllager implements BadVillager
{
    /**
     * Set when the wololo goal starts and cleared in its stop(). It is read by the casting goal's
     * look-at and by the recolour step.
     */
    @Nullable
    private Sheep wololoTarget;

    public Priest(EntityType<? extends Priest> entityType, Level level)
    {
        super(entityType, level);
        this.xpReward = 10;
    }

    @Override
    protected void registerGoals()
    {
        // Inherited goals stay. Lower numbers win, so floating and an ongoing cast come before
        // fleeing players within 8 blocks, and healing comes before recolouring sheep.
        super.registerGoals();
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new PriestCastingSpellGoal());
        this.goalSelector.addGoal(2, new AvoidEntityGoal<>(this, Player.class, 8.0F, 0.6D, 1.0D));
        this.goalSelector.addGoal(4, new PriestHealSpellGoal());
        this.goalSelector.addGoal(6, new PriestWololoSpellGoal());
        this.goalSelector.addGoal(8, new RandomStrollGoal(this, 0.6D));
        this.goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.goalSelector.addGoal(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        // Same filter as the heal goal: a living raider below max health that is not itself a
        // priest.
        this.targetSelector.addGoal(0, new NearestHealableRaiderTargetGoal<>(this, Raider.class, false, (livingEntity) -> {
            return livingEntity != null && livingEntity.getHealth() < livingEntity.getMaxHealth() && livingEntity.getType() != MultiverseEntityTypes.PRIEST.get();
        }));
    }

    public MobType getMobType()
    {
        return MobType.UNDEFINED;
    }

    protected SoundEvent getCastingSoundEvent()
    {
        return SoundEvents.EVOKER_CAST_SPELL;
    }
    
    /**
     * Left empty, so raid waves give this raider no gear or buffs.
     */
    @Override
    public void applyRaidBuffs(int wave, boolean hasExtraWave)
    {

    }

    @Override
    public boolean isAlliedTo(Entity entity)
    {
        return super.isAlliedTo(entity);
    }

    void setWololoTarget(@Nullable Sheep sheep)
    {
        this.wololoTarget = sheep;
    }

    @Nullable
    Sheep getWololoTarget()
    {
        return this.wololoTarget;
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

    private class PriestCastingSpellGoal extends SpellcasterCastingSpellGoal
    {
        PriestCastingSpellGoal()
        {
            super(Priest.this);
        }

        /**
         * Replaces the default look-at. A heal or attack target wins over the sheep, and with
         * neither set the head is left alone.
         */
        public void tick()
        {
            if (Priest.this.getTarget() != null) {
                Priest.this.getLookControl().setLookAt(Priest.this.getTarget(), Priest.this.getMaxHeadYRot(), Priest.this.getMaxHeadXRot());
            } else if (Priest.this.getWololoTarget() != null) {
                Priest.this.getLookControl().setLookAt(Priest.this.getWololoTarget(), Priest.this.getMaxHeadYRot(), Priest.this.getMaxHeadXRot());
            }

        }
    }

    private class PriestHealSpellGoal extends SpellcasterUseSpellGoal
    {
        PriestHealSpellGoal()
        {
            super(Priest.this);
        }

        /**
         * In ticks: the cast lasts 40, and the next heal can start no sooner than 100 after this
         * one begins.
         */
        protected int getCastingTime()
        {
            return 40;
        }

        protected int getCastingInterval()
        {
            return 100;
        }
        
        public boolean canUse()
        {
            if (Priest.this.isCastingSpell()) return false;
            if (Priest.this.tickCount < this.nextAttackTickCount) return false;

            // Searches raiders within 16 blocks in a box grown 16 horizontally and 4 vertically,
            // keeping damaged non-priests.
            List<Raider> list = Priest.this.level().getNearbyEntities(Raider.class, TargetingConditions.forNonCombat().range(16.0D).selector((it) -> {
                return it != null && it.getHealth() < it.getMaxHealth() && it.getType() != MultiverseEntityTypes.PRIEST.get();
            }), Priest.this, Priest.this.getBoundingBox().inflate(16.0F, 4.0F, 16.0F));
            if (list.isEmpty()) return false;
            
            else {
                // A random pick becomes the priest's target, which the casting goal then faces.
                Priest.this.setTarget(list.get(Priest.this.random.nextInt(list.size())));
                return true;
            }
        }
        
        protected void performSpellCasting()
        {
            // Restores 6 health once the warm-up runs out.
            Priest.this.getTarget().heal(6.0F);
        }

        protected SoundEvent getSpellPrepareSound()
        {
            return SoundEvents.VILLAGER_NO;
        }
        
        protected IllagerSpell getSpell()
        {
            // The spell id sets the casting state and particle colour; the heal itself comes from
            // performSpellCasting.
            return IllagerSpell.SUMMON_VEX;
        }
    }

    public class PriestWololoSpellGoal extends SpellcasterUseSpellGoal
    {
        /**
         * The cast to Sheep holds because the query below asks only for Sheep.
         */
        private final TargetingConditions wololoTargeting = TargetingConditions.forNonCombat().range(16.0D).selector((it) -> {
            return ((Sheep) it).getColor() == DyeColor.RED;
        });

        public PriestWololoSpellGoal()
        {
            super(Priest.this);
        }

        public boolean canUse()
        {
            // Stands aside while the current target is below max health, leaving it to the heal
            // goal.
            if (Priest.this.getTarget() != null && Priest.this.getTarget().getHealth() < Priest.this.getTarget().getMaxHealth()) return false;
            if (Priest.this.isCastingSpell()) return false;
            if (Priest.this.tickCount < this.nextAttackTickCount) return false;
            
            else if (!Priest.this.level().getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING)) return false;

            else {
                // Reached only with mobGriefing on. It picks one red sheep at random from the same
                // 16-by-4 box.
                List<Sheep> list = Priest.this.level().getNearbyEntities(Sheep.class, this.wololoTargeting, Priest.this, Priest.this.getBoundingBox().inflate(16.0F, 4.0F, 16.0F));
                if (list.isEmpty()) {
                    return false;
                } else {
                    Priest.this.setWololoTarget(list.get(Priest.this.random.nextInt(list.size())));
                    return true;
                }
            }
        }

        public boolean canContinueToUse()
        {
            // Lasts only through the warm-up. Once it ends, the goal stops and stop() clears the
            // sheep.
            return Priest.this.getWololoTarget() != null && this.attackWarmupDelay > 0;
        }

        @Override
        public void stop()
        {
            super.stop();
            Priest.this.setWololoTarget(null);
        }

        protected void performSpellCasting()
        {
            Sheep sheep = Priest.this.getWololoTarget();
            // The sheep may have died during the warm-up.
            if (sheep != null && sheep.isAlive()) {
                sheep.setColor(DyeColor.BLUE);
            }
        }

        /**
         * Starting at tick 500 recolours around tick 540, and another try is allowed from tick
         * 640.
         */
        protected int getCastWarmupTime()
        {
            return 40;
        }

        protected int getCastingTime()
        {
            return 60;
        }

        protected int getCastingInterval()
        {
            return 140;
        }

        protected SoundEvent getSpellPrepareSound()
        {
            return SoundEvents.EVOKER_PREPARE_WOLOLO;
        }

        protected IllagerSpell getSpell()
        {
            return IllagerSpell.WOLOLO;
        }
    }
}
