// Stand-in for Minecraft's Creeper.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Creeper extends Monster implements net.minecraft.world.entity.PowerableMob {
    public Creeper(EntityType<? extends Creeper> type, Level level) { super(type, level); }
    /**
     * No goals, unlike vanilla's swelling, chasing creeper.
     */
    @Override protected void registerGoals() {}
}
