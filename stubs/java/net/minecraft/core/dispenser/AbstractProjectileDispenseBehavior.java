// Stand-in for Minecraft's AbstractProjectileDispenseBehavior: shoots the item's projectile out of the dispenser.
package net.minecraft.core.dispenser;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;

public abstract class AbstractProjectileDispenseBehavior extends DefaultDispenseItemBehavior {
    @Override
    public ItemStack execute(BlockSource source, ItemStack stack) {
        Level level = source.level();
        Direction direction = source.state().getValue(DispenserBlock.FACING);
        Projectile projectile = getProjectile(level, getDispensePosition(source), stack);
        // Power 1.1 and spread 6.0 are fixed here; Minecraft takes them from overridable getPower
        // and getUncertainty.
        projectile.shoot(direction.getStepX(), direction.getStepY() + 0.1F, direction.getStepZ(), 1.1F, 6.0F);
        level.addFreshEntity(projectile);
        stack.shrink(1);
        return stack;
    }

    protected abstract Projectile getProjectile(Level level, Position position, ItemStack stack);
}
