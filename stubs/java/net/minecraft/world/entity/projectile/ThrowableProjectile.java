// Stand-in for Minecraft's ThrowableProjectile: flies with drag and gravity and calls the hit hooks on what its path meets.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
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
        Vec3 m = getDeltaMovement();
        double x = getX() + m.x, y = getY() + m.y, z = getZ() + m.z;
        float drag = isInWater() ? 0.8F : 0.99F;
        setDeltaMovement(m.scale(drag));
        if (!isNoGravity()) setDeltaMovement(getDeltaMovement().add(0.0, -getGravity(), 0.0));
        setPos(x, y, z);
    }
    private HitResult findHit() {
        Vec3 from = position(), to = from.add(getDeltaMovement());
        HitResult block = level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (block.getType() != HitResult.Type.MISS) to = block.getLocation();
        AABB area = getBoundingBox().expandTowards(getDeltaMovement()).inflate(1.0);
        Entity nearest = null;
        double best = Double.MAX_VALUE;
        for (Entity e : level().getEntities(this, area, this::canHitEntity)) {
            Optional<Vec3> at = e.getBoundingBox().inflate(0.3).clip(from, to);
            if (at.isPresent()) { double d = from.distanceToSqr(at.get()); if (d < best) { best = d; nearest = e; } }
        }
        return nearest != null ? new EntityHitResult(nearest) : block;
    }
    protected float getGravity() { return 0.03F; }
}
