// Stand-in for Minecraft's SmallFireball: sets what it hits alight (5 seconds, 5 fireball damage) or lights fire before the block it hits, and ends.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class SmallFireball extends AbstractHurtingProjectile {
    public SmallFireball(EntityType<? extends SmallFireball> type, Level level) { super(type, level); }
    public SmallFireball(Level level, double x, double y, double z, double dx, double dy, double dz) { super(net.minecraft.world.entity.EntityType.SMALL_FIREBALL, x, y, z, dx, dy, dz, level); }
    @Override protected void onHitEntity(EntityHitResult result) {
        Entity entity = result.getEntity();
        if (entity.hurt(damageSources().fireball(this, getOwner()), 5.0F)) entity.setSecondsOnFire(5);
    }
    @Override protected void onHitBlock(BlockHitResult result) {
        BlockPos pos = result.getBlockPos().relative(result.getDirection());
        // Here fire is set on either side and whatever the mob griefing rule, which Minecraft
        // checks on the server when a mob fired the ball.
        if (level().isEmptyBlock(pos)) level().setBlockAndUpdate(pos, Blocks.FIRE.defaultBlockState());
    }
    @Override protected void onHit(HitResult result) { super.onHit(result); if (!level().isClientSide) discard(); }
}
