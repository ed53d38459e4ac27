/*
 * Thrown moss ball projectile that shows the moss ball item and deals 2 thrown damage, credited to
 * its owner, to any entity it hits. It removes itself on the server after any hit. The three
 * constructors serve the entity type factory, a living thrower and a bare position.
 */
package com.quadanix.multiverse.world.entity.projectile;

import com.quadanix.multiverse.world.effect.MultiverseMobEffects;
import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.quadanix.multiverse.world.item.MultiverseItems;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class MossBall extends ThrowableItemProjectile {
    public MossBall(EntityType<? extends MossBall> entityType, Level level) {
        super(entityType, level);
    }

    public MossBall(LivingEntity thrower, Level level) {
        super(MultiverseEntityTypes.MOSS_BALL.get(), thrower, level);
    }

    public MossBall(Level level, double x, double y, double z) {
        super(MultiverseEntityTypes.MOSS_BALL.get(), x, y, z, level);
    }

    protected Item getDefaultItem() {
        return MultiverseItems.MOSS_BALL.get();
    }

    protected void onHitEntity(EntityHitResult hitResult) {
        hitResult.getEntity().hurt(this.damageSources().thrown(this, this.getOwner()), 2.0F);
        // Only players get the MOSSED effect: 80 ticks at amplifier 0, with the ambient, visible
        // and icon flags all false.
        if (hitResult.getEntity() instanceof Player player) player.addEffect(new MobEffectInstance(MultiverseMobEffects.MOSSED.get(), 80, 0, false, false, false));

    }

    protected void onHit(HitResult hitResult) {
        super.onHit(hitResult);
        // super.onHit runs first, so onHitEntity applies its damage before the entity is
        // discarded. Broadcasting event 3 to clients and removal happen only on the server.
        if (!this.level().isClientSide) {
            this.level().broadcastEntityEvent(this, (byte) 3);
            this.discard();
        }
    }
}
