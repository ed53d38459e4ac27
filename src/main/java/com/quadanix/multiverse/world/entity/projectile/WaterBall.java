/*
 * Thrown water ball that damages water-sensitive creatures and puts out fire. A direct entity hit
 * deals 3 damage to water-sensitive living targets other than the thrower, and clears burning from
 * them. A block hit dowses campfires and removes fire blocks in the 3×3×3 cube around the struck
 * block, then extinguishes burning entities near it. onHit calls super first, which dispatches to
 * those handlers, and then discards the ball with entity event 3. handleEntityEvent turns that
 * event into a splash on clients.
 */
package com.quadanix.multiverse.world.entity.projectile;

import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.quadanix.multiverse.world.item.MultiverseItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class WaterBall extends ThrowableItemProjectile {

    public WaterBall(EntityType<? extends WaterBall> entityType, Level level) {
        super(entityType, level);
    }

    public WaterBall(Level level, LivingEntity livingEntity) {
        super(MultiverseEntityTypes.WATER_BALL.get(), livingEntity, level);
    }

    public WaterBall(Level level, double x, double y, double z) {
        super(MultiverseEntityTypes.WATER_BALL.get(), x, y, z, level);
    }

    @Override
    protected Item getDefaultItem() {
        return MultiverseItems.WATER_BALL.get();
    }

    private ParticleOptions getParticle() {
        return ParticleTypes.FALLING_WATER;
    }

    @Override
    public void handleEntityEvent(byte pId) {
        // Event 3 is the splash burst sent just before the server discards the ball.
        if (pId == 3) {
            ParticleOptions particleoptions = ParticleTypes.SPLASH;

            // Eight splash particles with no velocity appear at the ball's last position.
            for(int i = 0; i < 8; ++i) {
                this.level().addParticle(particleoptions, this.getX(), this.getY(), this.getZ(), 0.0D, 0.0D, 0.0D);
            }
        }
    }

    protected void onHitEntity(EntityHitResult pResult) {
        super.onHitEntity(pResult);
        Entity entity = pResult.getEntity();
        // The thrower is never hurt or extinguished by its own ball.
        if(entity != this.getOwner()) {
            int damage = 0;
            // Only living entities that report sensitivity to water take damage. Everything else
            // hit just stops burning.
            if (entity instanceof LivingEntity livingEntity && livingEntity.isSensitiveToWater())
                damage = 3;

            if (damage != 0)
                entity.hurt(this.damageSources().thrown(this, this.getOwner()), damage);
            entity.extinguishFire();
        }
    }

    protected void onHitBlock(BlockHitResult pResult) {
        super.onHitBlock(pResult);
        // Offsets of -1 to 1 on each axis cover 27 positions, including the struck block itself.
        for(int x = -1; x < 2; x++) {
            for (int y = -1; y < 2; y++) {
                for (int z = -1; z < 2; z++) {
                    BlockPos pos = pResult.getBlockPos().offset(x, y, z);
                    BlockState state = this.level().getBlockState(pos);
                    if (state.is(BlockTags.CAMPFIRES)) {
                        if (Boolean.TRUE.equals(state.getValue(BlockStateProperties.LIT))) {
                            if (!this.level().isClientSide())
                                this.level().playSound(null, pos, SoundEvents.GENERIC_EXTINGUISH_FIRE, SoundSource.BLOCKS, 1.0F, 1.0F);
                            // dowse runs only for campfires that were lit, after the extinguish
                            // sound has been played on the server.
                            CampfireBlock.dowse(this, this.level(), pos, state);
                        }
                        // Every campfire in range is set to unlit, lit or not, on both the client
                        // and the server.
                        this.level().setBlockAndUpdate(pos, state.setValue(BlockStateProperties.LIT, false));
                        if (!level().isClientSide) {
                            // The loop keeps going after the discard, so every campfire and fire
                            // block among the 27 positions is still handled.
                            this.level().broadcastEntityEvent(this, (byte) 3);
                            this.discard();
                        }
                    }
                    if (state.is(BlockTags.FIRE)) {
                        this.level().removeBlock(pos, false);
                        if (!level().isClientSide) {
                            this.level().broadcastEntityEvent(this, (byte) 3);
                            this.discard();
                        }
                    }

                }
            }
        }

        // The block's box inflated by 1 spans 3×3×3 blocks, and only entities currently on fire
        // are collected.
        List<Entity> list = this.level().getEntitiesOfClass(Entity.class, new AABB(pResult.getBlockPos()).inflate(1.0D), Entity::isOnFire);

        for(Entity entity : list) {
            if(entity != this.getOwner()) {
                int damage = 0;
                if (entity instanceof LivingEntity livingEntity && livingEntity.isSensitiveToWater())
                    damage = 3;

                if (damage != 0)
                    entity.hurt(this.damageSources().thrown(this, this.getOwner()), damage);
                entity.extinguishFire();
            }
        }
    }

    /**
     * Any hit ends the ball, with its splash.
     */
    @Override
    protected void onHit(HitResult pResult) {
        super.onHit(pResult);
        // The isRemoved check skips the splash and discard when onHitBlock already ended the ball
        // during this hit.
        if (!this.level().isClientSide && !this.isRemoved()) {
            this.level().broadcastEntityEvent(this, (byte) 3);
            this.discard();
        }
    }

    @Override
    public void tick() {
        super.tick();
        // A falling-water particle is left at the ball's position on every tick.
        level().addParticle(getParticle(), this.getX(), this.getY(), this.getZ(), 0,  0,  0);
    }
}
