/*
 * A thrown egg projectile for the slingshot. Hitting an entity passes a zero-damage hit to it.
 * Every hit, whether on a block or an entity, then runs onHit on the server, which may spawn baby
 * chickens and removes the egg. Chickens are created and the egg is discarded only on the server
 * side.
 */
package com.quadanix.multiverse.world.entity.projectile;

import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * An egg shot from a slingshot. It breaks like a thrown egg: one time in 8 a baby chicken hatches,
 * and of those one in 32 hatches four.
 */
public class SlingshotEgg extends ThrowableItemProjectile {
    public SlingshotEgg(EntityType<? extends SlingshotEgg> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Constructor for shooting: the shooter becomes the owner, and the projectile starts out from
     * the shooter.
     */
    public SlingshotEgg(Level level, LivingEntity shooter) {
        super(MultiverseEntityTypes.SLINGSHOT_EGG.get(), shooter, level);
    }

    @Override
    protected Item getDefaultItem() {
        // Fallback item for the projectile when no item stack was set on it.
        return Items.EGG;
    }

    @Override
    protected void onHitEntity(EntityHitResult hitResult) {
        super.onHitEntity(hitResult);
        // Deals 0 damage, but the damage source still names this egg and its owner.
        hitResult.getEntity().hurt(this.damageSources().thrown(this, this.getOwner()), 0.0F);
    }

    @Override
    protected void onHit(HitResult hitResult) {
        super.onHit(hitResult);
        // Hatching and removal run only on the server, so chickens are not created twice.
        if (!this.level().isClientSide) {
            if (this.random.nextInt(8) == 0) {
                // One hit in 8 hatches, and one in 32 of those gives 4. So 4 chicks come on 1 hit
                // in 256, and a single chick on 31 hits in 256.
                int count = this.random.nextInt(32) == 0 ? 4 : 1;
                for (int i = 0; i < count; ++i) {
                    Chicken chicken = EntityType.CHICKEN.create(this.level());
                    // create can return null, and that chick is then skipped without stopping the
                    // loop.
                    if (chicken != null) {
                        // An age of -24000 makes a baby; age counts up toward 0, when it grows up.
                        chicken.setAge(-24000);
                        // All chicks appear at the egg's position with its yaw, and the pitch is
                        // set to 0.
                        chicken.moveTo(this.getX(), this.getY(), this.getZ(), this.getYRot(), 0.0F);
                        this.level().addFreshEntity(chicken);
                    }
                }
            }
            // The event is broadcast before discard so that it goes out while the entity still
            // exists.
            this.level().broadcastEntityEvent(this, (byte) 3);
            this.discard();
        }
    }
}
