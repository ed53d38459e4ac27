// Stand-in for Minecraft's Vindicator.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Vindicator extends AbstractIllager {
    public Vindicator(EntityType<? extends Vindicator> type, Level level) { super(type, level); }
    public static AttributeSupplier.Builder createAttributes() { return Monster.createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.35F).add(Attributes.MAX_HEALTH, 24.0D).add(Attributes.ATTACK_DAMAGE, 5.0D); }
    /**
     * Does nothing here. Minecraft's Vindicator equips an iron axe, which may be enchanted.
     */
    @Override public void applyRaidBuffs(int wave, boolean unused) {}
    @Override public net.minecraft.sounds.SoundEvent getCelebrateSound() { return net.minecraft.sounds.SoundEvents.VINDICATOR_CELEBRATE; }
}
