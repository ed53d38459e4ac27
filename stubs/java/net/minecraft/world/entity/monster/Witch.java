// Stand-in for Minecraft's Witch.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

/**
 * Potion throwing and drinking are absent, unlike Minecraft's Witch.
 */
public class Witch extends Raider implements RangedAttackMob {
    public Witch(EntityType<? extends Witch> type, Level level) { super(type, level); }
    @Override public void applyRaidBuffs(int wave, boolean unused) {}
    @Override public net.minecraft.sounds.SoundEvent getCelebrateSound() { return net.minecraft.sounds.SoundEvents.WITCH_CELEBRATE; }
}
