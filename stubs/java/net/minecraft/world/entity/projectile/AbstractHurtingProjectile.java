// Stand-in for Minecraft's AbstractHurtingProjectile: a projectile pushed by a constant power that calls the hit hooks on what its path meets.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractHurtingProjectile extends Projectile {
    public double xPower, yPower, zPower;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) { super(type, level); }
    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, double x, double y, double z, double dx, double dy, double dz, Level level) {
        this(type, level);
        moveTo(x, y, z, getYRot(), getXRot());
        double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (d != 0.0) { xPower = dx / d * 0.1; yPower = dy / d * 0.1; zPower = dz / d * 0.1; }
    }
    @Override
    public void tick() {
        super.tick();
        net.minecraft.world.phys.HitResult hit = findHit();
        if (hit.getType() != net.minecraft.world.phys.HitResult.Type.MISS) onHit(hit);
        if (isRemoved()) return;
        net.minecraft.world.phys.Vec3 m = getDeltaMovement();
        setPos(getX() + m.x, getY() + m.y, getZ() + m.z);
        // Drag is always 0.95 here; Minecraft uses 0.8 in water and discards a projectile whose
        // owner was removed.
        setDeltaMovement(m.add(xPower, yPower, zPower).scale(0.95));
    }
    @Override protected void defineSynchedData() {}
}
