/*
 * Server-side projectile logic that sends a target to another dimension: a living entity it
 * strikes directly, or its thrower when it lands on a block. The destination comes from the item's
 * "TargetDimension" string tag, or else from WorldIdentifications.getRandom for the current
 * dimension. X and Z are scaled by the two dimensions' teleportation scale, and getFreeY picks an
 * arrival height, sometimes placing a safety platform in the destination. Particles and a sound
 * play at both the departure and arrival points, and both hit handlers discard the pearl once they
 * run on the server. Each tick the pearl trails dust, or vanishes if its owner is a dead player.
 */
package com.quadanix.multiverse.world.entity.projectile;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.core.particles.MultiverseParticleTypes;
import com.quadanix.multiverse.sounds.MultiverseSoundEvents;
import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;
import com.quadanix.multiverse.world.level.block.SafetyPlatformBlock;
import com.quadanix.multiverse.world.level.identification.WorldIdentifications;
import com.quadanix.multiverse.world.level.levelgen.MultiverseNoiseGeneratorSettings;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import org.joml.Vector3f;

public class ThrownDimensionalPearl extends ThrowableItemProjectile {

    public ThrownDimensionalPearl(EntityType<? extends ThrownDimensionalPearl> entityType, Level level) {
        super(entityType, level);
    }

    public ThrownDimensionalPearl(Level level, LivingEntity livingEntity) {
        super(MultiverseEntityTypes.DIMENSIONAL_PEARL.get(), livingEntity, level);
    }

    @Override
    protected Item getDefaultItem() {
        return MultiverseItems.DIMENSIONAL_PEARL.get();
    }

    private ParticleOptions getParticle() {
        // The three floats are the red, green and blue channels of the dust colour on a 0 to 1
        // scale, and the last argument is the particle size.
        return new DustParticleOptions(new Vector3f(0.7019608F, 0.55686277F, 0.95294118F), 1);
    }

