// Stand-in for Minecraft's ThrowableProjectile: flies with drag and gravity and calls the hit hooks on what its path meets.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) { this(type, level); setPos(x, y, z); }
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) { this(type, shooter.getX(), shooter.getEyeY() - 0.1F, shooter.getZ(), level); setOwner(shooter); }

    @Override
    public void tick() {
        super.tick();
        HitResult hit = findHit();
        if (hit.getType() != HitResult.Type.MISS) onHit(hit);
        if (isRemoved()) return;
        // Unlike Minecraft, this tick neither turns the projectile to face its motion nor checks
        // the blocks it passes through.
        Vec3 m = getDeltaMovement();
        double x = getX() + m.x, y = getY() + m.y, z = getZ() + m.z;
        float drag = isInWater() ? 0.8F : 0.99F;
        setDeltaMovement(m.scale(drag));
        if (!isNoGravity()) setDeltaMovement(getDeltaMovement().add(0.0, -getGravity(), 0.0));
        setPos(x, y, z);
    }
    protected float getGravity() { return 0.03F; }
}
