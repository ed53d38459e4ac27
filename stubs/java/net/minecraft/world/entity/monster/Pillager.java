// Stand-in for Minecraft's Pillager.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Pillager extends AbstractIllager {
    public Pillager(EntityType<? extends Pillager> type, Level level) { super(type, level); }
    public static AttributeSupplier.Builder createAttributes() { return Monster.createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.35F).add(Attributes.MAX_HEALTH, 24.0D).add(Attributes.ATTACK_DAMAGE, 5.0D).add(Attributes.FOLLOW_RANGE, 32.0D); }
    /**
     * Gives no enchanted crossbow, unlike vanilla's raid buff.
     */
    @Override public void applyRaidBuffs(int wave, boolean unused) {}
    @Override public net.minecraft.sounds.SoundEvent getCelebrateSound() { return net.minecraft.sounds.SoundEvents.PILLAGER_CELEBRATE; }
}
