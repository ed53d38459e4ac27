// Stand-in for Minecraft's DefaultDispenseItemBehavior: drops one item in front of the dispenser.
package net.minecraft.core.dispenser;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.phys.Vec3;

public class DefaultDispenseItemBehavior implements DispenseItemBehavior {
    @Override
    public final ItemStack dispense(BlockSource source, ItemStack stack) { return execute(source, stack); }

    protected ItemStack execute(BlockSource source, ItemStack stack) {
        Direction direction = source.state().getValue(DispenserBlock.FACING);
        spawnItem(source.level(), stack.split(1), 6, direction, getDispensePosition(source));
        return stack;
    }

    public static Position getDispensePosition(BlockSource source) {
        Direction d = source.state().getValue(DispenserBlock.FACING);
        Vec3 c = source.center();
        return new Vec3(c.x + 0.7 * d.getStepX(), c.y + 0.7 * d.getStepY(), c.z + 0.7 * d.getStepZ());
    }

    public static void spawnItem(Level level, ItemStack stack, int speed, Direction direction, Position pos) {
        ItemEntity item = new ItemEntity(level, pos.x(), direction.getAxis() == Direction.Axis.Y ? pos.y() - 0.125 : pos.y() - 0.15625, pos.z(), stack);
        double v = 0.2 + level.random.nextDouble() * 0.1;
        // The speed argument is unused and there is no random jitter here; Minecraft scales a
        // per-axis jitter by speed.
        item.setDeltaMovement(direction.getStepX() * v, 0.2, direction.getStepZ() * v);
        level.addFreshEntity(item);
    }
}
