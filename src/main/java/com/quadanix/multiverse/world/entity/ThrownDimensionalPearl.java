/*
 * Throwable projectile that, on the server side, sends what it strikes or its thrower into another
 * level and then settles them with moveEntityToFreeBlock. method_7454 handles a struck class_1309:
 * a class_3222 goes through method_14251, and a class_1308 is recreated from its type in the
 * target level before the original is removed. method_24920 moves a class_3222 owner to the
 * pearl's own position, or moves any other owner with method_5859. Both methods pick the target
 * level the same way: the item stack's "TargetDimension" string tag if present, else
 * WorldIdentifications.getRandom. Both play a particle burst and a sound before and after the
 * move, then discard the pearl.
 */
package com.quadanix.multiverse.world.entity;

import com.quadanix.multiverse.core.particles.MultiverseParticleTypes;
import com.quadanix.multiverse.sounds.MultiverseSoundEvents;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;
import com.quadanix.multiverse.world.level.block.SafetyPlatformBlock;
import com.quadanix.multiverse.world.level.identification.WorldIdentifications;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_2392;
import net.minecraft.class_2394;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_3754;
import net.minecraft.class_3857;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_5284;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import org.joml.Vector3f;

/**
 * The ThrownDimensionalPearl class represents the dimensional pearl entity in the Multiverse mod.
 * It extends the ThrowableItemProjectile class from Minecraft's class library and provides
 * functionalities for throwing, colliding, and teleportation behavior within dimensions.
 */
public class ThrownDimensionalPearl extends class_3857 {

    /**
     * Constructor for initializing a ThrownDimensionalPearl entity with the specified entity type and level.
     * @param entityType the entity type of the dimensional pearl
     * @param level The level in which the dimensional pearl entity is created
     */
    public ThrownDimensionalPearl(class_1299<? extends ThrownDimensionalPearl> entityType, class_1937 level) {
        super(entityType, level);
    }

    /**
     * Constructor for initializing a ThrownDimensionalPearl entity with the specified living entity and level.
     * @param level The level in which the dimensional pearl entity is created
     * @param livingEntity The LivingEntity that throws the dimensional pearl
     */
    public ThrownDimensionalPearl(class_1937 level, class_1309 livingEntity) {
        super(MultiverseEntityTypes.DIMENSIONAL_PEARL, livingEntity, level);
    }

    /**
     * Overrides the method to return the default item of the dimensional pearl entity.
     * @return The default item of the dimensional pearl entity
     */
    @Override
    protected class_1792 method_16942() {
        return MultiverseItems.DIMENSIONAL_PEARL;
    }

    /**
     * Creates and returns a particle effect for the dimensional pearl.
     * @return The particle effect for the dimensional pearl
     */
    private class_2394 getParticle() {
        // A new class_2390 is built on every call, and method_5773 calls this once per tick, so
        // each tick's trail particle gets its own instance.
        return new class_2390(new Vector3f(0.7019608F, 0.5568628F, 0.9529412F), 1.0F);
    }

