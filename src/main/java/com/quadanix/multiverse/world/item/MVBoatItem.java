/*
 * Places a boat of the item's wood where the player's look ray first hits a block or a fluid. The
 * boat is built on both sides so the collision test runs, but only the server adds it, fires the
 * placement game event and takes the item. If the spot is blocked the use fails and nothing is
 * consumed; if the look hits nothing the use passes.
 */
package com.quadanix.multiverse.world.item;

import com.quadanix.multiverse.world.entity.vehicle.MVBoat;
import com.quadanix.multiverse.world.entity.vehicle.MVChestBoat;

import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Places one of the mod's boats (with or without a chest) where the player looks, water
 * included, facing the player's way.
 */
public class MVBoatItem extends Item {
    /**
     * Fixed per item instance, so each combination of wood and chest needs its own registered
     * item.
     */
    private final MVBoat.Type type;
    private final boolean hasChest;

    public MVBoatItem(boolean hasChest, MVBoat.Type type, Properties properties) {
        super(properties);
        this.hasChest = hasChest;
        this.type = type;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.getItemInHand(interactionHand);
        // Fluid.ANY lets the look hit a water surface, so the boat lands on the water.
        BlockHitResult hitResult = getPlayerPOVHitResult(level, player, ClipContext.Fluid.ANY);
        // Looking at air gives a miss, and the use passes.
        if (hitResult.getType() != HitResult.Type.BLOCK) {
            return InteractionResultHolder.pass(itemStack);
        }

        MVBoat boat = createBoat(level, hitResult.getLocation());
        boat.setMVType(this.type);
        // The boat faces the player's yaw.
        boat.setYRot(player.getYRot());
        // noCollision tests the new boat's box at the hit point; if it is blocked, nothing is
        // spawned and the stack stays whole.
        if (!level.noCollision(boat)) {
            return InteractionResultHolder.fail(itemStack);
        }
        if (!level.isClientSide) {
            level.addFreshEntity(boat);
            level.gameEvent(player, GameEvent.ENTITY_PLACE, hitResult.getLocation());
            if (!player.getAbilities().instabuild) {
                itemStack.shrink(1);
            }
        }

        player.awardStat(Stats.ITEM_USED.get(this));
        return InteractionResultHolder.sidedSuccess(itemStack, level.isClientSide());
    }

    private MVBoat createBoat(Level level, Vec3 location) {
        // The chest flag chooses the entity class; both constructors use the hit point as the
        // spawn position.
        return this.hasChest ? new MVChestBoat(level, location.x, location.y, location.z) : new MVBoat(level, location.x, location.y, location.z);
    }
}
