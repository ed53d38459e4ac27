/*
 * A throwable cluckshroom egg. An entity hit passes a zero-damage hit, and every hit then runs
 * onHit on the server. There the egg may spawn cluckshrooms, and it is then removed. A config
 * switch read on each hit decides between the chance-based hatch and a fixed hatch of 64 adults.
 */
package com.quadanix.multiverse.world.entity.tangled;

import com.quadanix.multiverse.config.IntoTheMultiverseConfig;
import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.quadanix.multiverse.world.item.MultiverseItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * A thrown cluckshroom egg. Like a chicken egg it breaks on any hit and sometimes hatches: one
 * time in 8 a baby cluckshroom, and of those one in 32 hatches four. With the config's
 * cluckshroomEggCracked on, every hit hatches 64 adults.
 */
public class ThrownCluckshroomEgg extends ThrowableItemProjectile {
    public ThrownCluckshroomEgg(EntityType<? extends ThrownCluckshroomEgg> entityType, Level level) {
        super(entityType, level);
    }

    public ThrownCluckshroomEgg(Level level, LivingEntity thrower) {
        // Constructor for throwing: the thrower becomes the owner, and the projectile starts out
        // from the thrower.
        super(MultiverseEntityTypes.CLUCKSHROOM_EGG.get(), thrower, level);
    }

    @Override
    protected Item getDefaultItem() {
        // Fallback item for the projectile when no item stack was set on it.
        return MultiverseItems.CLUCKSHROOM_EGG.get();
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
        if (!this.level().isClientSide) {
            // Read once per hit, so the hatch check, the count and the age below all use the same
            // value.
            boolean cracked = IntoTheMultiverseConfig.isCluckshroomEggCracked();
            // When cracked is true the random roll is skipped, so every hit hatches.
            if (cracked || this.random.nextInt(8) == 0) {
                // Cracked gives 64. Otherwise one hit in 8 hatches, and of those one in 32 gives 4
                // and the rest give 1, so 4 come on 1 hit in 256.
                int count = cracked ? 64 : this.random.nextInt(32) == 0 ? 4 : 1;
                for (int i = 0; i < count; ++i) {
                    Cluckshroom cluckshroom = MultiverseEntityTypes.CLUCKSHROOM.get().create(this.level());
                    // create can return null, and that one is then skipped without stopping the
                    // loop.
                    if (cluckshroom != null) {
                        // An age of 0 makes an adult, and -24000 makes a baby that grows up when
                        // its age counts up to 0.
                        cluckshroom.setAge(cracked ? 0 : -24000);
                        cluckshroom.moveTo(this.getX(), this.getY(), this.getZ(), this.getYRot(), 0.0F);
                        this.level().addFreshEntity(cluckshroom);
                    }
                }
            }
            // Removal runs only on the server, and the event is broadcast first, while the entity
            // still exists.
            this.level().broadcastEntityEvent(this, (byte) 3);
            this.discard();
        }
    }
}