    /**
     * Handles the effect when the dimensional pearl entity hits another entity.
     * @param entityHitResult The result of the entity hit
     */
    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);

        // Only the server side (field_9236 false) acts, and only when the struck entity is a
        // class_1309. For any other hit this method does not discard the pearl.
        if (!this.method_37908().field_9236 && (entityHitResult.method_17782() instanceof class_1309)) {
            // The random pick runs even when a tag will override it. method_3847 can return null
            // for a key with no loaded level, which the null check below handles.
            class_3218 serverlevel = this.method_37908().method_8503().method_3847(WorldIdentifications.getRandom(this.method_37908().method_27983(), this.method_37908().method_45162()).dimension());

            // A TargetDimension tag of NBT type 8 (string, read back with method_10558) replaces
            // the random destination.
            if (this.method_7495().method_7948().method_10573("TargetDimension", 8)) {
                // The tag text becomes a class_2960 inside a field_41223 registry key. If no level
                // has that key, serverlevel is null, so nothing moves but the pearl is still
                // discarded.
                serverlevel = this.method_37908().method_8503().method_3847(class_5321.method_29179(class_7924.field_41223, new class_2960(method_7495().method_7948().method_10558("TargetDimension"))));
            }

            // With no resolved level, the particles, sounds and move are all skipped; only the
            // discard at the end runs.
            if (serverlevel != null) {
                // The loop runs while j is below 64 times the target's width. For a width of 0.6
                // that is 38.4, so j runs 0 to 38 (39 particles), each placed randomly across the
                // width, centred on x and z, and anywhere up the height.
                for (int j = 0; (float) j < 64.0F * entityHitResult.method_17782().method_17681(); ++j) {
                    ((class_3218) this.method_37908()).method_14199(MultiverseParticleTypes.DIMENSIONAL_PEARL, entityHitResult.method_17782().method_23317() + this.field_5974.method_43058() * (double) entityHitResult.method_17782().method_17681() - (double) (entityHitResult.method_17782().method_17681() / 2.0F), entityHitResult.method_17782().method_23318() + this.field_5974.method_43058() * (double) entityHitResult.method_17782().method_17682(), entityHitResult.method_17782().method_23321() + this.field_5974.method_43058() * (double) entityHitResult.method_17782().method_17681() - (double) (entityHitResult.method_17782().method_17681() / 2.0F), 1, 0, 0, 0, 1.0D);

                    // Untagged pearls, whose destination was random, add an unstable particle on
                    // even passes. With the 39 passes above, that is 20 extra particles.
                    if (!this.method_7495().method_7948().method_10573("TargetDimension", 8)) {
                        if (j % 2 == 0) {
                            ((class_3218) this.method_37908()).method_14199(new class_2392(MultiverseParticleTypes.DIMENSIONAL_PEARL_UNSTABLE, new class_1799(MultiverseItems.DIMENSIONAL_PEARL)), entityHitResult.method_17782().method_23317() + this.field_5974.method_43058() * (double) entityHitResult.method_17782().method_17681() - (double) (entityHitResult.method_17782().method_17681() / 2.0F), entityHitResult.method_17782().method_23318() + this.field_5974.method_43058() * (double) entityHitResult.method_17782().method_17682(), entityHitResult.method_17782().method_23321() + this.field_5974.method_43058() * (double) entityHitResult.method_17782().method_17681() - (double) (entityHitResult.method_17782().method_17681() / 2.0F), 1, 0, 0, 0, 1.0D);
                        }
                    }
                }

                // Played at the pearl's position in the source level, before anything moves.
                this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), MultiverseSoundEvents.PLAYER_HOP_UNSTABLE, class_3419.field_15248, 1.0F, 1.0F);

                // Coordinate factor between the source and target dimension types. All three
                // coordinates below are multiplied by it; with a factor of 0.125, x = 800 becomes
                // 100.
                double travelXZ = class_2874.method_31109(this.method_37908().method_8597(), serverlevel.method_8597());

                // Only class_3222 and class_1308 targets are moved. Any other class_1309 still
                // gets both bursts and sounds but stays where it is.
                if (entityHitResult.method_17782() instanceof class_3222) {
                    class_3222 entityplayermp = (class_3222) entityHitResult.method_17782();

                    // The player's own coordinates are scaled here, unlike the block-hit path,
                    // which scales the pearl's position.
                    entityplayermp.method_14251(serverlevel, entityplayermp.method_23317() * travelXZ, entityplayermp.method_23318() * travelXZ, entityplayermp.method_23321() * travelXZ, entityplayermp.method_36454(), entityplayermp.method_36455());

                    moveEntityToFreeBlock(serverlevel, entityplayermp);
                } else {
                    if (entityHitResult.method_17782() instanceof class_1308) {
                        class_1308 travelEntity = (class_1308) entityHitResult.method_17782();
                        // method_5883 makes a fresh entity of the same type inside serverlevel. If
                        // it returns null, no copy is placed, but the original is still removed
                        // below.
                        class_1308 newEntity = (class_1308) travelEntity.method_5864().method_5883(serverlevel);

                        if (newEntity != null) {
                            // State is taken from the original first; method_5808 then sets the
                            // scaled position, and the free-block search adjusts it before the
                            // entity is added.
                            newEntity.method_5878(travelEntity);
                            newEntity.method_5808(travelEntity.method_23317() * travelXZ, travelEntity.method_23318() * travelXZ, travelEntity.method_23321() * travelXZ, travelEntity.method_36454(), travelEntity.method_36455());

                            moveEntityToFreeBlock(serverlevel, newEntity);
                            // Added to the target level only after its final position has been
                            // settled.
                            serverlevel.method_18769(newEntity);
                        }

                        // The original is removed with reason field_27002 whether or not a
                        // replacement was created.
                        travelEntity.method_31745(class_1297.class_5529.field_27002);
                    }
                }

                // Second burst, in the target level, centred on the struck entity's current
                // coordinates. For a class_3222 these are its post-move position. For a class_1308
                // they are the removed original's unchanged coordinates, not newEntity's.
                for (int j = 0; (float) j < 64.0F * entityHitResult.method_17782().method_17681(); ++j) {
                    serverlevel.method_14199(MultiverseParticleTypes.DIMENSIONAL_PEARL, entityHitResult.method_17782().method_23317() + this.field_5974.method_43058() * (double) entityHitResult.method_17782().method_17681() - (double) (entityHitResult.method_17782().method_17681() / 2.0F), entityHitResult.method_17782().method_23318() + this.field_5974.method_43058() * (double) entityHitResult.method_17782().method_17682(), entityHitResult.method_17782().method_23321() + this.field_5974.method_43058() * (double) entityHitResult.method_17782().method_17681() - (double) (entityHitResult.method_17782().method_17681() / 2.0F), 1, 0, 0, 0, 1.0D);
                    if (!this.method_7495().method_7948().method_10573("TargetDimension", 8)) {
                        if (j % 2 == 0) {
                            serverlevel.method_14199(new class_2392(MultiverseParticleTypes.DIMENSIONAL_PEARL_UNSTABLE, new class_1799(MultiverseItems.DIMENSIONAL_PEARL)), entityHitResult.method_17782().method_23317() + this.field_5974.method_43058() * (double) entityHitResult.method_17782().method_17681() - (double) (entityHitResult.method_17782().method_17681() / 2.0F), entityHitResult.method_17782().method_23318() + this.field_5974.method_43058() * (double) entityHitResult.method_17782().method_17682(), entityHitResult.method_17782().method_23321() + this.field_5974.method_43058() * (double) entityHitResult.method_17782().method_17681() - (double) (entityHitResult.method_17782().method_17681() / 2.0F), 1, 0, 0, 0, 1.0D);
                        }
                    }
                }

                serverlevel.method_43128(null, entityHitResult.method_17782().method_23317(), entityHitResult.method_17782().method_23318(), entityHitResult.method_17782().method_23321(), MultiverseSoundEvents.PLAYER_HOP_UNSTABLE, class_3419.field_15248, 1.0F, 1.0F);
            }

            // Reached for every server-side class_1309 hit, whether or not a level was found.
            this.method_31472();
        }
    }

    /**
     * Handles the effect when the dimensional pearl entity hits a block.
     * @param blockHitResult The result of the block hit
     */
    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);

        // Skips the client and any pearl already removed, so a pearl discarded earlier does not
        // move its owner a second time.
        if (!this.method_37908().field_9236 && !this.method_31481()) {
            // The owner may be null, in which case only the entity event and discard at the end
            // run.
            class_1297 entity = method_24921();

            if (entity instanceof class_3222 serverplayer) {
                // All three checks must hold: method_48106 on the connection, the owner being in
                // the pearl's level, and not method_6113. If any fails, the owner stays put but
                // the pearl is still discarded.
                if (serverplayer.field_13987.method_48106() && serverplayer.method_37908() == this.method_37908() && !serverplayer.method_6113()) {
                    // Same destination choice as in method_7454: random first, then overridden by
                    // a TargetDimension string tag if one is present.
                    class_3218 serverlevel = this.method_37908().method_8503().method_3847(WorldIdentifications.getRandom(this.method_37908().method_27983(), this.method_37908().method_45162()).dimension());

                    if (this.method_7495().method_7948().method_10573("TargetDimension", 8)) {
                        serverlevel = this.method_37908().method_8503().method_3847(class_5321.method_29179(class_7924.field_41223, new class_2960(method_7495().method_7948().method_10558("TargetDimension"))));
                    }

                    if (serverlevel != null) {
                        // Burst around the owner at its pre-move position, with the extra unstable
                        // particles on even passes for untagged pearls.
                        for (int j = 0; (float) j < 64.0F * entity.method_17681(); ++j) {
                            ((class_3218) this.method_37908()).method_14199(MultiverseParticleTypes.DIMENSIONAL_PEARL, entity.method_23317() + this.field_5974.method_43058() * (double) entity.method_17681() - (double) (entity.method_17681() / 2.0F), entity.method_23318() + this.field_5974.method_43058() * (double) entity.method_17682(), entity.method_23321() + this.field_5974.method_43058() * (double) entity.method_17681() - (double) (entity.method_17681() / 2.0F), 1, 0, 0, 0, 1.0D);

                            if (!this.method_7495().method_7948().method_10573("TargetDimension", 8)) {
                                if (j % 2 == 0) {
                                    ((class_3218) this.method_37908()).method_14199(new class_2392(MultiverseParticleTypes.DIMENSIONAL_PEARL_UNSTABLE, new class_1799(MultiverseItems.DIMENSIONAL_PEARL)), entity.method_23317() + this.field_5974.method_43058() * (double) entity.method_17681() - (double) (entity.method_17681() / 2.0F), entity.method_23318() + this.field_5974.method_43058() * (double) entity.method_17682(), entity.method_23321() + this.field_5974.method_43058() * (double) entity.method_17681() - (double) (entity.method_17681() / 2.0F), 1, 0, 0, 0, 1.0D);
                                }
                            }
                        }

                        this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), MultiverseSoundEvents.PLAYER_HOP_UNSTABLE, class_3419.field_15248, 1.0F, 1.0F);

                        // When method_5765 holds, method_33567 is called with the pearl's
                        // coordinates before the level change.
                        if (entity.method_5765()) {
                            serverplayer.method_33567(this.method_23317(), this.method_23318(), this.method_23321());
                        }

                        double travelXZ = class_2874.method_31109(this.method_37908().method_8597(), serverlevel.method_8597());

                        // The destination is the pearl's position times travelXZ. A pearl landing
                        // at x = 40 with a factor of 8.0 sends the owner to x = 320; the owner's
                        // yaw and pitch are kept.
                        serverplayer.method_14251(serverlevel, this.method_23317() * travelXZ, this.method_23318() * travelXZ, this.method_23321() * travelXZ, serverplayer.method_36454(), serverplayer.method_36455());

                        moveEntityToFreeBlock(serverlevel, serverplayer);

                        // Entity is the same object as serverplayer, so this burst uses the
                        // owner's new coordinates in the target level.
                        for (int j = 0; (float) j < 64.0F * entity.method_17681(); ++j) {
                            serverlevel.method_14199(MultiverseParticleTypes.DIMENSIONAL_PEARL, entity.method_23317() + this.field_5974.method_43058() * (double) entity.method_17681() - (double) (entity.method_17681() / 2.0F), entity.method_23318() + this.field_5974.method_43058() * (double) entity.method_17682(), entity.method_23321() + this.field_5974.method_43058() * (double) entity.method_17681() - (double) (entity.method_17681() / 2.0F), 1, 0, 0, 0, 1.0D);
                            if (!this.method_7495().method_7948().method_10573("TargetDimension", 8)) {
                                if (j % 2 == 0) {
                                    serverlevel.method_14199(new class_2392(MultiverseParticleTypes.DIMENSIONAL_PEARL_UNSTABLE, new class_1799(MultiverseItems.DIMENSIONAL_PEARL)), entity.method_23317() + this.field_5974.method_43058() * (double) entity.method_17681() - (double) (entity.method_17681() / 2.0F), entity.method_23318() + this.field_5974.method_43058() * (double) entity.method_17682(), entity.method_23321() + this.field_5974.method_43058() * (double) entity.method_17681() - (double) (entity.method_17681() / 2.0F), 1, 0, 0, 0, 1.0D);
                                }
                            }
                        }

                        serverlevel.method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(), MultiverseSoundEvents.PLAYER_HOP_UNSTABLE, class_3419.field_15248, 1.0F, 1.0F);
                        // Called on the owner after the move and the effects.
                        entity.method_38785();
                    }
                }
            } else if (entity != null) {
                // Non-player owners stay in their own level and are placed at the pearl's position
                // by method_5859; no free-block search is made.
                entity.method_5859(this.method_23317(), this.method_23318(), this.method_23321());
                entity.method_38785();
            }

            // Event 16 is broadcast for every server-side block hit that gets this far, whoever
            // the owner is.
            this.method_37908().method_8421(this, (byte) 16);
            this.method_31472();
        }
    }

    /**
     * Moves the given living entity to a free position, placing a safety platform where no floor is found
     * or when it was standing in lava.
     * @param level The ServerLevel where the entity is moved
     * @param node The LivingEntity to be moved
     */
    public static void moveEntityToFreeBlock(class_3218 level, class_1309 node) {
        // Exactly one of four cases applies, checked in order. First, a class_3754 generator whose
        // settings are field_26360 or field_26358 gets a top-down column scan. Otherwise, a
        // field_15518 fluid at the feet means climbing out. Otherwise, a non-empty collision shape
        // at the feet means stepping up. Otherwise, empty space below means stepping down. If none
        // apply, node stays where it is.
        if ((level.method_14178().method_12129() instanceof class_3754 noiseBasedChunkGenerator) && (noiseBasedChunkGenerator.method_41541().method_40225(class_5284.field_26360) || noiseBasedChunkGenerator.method_41541().method_40225(class_5284.field_26358))) {
            class_2338 newPos = null;
            // The scan starts at comp_174 minus comp_173 and stops above comp_173. With comp_173 =
            // 0 and comp_174 = 128, i runs from 128 down to 1 in node's x/z column.
            for (int i = noiseBasedChunkGenerator.method_41541().comp_349().comp_474().comp_174() - noiseBasedChunkGenerator.method_41541().comp_349().comp_474().comp_173(); i > noiseBasedChunkGenerator.method_41541().comp_349().comp_474().comp_173(); --i) {
                // The first block from the top whose collision shape is not empty becomes the
                // floor.
                if (!level.method_8320(new class_2338(node.method_31477(), i, node.method_31479())).method_26220(level, new class_2338(node.method_31477(), i, node.method_31479())).method_1110()) {
                    newPos = new class_2338(node.method_31477(), i, node.method_31479());
                    break;
                }
            }

            if (newPos != null) {
                // Centred on the floor block's x/z and placed one block above its top coordinate.
                node.method_24203(newPos.method_10263() + 0.5, newPos.method_10264() + 1, newPos.method_10260() + 0.5);
            } else {
                // With no floor anywhere in the column, node is not moved. A SAFETY_PLATFORM with
                // DECAY_BLOCK AIR replaces the block under node's current position, using flag 3.
                level.method_8652(node.method_24515().method_10074(), MultiverseBlocks.SAFETY_PLATFORM.method_9564().method_11657(SafetyPlatformBlock.DECAY_BLOCK, SafetyPlatformBlock.DecayBlock.AIR), 3);
            }
        } else if (level.method_8316(node.method_24515()).method_15767(class_3486.field_15518)) {
            // A mutable copy, so climbing does not change node's own position until method_24203
            // below.
            class_2338.class_2339 blockPos = node.method_24515().method_25503();

            // Rises one block at a time until the fluid at blockPos no longer matches field_15518.
            while (level.method_8316(blockPos).method_15767(class_3486.field_15518)) {
                blockPos.method_10100(0, 1, 0);
            }

            // Y is the first non-matching block, so node ends just above the fluid.
            node.method_24203(blockPos.method_10263() + 0.5, blockPos.method_10264(), blockPos.method_10260() + 0.5);
            // The platform (DECAY_BLOCK LAVA) replaces the topmost matching fluid block, directly
            // under node's new feet.
            level.method_8652(blockPos.method_10074(), MultiverseBlocks.SAFETY_PLATFORM.method_9564().method_11657(SafetyPlatformBlock.DECAY_BLOCK, SafetyPlatformBlock.DecayBlock.LAVA), 3);
        } else if (!level.method_8320(node.method_24515()).method_26220(level, node.method_24515()).method_1110()) {
            // One block per call, re-checking all cases from the start each time, so climbing
            // through several blocks takes as many recursive calls.
            node.method_24203(node.method_23317(), node.method_23318() + 1.0, node.method_23321());
            moveEntityToFreeBlock(level, node);
        } else if (level.method_8320(node.method_24515().method_10074()).method_26220(level, node.method_24515().method_10074()).method_1110() && node.method_31478() > level.method_31607()) {
            // Sinks one block at a time onto the first floor below, but not past the bottom of
            // the world, so a column with no floor ends there.
            node.method_24203(node.method_23317(), node.method_23318() - 1.0, node.method_23321());
            moveEntityToFreeBlock(level, node);
        }
    }

    /**
     * Updates the state of the dimensional pearl entity per tick, particularly handling particle effects.
     * The pearl is discarded once its player owner is dead.
     */
    @Override
    public void method_5773() {
        class_1297 entity = this.method_24921();
        // If a class_1657 owner is no longer alive (method_5805 false), the pearl is discarded and
        // super.method_5773 is skipped, so it gets no update and no particle that tick.
        if (entity instanceof class_1657 && !entity.method_5805()) {
            this.method_31472();
        } else {
            super.method_5773();
            // Particles for the Pearl
            this.method_37908().method_8406(getParticle(), this.method_23317(), this.method_23318(), this.method_23321(), 0.0D, 0.0D, 0.0D);
        }
    }
}
