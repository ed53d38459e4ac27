// Stand-in for Minecraft's Projectile: owner, shooting, what it meets on its way, and the hit hooks.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    @Nullable private UUID ownerUUID;
    @Nullable private Entity cachedOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void setOwner(@Nullable Entity owner) { if (owner != null) { ownerUUID = owner.getUUID(); cachedOwner = owner; } }
    @Nullable public Entity getOwner() {
        if (cachedOwner != null && !cachedOwner.isRemoved()) return cachedOwner;
        if (ownerUUID != null && level() instanceof ServerLevel server) { cachedOwner = server.getEntity(ownerUUID); return cachedOwner; }
        return null;
    }
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 dir = new Vec3(x, y, z).normalize().add(random.triangle(0.0, 0.0172275 * inaccuracy), random.triangle(0.0, 0.0172275 * inaccuracy), random.triangle(0.0, 0.0172275 * inaccuracy)).scale(velocity);
        setDeltaMovement(dir);
        double h = dir.horizontalDistance();
        setYRot((float) (Mth.atan2(dir.x, dir.z) * 180.0F / (float) Math.PI));
        setXRot((float) (Mth.atan2(dir.y, h) * 180.0F / (float) Math.PI));
        yRotO = getYRot(); xRotO = getXRot();
    }
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zOffset, float velocity, float inaccuracy) {
        float x = -Mth.sin(yRot * ((float) Math.PI / 180F)) * Mth.cos(xRot * ((float) Math.PI / 180F));
        float y = -Mth.sin((xRot + zOffset) * ((float) Math.PI / 180F));
        float z = Mth.cos(yRot * ((float) Math.PI / 180F)) * Mth.cos(xRot * ((float) Math.PI / 180F));
        shoot(x, y, z, velocity, inaccuracy);
        Vec3 m = shooter.getDeltaMovement();
        setDeltaMovement(getDeltaMovement().add(m.x, shooter.onGround() ? 0.0 : m.y, m.z));
    }
    /** What the projectile meets on its way this tick: the nearest entity it may hit before the first block, else that block. */
    protected HitResult findHit() {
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
    protected void onHit(HitResult result) {
        // Minecraft also sends a projectile-land game event for a block hit; this stub does not.
        if (result.getType() == HitResult.Type.ENTITY) onHitEntity((EntityHitResult) result);
        else if (result.getType() == HitResult.Type.BLOCK) onHitBlock((BlockHitResult) result);
    }
    protected void onHitEntity(EntityHitResult result) {}
    /**
     * Does nothing in this stub, whereas Minecraft passes the hit to the struck block state's
     * onProjectileHit.
     */
    protected void onHitBlock(BlockHitResult result) {}
    protected boolean canHitEntity(Entity target) {
        if (target.isSpectator() || !target.isAlive() || !target.isPickable()) return false;
        Entity owner = getOwner();
        // The owner can never be hit here; Minecraft lets a projectile hit its owner once it has
        // left the owner.
        return owner == null || !owner.isPassengerOfSameVehicle(target) && owner != target;
    }
    @Override protected void addAdditionalSaveData(CompoundTag tag) { if (ownerUUID != null) tag.putUUID("Owner", ownerUUID); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { if (tag.hasUUID("Owner")) { ownerUUID = tag.getUUID("Owner"); cachedOwner = null; } }
}