    @Override
    protected void onHitEntity(EntityHitResult pResult) {
        super.onHitEntity(pResult);
        // Only the server side and only living targets are handled. A hit on any other entity
        // skips this block, and the pearl is not discarded here.
        if (!this.level().isClientSide && pResult.getEntity() instanceof LivingEntity) {
            // The tag, if present, names the destination; otherwise it is drawn at random. Tag
            // type 8 is a string tag. An unknown dimension id makes getLevel return null, and then
            // only the discard below runs.
            ServerLevel destination = this.level().getServer().getLevel(this.getItem().getOrCreateTag().contains("TargetDimension", Tag.TAG_STRING) ? ResourceKey.create(Registries.DIMENSION, new ResourceLocation(this.getItem().getOrCreateTag().getString("TargetDimension"))) : WorldIdentifications.getRandom(this.level().dimension(), this.level().registryAccess()).dimension());
            if(destination != null) {
                // The number of particles grows with the target's width: a 0.6-wide player gives i
                // < 38.4, so 39 passes. Each particle falls at a random point inside the target's
                // box, with x and z offset in [-w/2, w/2) and y in [0, height).
                for (int i = 0; i < (64 * pResult.getEntity().getBbWidth()); i++) {
                    ((ServerLevel) level()).sendParticles(MultiverseParticleTypes.DIMENSIONAL_PEARL.get(), pResult.getEntity().getX() + random.nextDouble() * pResult.getEntity().getBbWidth() - pResult.getEntity().getBbWidth()/2f, pResult.getEntity().getY() + random.nextDouble() * pResult.getEntity().getBbHeight(), pResult.getEntity().getZ() + random.nextDouble() * pResult.getEntity().getBbWidth() - pResult.getEntity().getBbWidth()/2f, 1, 0.0, 0.0, 0.0, 1.0);
                    // Without a target tag the destination was random, so every even pass also
                    // emits an "unstable" particle, about half as many as the normal ones.
                    if (!this.getItem().getOrCreateTag().contains("TargetDimension", Tag.TAG_STRING) && i%2 == 0) {
                        ((ServerLevel) level()).sendParticles(MultiverseParticleTypes.DIMENSIONAL_PEARL_UNSTABLE.get(), pResult.getEntity().getX() + random.nextDouble() * pResult.getEntity().getBbWidth() - pResult.getEntity().getBbWidth()/2f, pResult.getEntity().getY() + random.nextDouble() * pResult.getEntity().getBbHeight(), pResult.getEntity().getZ() + random.nextDouble() * pResult.getEntity().getBbWidth() - pResult.getEntity().getBbWidth()/2f, 1, 0.0, 0.0, 0.0, 1.0);
                    }
                }
                this.level().playSound(null, this.getX(), this.getY(), this.getZ(), MultiverseSoundEvents.PLAYER_HOP_UNSTABLE.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                // The scale is the source's coordinate scale divided by the destination's. For
                // example, going from a dimension with scale 1 to one with scale 8 gives 0.125, so
                // x = 800 arrives at x = 100.
                double scale = DimensionType.getTeleportationScale(this.level().dimensionType(), destination.dimensionType());

                if (pResult.getEntity() instanceof ServerPlayer player) {
                    // Players move in place and keep their rotation. getFreeY starts its search
                    // from the scaled column at the player's current Y.
                    player.teleportTo(destination, player.getX()*scale, getFreeY(destination, BlockPos.containing(player.getX()*scale, player.getY(), player.getZ()*scale)), player.getZ()*scale, player.getYRot(), player.getXRot());
                } else if (pResult.getEntity() instanceof Mob mob) {
                    // Mobs are not moved. A new instance of the same type is created in the
                    // destination, restoreFrom copies the old mob's data into it, and it is placed
                    // at the scaled position.
                    Mob copy = (Mob) mob.getType().create(destination);
                    if (copy != null) {
                        copy.restoreFrom(mob);
                        copy.moveTo(mob.getX()*scale, getFreeY(destination, BlockPos.containing(mob.getX()*scale, mob.getY(), mob.getZ()*scale)), mob.getZ()*scale, mob.getYRot(), mob.getXRot());
                        destination.addDuringTeleport(copy);
                    }

                    // The original mob leaves its level with CHANGED_DIMENSION as the reason.
                    mob.setRemoved(Entity.RemovalReason.CHANGED_DIMENSION);
                }
                // These particles are sent to the destination level using the entity's current
                // coordinates. For a player, those coordinates are already the arrival point.
                for (int i = 0; i < (64 * pResult.getEntity().getBbWidth()); i++) {
                    destination.sendParticles(MultiverseParticleTypes.DIMENSIONAL_PEARL.get(), pResult.getEntity().getX() + random.nextDouble() * pResult.getEntity().getBbWidth() - pResult.getEntity().getBbWidth()/2f, pResult.getEntity().getY() + random.nextDouble() * pResult.getEntity().getBbHeight(), pResult.getEntity().getZ() + random.nextDouble() * pResult.getEntity().getBbWidth() - pResult.getEntity().getBbWidth()/2f, 1, 0.0, 0.0, 0.0, 1.0);
                    if (!this.getItem().getOrCreateTag().contains("TargetDimension", Tag.TAG_STRING) && i%2 == 0) {
                        destination.sendParticles(MultiverseParticleTypes.DIMENSIONAL_PEARL_UNSTABLE.get(), pResult.getEntity().getX() + random.nextDouble() * pResult.getEntity().getBbWidth() - pResult.getEntity().getBbWidth()/2f, pResult.getEntity().getY() + random.nextDouble() * pResult.getEntity().getBbHeight(), pResult.getEntity().getZ() + random.nextDouble() * pResult.getEntity().getBbWidth() - pResult.getEntity().getBbWidth()/2f, 1, 0.0, 0.0, 0.0, 1.0);
                    }
                }
                destination.playSound(null, pResult.getEntity().getX(), pResult.getEntity().getY(), pResult.getEntity().getZ(), MultiverseSoundEvents.PLAYER_HOP_UNSTABLE.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            }
            // This runs whether or not a destination was found, so a hit on a living entity always
            // ends the pearl.
            this.discard();
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult pResult) {
        super.onHitBlock(pResult);
        // The isRemoved check keeps a pearl that was already discarded earlier in the same tick
        // from teleporting anyone a second time.
        if (!this.level().isClientSide && !this.isRemoved()) {
            Entity entity = this.getOwner();
            if (entity instanceof ServerPlayer serverPlayer) {
                // The thrower moves only while still connected, standing in the same level as the
                // pearl, and not sleeping. Otherwise the pearl is simply discarded below.
                if (serverPlayer.connection.isAcceptingMessages() && serverPlayer.level() == this.level() && !serverPlayer.isSleeping()) {
                    ServerLevel destination = this.level().getServer().getLevel(this.getItem().getOrCreateTag().contains("TargetDimension", Tag.TAG_STRING) ? ResourceKey.create(Registries.DIMENSION, new ResourceLocation(this.getItem().getOrCreateTag().getString("TargetDimension"))) : WorldIdentifications.getRandom(this.level().dimension(), this.level().registryAccess()).dimension());
                    if(destination != null) {

                        for (int i = 0; i < (64 * serverPlayer.getBbWidth()); i++) {
                            ((ServerLevel) level()).sendParticles(MultiverseParticleTypes.DIMENSIONAL_PEARL.get(), serverPlayer.getX() + random.nextDouble() * serverPlayer.getBbWidth() - serverPlayer.getBbWidth()/2f, serverPlayer.getY() + random.nextDouble() * serverPlayer.getBbHeight(), serverPlayer.getZ() + random.nextDouble() * serverPlayer.getBbWidth() - serverPlayer.getBbWidth()/2f, 1, 0.0, 0.0, 0.0, 1.0);
                            if (!this.getItem().getOrCreateTag().contains("TargetDimension", Tag.TAG_STRING) && i%2 == 0) {
                                ((ServerLevel) level()).sendParticles(MultiverseParticleTypes.DIMENSIONAL_PEARL_UNSTABLE.get(), serverPlayer.getX() + random.nextDouble() * serverPlayer.getBbWidth() - serverPlayer.getBbWidth()/2f, serverPlayer.getY() + random.nextDouble() * serverPlayer.getBbHeight(), serverPlayer.getZ() + random.nextDouble() * serverPlayer.getBbWidth() - serverPlayer.getBbWidth()/2f, 1, 0.0, 0.0, 0.0, 1.0);
                            }
                        }
                        this.level().playSound(null, this.getX(), this.getY(), this.getZ(), MultiverseSoundEvents.PLAYER_HOP_UNSTABLE.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

                        // The thrower is dismounted at the landing point first, so the vehicle is
                        // left behind in the source level.
                        if (entity.isPassenger()) {
                            serverPlayer.dismountTo(this.getX(), this.getY(), this.getZ());
                        }
                        double scale = DimensionType.getTeleportationScale(this.level().dimensionType(), destination.dimensionType());
                        // The arrival point is the pearl's landing spot, scaled, not the player's
                        // own position. getFreeY searches upward or downward from the pearl's Y.
                        serverPlayer.teleportTo(destination, this.getX()*scale, getFreeY(destination, BlockPos.containing(this.getX()*scale, this.getY(), this.getZ()*scale)),this.getZ()*scale, serverPlayer.getYRot(), serverPlayer.getXRot());
                        for (int i = 0; i < (64 * serverPlayer.getBbWidth()); i++) {
                            destination.sendParticles(MultiverseParticleTypes.DIMENSIONAL_PEARL.get(), serverPlayer.getX() + random.nextDouble() * serverPlayer.getBbWidth() - serverPlayer.getBbWidth()/2f, serverPlayer.getY() + random.nextDouble() * serverPlayer.getBbHeight(), serverPlayer.getZ() + random.nextDouble() * serverPlayer.getBbWidth() - serverPlayer.getBbWidth()/2f, 1, 0.0, 0.0, 0.0, 1.0);
                            if (!this.getItem().getOrCreateTag().contains("TargetDimension", Tag.TAG_STRING) && i%2 == 0) {
                                destination.sendParticles(MultiverseParticleTypes.DIMENSIONAL_PEARL_UNSTABLE.get(), serverPlayer.getX() + random.nextDouble() * serverPlayer.getBbWidth() - serverPlayer.getBbWidth()/2f, serverPlayer.getY() + random.nextDouble() * serverPlayer.getBbHeight(), serverPlayer.getZ() + random.nextDouble() * serverPlayer.getBbWidth() - serverPlayer.getBbWidth()/2f, 1, 0.0, 0.0, 0.0, 1.0);
                            }
                        }
                        destination.playSound(null, serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ(), MultiverseSoundEvents.PLAYER_HOP_UNSTABLE.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                        // Clearing the fall distance keeps any height the player had before the
                        // teleport from turning into fall damage.
                        entity.resetFallDistance();
                    }
                }
            } else if (entity != null) {
                // A thrower that is not a player stays in its dimension and moves to the landing
                // spot, the way an ordinary pearl works.
                entity.teleportTo(this.getX(), this.getY(), this.getZ());
                entity.resetFallDistance();
            }

            this.level().broadcastEntityEvent(this, (byte)16);
            this.discard();
        }

    }

    /**
     * Picks a Y for an arrival at pPos (already scaled to pLevel) in pLevel's column there, and
     * may place a safety platform as a side effect.
     */
    public static double getFreeY(ServerLevel pLevel, BlockPos pPos) {
        BlockPos hitPos = null;
        // The scan runs from the build ceiling down to one layer above the build floor and stops
        // at the highest block with a non-empty collision shape. The floor layer itself is never
        // checked.
        for(int i = pLevel.getMaxBuildHeight(); i > pLevel.getMinBuildHeight(); i--) {
            if(!pLevel.getBlockState(new BlockPos(pPos.getX(), i, pPos.getZ())).getCollisionShape(pLevel, new BlockPos(pPos.getX(), i, pPos.getZ())).isEmpty()) {
                hitPos = new BlockPos(pPos.getX(), i, pPos.getZ());
                IntoTheMultiverse.LOGGER.info("Found block in column!");
                break;
            }
        }
        if(hitPos != null) {
            // In a dimension whose noise settings are tagged as island settings, arrival goes
            // straight onto the top of the column. In any other dimension with a block in the
            // column, the local search below runs instead.
            if(pLevel.getChunkSource().getGenerator() instanceof NoiseBasedChunkGenerator noiseBasedChunkGenerator && noiseBasedChunkGenerator.generatorSettings().is(MultiverseNoiseGeneratorSettings.Tags.ISLAND_SETTINGS)) {
                IntoTheMultiverse.LOGGER.info("IN SKY DIMENSION WITH BLOCKS!!! YAY!!!");
                return hitPos.getY() + 1;

            }
        } else {
            IntoTheMultiverse.LOGGER.info("Placing platform...");
            // With an empty column, a platform is placed under pPos. The search below then stops
            // on that platform.
            pLevel.setBlock(pPos.below(), MultiverseBlocks.SAFETY_PLATFORM.get().defaultBlockState().setValue(SafetyPlatformBlock.DECAY_BLOCK, SafetyPlatformBlock.DecayBlock.AIR), Block.UPDATE_ALL);
        }
        BlockPos.MutableBlockPos blockPos = pPos.mutable();

        // Each pass moves up while the position is solid and down while the block below is empty,
        // and both moves can happen in the same pass. The loop stops at a free block resting on a
        // solid one, or once the position leaves the world bounds. For example, with pPos at y=64
        // and solid blocks at 64 and 65, the position climbs to 66. With pPos at y=70 and ground
        // topping out at 62, it sinks to 63.
        while ((!pLevel.getBlockState(blockPos).getCollisionShape(pLevel, blockPos).isEmpty() || pLevel.getBlockState(blockPos.below()).getCollisionShape(pLevel, blockPos.below()).isEmpty()) && pLevel.isInWorldBounds(blockPos)) {
            if(!pLevel.getBlockState(blockPos).getCollisionShape(pLevel, blockPos).isEmpty()) {
                blockPos.move(0, 1, 0);
                IntoTheMultiverse.LOGGER.info("Moved pos +1");
            }
            if (pLevel.getBlockState(blockPos.below()).getCollisionShape(pLevel, blockPos.below()).isEmpty()) {
                blockPos.move(0, -1, 0);
                IntoTheMultiverse.LOGGER.info("Moved pos -1");
            }
        }
        // If the chosen spot is in lava, the position climbs to the first block with no lava. A
        // lava-decay platform then replaces the top lava block, and the arrival Y is just above
        // it.
        if (pLevel.getFluidState(blockPos).is(FluidTags.LAVA)) {
            while (pLevel.getFluidState(blockPos).is(FluidTags.LAVA)) {
                blockPos.move(0, 1, 0);
                IntoTheMultiverse.LOGGER.info("Moved pos +1 in lava");
            }
            IntoTheMultiverse.LOGGER.info("Placing platform...");
            pLevel.setBlock(blockPos.below(), MultiverseBlocks.SAFETY_PLATFORM.get().defaultBlockState().setValue(SafetyPlatformBlock.DECAY_BLOCK, SafetyPlatformBlock.DecayBlock.LAVA), Block.UPDATE_ALL);
            return blockPos.getY();
        }
        // The result is a whole block Y, so the entity stands on the bottom face of that block.
        return blockPos.getY();
    }

    @Override
    public void tick() {
        Entity entity = this.getOwner();
        // A pearl whose thrower is a dead player is removed before it moves or hits anything.
        if (entity instanceof Player && !entity.isAlive()) {
            this.discard();
        } else {
            super.tick();
            // addParticle adds a local particle, so the dust trail appears from the client's
            // ticks.
            level().addParticle(getParticle(), this.getX(), this.getY(), this.getZ(), 0,  0,  0);
        }
    }
}
