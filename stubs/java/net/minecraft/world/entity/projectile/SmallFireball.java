// Stand-in for Minecraft's SmallFireball.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class SmallFireball extends AbstractHurtingProjectile {
    public SmallFireball(EntityType<? extends SmallFireball> type, Level level) { super(type, level); }
    public SmallFireball(Level level, double x, double y, double z, double dx, double dy, double dz) { super(net.minecraft.world.entity.EntityType.SMALL_FIREBALL, x, y, z, dx, dy, dz, level); }
}
