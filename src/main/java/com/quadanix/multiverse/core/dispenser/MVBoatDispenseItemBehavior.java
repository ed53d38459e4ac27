/*
 * Chooses between placing a boat entity and dropping the item as a plain item, based on the block
 * in front of the dispenser. If that block holds water, the boat is placed one block higher. If it
 * is air over water, the boat is placed at the face. Anything else goes to a separate default
 * behaviour instance. One item is taken from the stack only when a boat is placed.
 */
package com.quadanix.multiverse.core.dispenser;

import com.quadanix.multiverse.world.entity.vehicle.MVBoat;
import com.quadanix.multiverse.world.entity.vehicle.MVChestBoat;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

/**
 * Dispenses one of the mod's boats onto the water in front of the dispenser (or onto water one
 * block lower). Anywhere else the boat item is dropped as an item instead.
 */
public class MVBoatDispenseItemBehavior extends DefaultDispenseItemBehavior {
    /**
     * A separate default instance for the fallback, so the drop runs through its own dispense,
     * with its sound and particles, rather than back into this execute.
     */
    private final DefaultDispenseItemBehavior defaultDispenseItemBehavior = new DefaultDispenseItemBehavior();
    private final MVBoat.Type type;
    /**
     * Selects MVChestBoat over MVBoat when the entity is created.
     */
    private final boolean isChestBoat;

    public MVBoatDispenseItemBehavior(MVBoat.Type type, boolean isChestBoat) {
        this.type = type;
        this.isChestBoat = isChestBoat;
    }

    @Override
    public ItemStack execute(BlockSource blockSource, ItemStack itemStack) {
        Direction direction = blockSource.state().getValue(DispenserBlock.FACING);
        ServerLevel level = blockSource.level();
        Vec3 center = blockSource.center();
        // 1.125 puts the boat just past the dispenser face.
        double x = center.x() + direction.getStepX() * 1.125F;
        // For example, a dispenser facing east with centre x 10.5 gives x 11.625, inside the block
        // in front; a direction's zero steps leave the other axes at the centre.
        double y = center.y() + direction.getStepY() * 1.125F;
        double z = center.z() + direction.getStepZ() * 1.125F;
        // The block in front is checked first for water, then for air with water below it.
        BlockPos blockPos = blockSource.pos().relative(direction);
        double yOffset;
        if (level.getFluidState(blockPos).is(FluidTags.WATER)) {
            // With water in the front block, the spawn is raised by one block so the boat sits on
            // the surface rather than inside the water.
            yOffset = 1.0D;
        } else {
            // A non-air block, or air with no water beneath, ends here: no boat is spawned and
            // this method does not shrink the stack.
            if (!level.getBlockState(blockPos).isAir() || !level.getFluidState(blockPos.below()).is(FluidTags.WATER)) {
                return this.defaultDispenseItemBehavior.dispense(blockSource, itemStack);
            }
            yOffset = 0.0D;
        }

        MVBoat boat = this.isChestBoat ? new MVChestBoat(level, x, y + yOffset, z) : new MVBoat(level, x, y + yOffset, z);
        // Type and facing are set before addFreshEntity, so the boat enters the level already
        // configured.
        boat.setMVType(this.type);
        boat.setYRot(direction.toYRot());
        level.addFreshEntity(boat);
        level.gameEvent(null, GameEvent.ENTITY_PLACE, blockPos);
        // Reached only after a boat has been added; the same stack is returned, one item smaller.
        itemStack.shrink(1);
        return itemStack;
    }
}
