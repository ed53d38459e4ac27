/*
 * Implements a thrown lantern projectile that sets a small patch of fire where it lands. The
 * inherited projectile logic moves it and detects the collision, then calls onHit. On the server,
 * onHit plays a glass-break sound and tries fifteen cells around the impact point. Each of those
 * cells gets fire only if its current block is tagged replaceable. It then sends an entity event
 * and removes itself, so each throw burns once.
 */
package com.quadanix.multiverse.world.entity.projectile;

import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.quadanix.multiverse.world.item.MultiverseItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The projectile's item stack comes from getItem(), which falls back to getDefaultItem() and is
 * also passed into each fire placement context.
 */
public class ThrownBlazingLantern extends ThrowableItemProjectile {

    /**
     * Takes the entity type as a parameter instead of reading it from the registry, which is the
     * shape the entity-type factory needs when it builds instances.
     */
    public ThrownBlazingLantern(EntityType<? extends ThrownBlazingLantern> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Builds a projectile thrown by the given entity, which becomes its owner and sets its
     * starting position.
     */
    public ThrownBlazingLantern(LivingEntity livingEntity, Level level) {
        super(MultiverseEntityTypes.BLAZING_LANTERN.get(), livingEntity, level);
    }

    /**
     * Builds an ownerless projectile at explicit world coordinates.
     */
    public ThrownBlazingLantern(Level level, double x, double y, double z) {
        super(MultiverseEntityTypes.BLAZING_LANTERN.get(), x, y, z, level);
    }


    /**
     * Gives the item to show when no stack was set on this projectile.
     */
    @Override
    protected Item getDefaultItem() {
        return MultiverseItems.BLAZING_LANTERN.get();
    }

    /**
     * Runs when the projectile collides with an entity or a block; all world changes below happen
     * only on the server side.
     */
    @Override
    protected void onHit(HitResult hitResult) {
        // The superclass call first dispatches to the entity-hit or block-hit hooks.
        super.onHit(hitResult);
        // The client also simulates the projectile, so without this guard it would try its own
        // block changes and removal that the server never sees.
        if (!level().isClientSide) {
            // A null player means the sound goes to every nearby player, thrower included.
            level().playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.GLASS_BREAK,
                    SoundSource.PLAYERS, 1, 1);

            // Flooring the exact hit point picks the grid cell, for example (10.7, 64.0, -3.2)
            // gives (10, 64, -4). Depending on the face struck, this is either the open cell
            // beside the struck block or the struck block itself; the struck block is usually not
            // replaceable and is then left alone.
            BlockPos placePosAt = BlockPos.containing(hitResult.getLocation());
            // Only cells whose current block carries the replaceable tag receive fire, so solid
            // blocks are never overwritten.
            if (level().getBlockState(placePosAt).is(BlockTags.REPLACEABLE)) {
                // The place context uses no player, the main hand, this projectile's item and a
                // downward hit on the cell's corner. This lets the fire block derive its placement
                // state for that exact cell from the blocks around it.
                level().setBlockAndUpdate(placePosAt, Blocks.FIRE.getStateForPlacement(new BlockPlaceContext(level(), null, InteractionHand.MAIN_HAND, getItem(), new BlockHitResult(new Vec3(placePosAt.getX(), placePosAt.getY(), placePosAt.getZ()), Direction.DOWN, placePosAt, true))));
            }
            // The cells directly above and below the impact cell are tried next; each condition
            // reads the live world, so the order of the checks does not change which cells
            // qualify.
            if (level().getBlockState(placePosAt.above()).is(BlockTags.REPLACEABLE)) {
                level().setBlockAndUpdate(placePosAt.above(), Blocks.FIRE.getStateForPlacement(new BlockPlaceContext(level(), null, InteractionHand.MAIN_HAND, getItem(), new BlockHitResult(new Vec3(placePosAt.above().getX(), placePosAt.above().getY(), placePosAt.above().getZ()), Direction.DOWN, placePosAt.above(), true))));
            }
            if (level().getBlockState(placePosAt.below()).is(BlockTags.REPLACEABLE)) {
                level().setBlockAndUpdate(placePosAt.below(), Blocks.FIRE.getStateForPlacement(new BlockPlaceContext(level(), null, InteractionHand.MAIN_HAND, getItem(), new BlockHitResult(new Vec3(placePosAt.below().getX(), placePosAt.below().getY(), placePosAt.below().getZ()), Direction.DOWN, placePosAt.below(), true))));
            }
            // The four direct horizontal neighbours on the impact layer.
            if (level().getBlockState(placePosAt.north()).is(BlockTags.REPLACEABLE)) {
                level().setBlockAndUpdate(placePosAt.north(), Blocks.FIRE.getStateForPlacement(new BlockPlaceContext(level(), null, InteractionHand.MAIN_HAND, getItem(), new BlockHitResult(new Vec3(placePosAt.north().getX(), placePosAt.north().getY(), placePosAt.north().getZ()), Direction.DOWN, placePosAt.north(), true))));
            }
            if (level().getBlockState(placePosAt.south()).is(BlockTags.REPLACEABLE)) {
                level().setBlockAndUpdate(placePosAt.south(), Blocks.FIRE.getStateForPlacement(new BlockPlaceContext(level(), null, InteractionHand.MAIN_HAND, getItem(), new BlockHitResult(new Vec3(placePosAt.south().getX(), placePosAt.south().getY(), placePosAt.south().getZ()), Direction.DOWN, placePosAt.south(), true))));
            }
            if (level().getBlockState(placePosAt.east()).is(BlockTags.REPLACEABLE)) {
                level().setBlockAndUpdate(placePosAt.east(), Blocks.FIRE.getStateForPlacement(new BlockPlaceContext(level(), null, InteractionHand.MAIN_HAND, getItem(), new BlockHitResult(new Vec3(placePosAt.east().getX(), placePosAt.east().getY(), placePosAt.east().getZ()), Direction.DOWN, placePosAt.east(), true))));
            }
            if (level().getBlockState(placePosAt.west()).is(BlockTags.REPLACEABLE)) {
                level().setBlockAndUpdate(placePosAt.west(), Blocks.FIRE.getStateForPlacement(new BlockPlaceContext(level(), null, InteractionHand.MAIN_HAND, getItem(), new BlockHitResult(new Vec3(placePosAt.west().getX(), placePosAt.west().getY(), placePosAt.west().getZ()), Direction.DOWN, placePosAt.west(), true))));
            }
            // Cells two blocks away along each axis; together with the neighbours, the diagonals
            // and the centre they form a diamond of thirteen cells whose x plus z offset is at
            // most 2.
            if (level().getBlockState(placePosAt.north(2)).is(BlockTags.REPLACEABLE)) {
                level().setBlockAndUpdate(placePosAt.north(2), Blocks.FIRE.getStateForPlacement(new BlockPlaceContext(level(), null, InteractionHand.MAIN_HAND, getItem(), new BlockHitResult(new Vec3(placePosAt.north(2).getX(), placePosAt.north(2).getY(), placePosAt.north(2).getZ()), Direction.DOWN, placePosAt.north(2), true))));
            }
            if (level().getBlockState(placePosAt.south(2)).is(BlockTags.REPLACEABLE)) {
                level().setBlockAndUpdate(placePosAt.south(2), Blocks.FIRE.getStateForPlacement(new BlockPlaceContext(level(), null, InteractionHand.MAIN_HAND, getItem(), new BlockHitResult(new Vec3(placePosAt.south(2).getX(), placePosAt.south(2).getY(), placePosAt.south(2).getZ()), Direction.DOWN, placePosAt.south(2), true))));
            }
            if (level().getBlockState(placePosAt.east(2)).is(BlockTags.REPLACEABLE)) {
                level().setBlockAndUpdate(placePosAt.east(2), Blocks.FIRE.getStateForPlacement(new BlockPlaceContext(level(), null, InteractionHand.MAIN_HAND, getItem(), new BlockHitResult(new Vec3(placePosAt.east(2).getX(), placePosAt.east(2).getY(), placePosAt.east(2).getZ()), Direction.DOWN, placePosAt.east(2), true))));
            }
            if (level().getBlockState(placePosAt.west(2)).is(BlockTags.REPLACEABLE)) {
                level().setBlockAndUpdate(placePosAt.west(2), Blocks.FIRE.getStateForPlacement(new BlockPlaceContext(level(), null, InteractionHand.MAIN_HAND, getItem(), new BlockHitResult(new Vec3(placePosAt.west(2).getX(), placePosAt.west(2).getY(), placePosAt.west(2).getZ()), Direction.DOWN, placePosAt.west(2), true))));
            }
            // The four diagonal corners complete that diamond.
            if (level().getBlockState(placePosAt.north().east()).is(BlockTags.REPLACEABLE)) {
                level().setBlockAndUpdate(placePosAt.north().east(), Blocks.FIRE.getStateForPlacement(new BlockPlaceContext(level(), null, InteractionHand.MAIN_HAND, getItem(), new BlockHitResult(new Vec3(placePosAt.north().east().getX(), placePosAt.north().east().getY(), placePosAt.north().east().getZ()), Direction.DOWN, placePosAt.north().east(), true))));
            }
            if (level().getBlockState(placePosAt.south().east()).is(BlockTags.REPLACEABLE)) {
                level().setBlockAndUpdate(placePosAt.south().east(), Blocks.FIRE.getStateForPlacement(new BlockPlaceContext(level(), null, InteractionHand.MAIN_HAND, getItem(), new BlockHitResult(new Vec3(placePosAt.south().east().getX(), placePosAt.south().east().getY(), placePosAt.south().east().getZ()), Direction.DOWN, placePosAt.south().east(), true))));
            }
            if (level().getBlockState(placePosAt.north().west()).is(BlockTags.REPLACEABLE)) {
                level().setBlockAndUpdate(placePosAt.north().west(), Blocks.FIRE.getStateForPlacement(new BlockPlaceContext(level(), null, InteractionHand.MAIN_HAND, getItem(), new BlockHitResult(new Vec3(placePosAt.north().west().getX(), placePosAt.north().west().getY(), placePosAt.north().west().getZ()), Direction.DOWN, placePosAt.north().west(), true))));
            }
            if (level().getBlockState(placePosAt.south().west()).is(BlockTags.REPLACEABLE)) {
                level().setBlockAndUpdate(placePosAt.south().west(), Blocks.FIRE.getStateForPlacement(new BlockPlaceContext(level(), null, InteractionHand.MAIN_HAND, getItem(), new BlockHitResult(new Vec3(placePosAt.south().west().getX(), placePosAt.south().west().getY(), placePosAt.south().west().getZ()), Direction.DOWN, placePosAt.south().west(), true))));
            }
            // Status code 3 is sent to the clients tracking this entity while it still exists.
            this.level().broadcastEntityEvent(this, (byte) 3);
            // Removing the projectile here stops it from travelling further or triggering the
            // burst a second time.
            this.discard();
        }
    }
}
