/*
 * A snowball projectile for the slingshot. An entity hit passes a damage value chosen by the
 * target's type. Every hit then removes the snowball on the server through onHit.
 */
package com.quadanix.multiverse.world.entity.projectile;

import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * A snowball shot from a slingshot. Like a thrown snowball it hurts
 * blazes by 3 and breaks on any hit.
 */
public class SlingshotSnowball extends ThrowableItemProjectile {
    public SlingshotSnowball(EntityType<? extends SlingshotSnowball> entityType, Level level) {
        super(entityType, level);
    }

    public SlingshotSnowball(Level level, LivingEntity shooter) {
        // Constructor for shooting: the shooter becomes the owner, and the projectile starts out
        // from the shooter.
        super(MultiverseEntityTypes.SLINGSHOT_SNOWBALL.get(), shooter, level);
    }

    @Override
    protected Item getDefaultItem() {
        // Fallback item for the projectile when no item stack was set on it.
        return Items.SNOWBALL;
    }

    @Override
    protected void onHitEntity(EntityHitResult hitResult) {
        super.onHitEntity(hitResult);
        Entity entity = hitResult.getEntity();
        // A Blaze takes 3 damage and any other entity takes 0. Either way the damage source names
        // this snowball and its owner.
        entity.hurt(this.damageSources().thrown(this, this.getOwner()), entity instanceof Blaze ? 3.0F : 0.0F);
    }

    @Override
    protected void onHit(HitResult hitResult) {
        super.onHit(hitResult);
        // Removal runs only on the server, and the event is broadcast first, while the entity
        // still exists.
        if (!this.level().isClientSide) {
            this.level().broadcastEntityEvent(this, (byte) 3);
            this.discard();
        }
    }
}
