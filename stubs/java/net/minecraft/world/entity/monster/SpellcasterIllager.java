// Stand-in for Minecraft's SpellcasterIllager: the spell being cast and the goals that cast spells.
package net.minecraft.world.entity.monster;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public abstract class SpellcasterIllager extends AbstractIllager {
    protected int spellCastingTickCount;
    private IllagerSpell currentSpell = IllagerSpell.NONE;

    protected SpellcasterIllager(EntityType<? extends SpellcasterIllager> type, Level level) { super(type, level); }
    public boolean isCastingSpell() { return level().isClientSide ? currentSpell != IllagerSpell.NONE : spellCastingTickCount > 0; }
    /**
     * Only sets a local field in this stub. Minecraft also writes the spell into synced entity
     * data, and the client-side check in isCastingSpell reads that data.
     */
    public void setIsCastingSpell(IllagerSpell spell) { currentSpell = spell; }
    protected abstract SoundEvent getCastingSoundEvent();
    @Override protected void customServerAiStep() { super.customServerAiStep(); if (spellCastingTickCount > 0) --spellCastingTickCount; }
    @Override public void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); spellCastingTickCount = tag.getInt("SpellTicks"); }
    @Override public void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putInt("SpellTicks", spellCastingTickCount); }
    @Override public void applyRaidBuffs(int wave, boolean unused) {}

    /**
     * Minecraft's enum also has FANGS and DISAPPEAR, and it gives each spell an id and a particle
     * colour.
     */
    protected enum IllagerSpell { NONE, SUMMON_VEX, WOLOLO, BLINDNESS }

    /**
     * This goal has no tick here. Minecraft's goal turns the caster to look at its target while
     * casting.
     */
    protected static class SpellcasterCastingSpellGoal extends Goal {
        private final SpellcasterIllager caster;

        public SpellcasterCastingSpellGoal(SpellcasterIllager caster) { this.caster = caster; setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK)); }
        @Override public boolean canUse() { return caster.spellCastingTickCount > 0; }
        @Override public void start() { super.start(); caster.getNavigation().stop(); }
        @Override public void stop() { super.stop(); caster.setIsCastingSpell(IllagerSpell.NONE); }
    }

    protected abstract static class SpellcasterUseSpellGoal extends Goal {
        private final SpellcasterIllager caster;
        protected int attackWarmupDelay;
        protected int nextAttackTickCount;

        protected SpellcasterUseSpellGoal(SpellcasterIllager caster) { this.caster = caster; }
        @Override
        public boolean canUse() {
            LivingEntity target = caster.getTarget();
            return target != null && target.isAlive() && !caster.isCastingSpell() && caster.tickCount >= nextAttackTickCount;
        }
        @Override public boolean canContinueToUse() { LivingEntity target = caster.getTarget(); return target != null && target.isAlive() && attackWarmupDelay > 0; }
        @Override
        public void start() {
            attackWarmupDelay = adjustedTickDelay(getCastWarmupTime());
            caster.spellCastingTickCount = getCastingTime();
            nextAttackTickCount = caster.tickCount + getCastingInterval();
            SoundEvent sound = getSpellPrepareSound();
            if (sound != null) caster.playSound(sound, 1.0F, 1.0F);
            caster.setIsCastingSpell(getSpell());
        }
        @Override
        public void tick() {
            --attackWarmupDelay;
            if (attackWarmupDelay == 0) { performSpellCasting(); caster.playSound(caster.getCastingSoundEvent(), 1.0F, 1.0F); }
        }
        protected abstract void performSpellCasting();
        protected int getCastWarmupTime() { return 20; }
        protected abstract int getCastingTime();
        protected abstract int getCastingInterval();
        @Nullable protected abstract SoundEvent getSpellPrepareSound();
        protected abstract IllagerSpell getSpell();
    }
}
