package com.quadanix.multiverse.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * A sticky block like honey: an entity sliding down its side falls slowly, and a landing takes
 * a fifth of the fall damage. The server sends entity event 109 while an entity slides and 110
 * on landing; the receiving side shows the particles below.
 */
public class FireGlazeBlock extends Block {
    public FireGlazeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        // Only the server broadcasts; event 110 makes each receiver show the landing particles.
        if (!level.isClientSide) level.broadcastEntityEvent(entity, (byte) 110);
        // The 0.2 multiplier scales the fall damage down to a fifth.
        entity.causeFallDamage(fallDistance, 0.2F, level.damageSources().fall());
    }

    @Override
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (isSlidingDown(pos, entity)) {
            Vec3 motion = entity.getDeltaMovement();
            // Caps the downward speed at 0.05 per tick, while an entity moving up keeps its speed.
            entity.setDeltaMovement(motion.x, Math.max(motion.y, -0.05D), motion.z);
            // Reset on every sliding tick, so a long slide builds up no fall damage.
            entity.resetFallDistance();
            // Sends event 109 on about one tick in five, which keeps the slide particles sparse.
            if (!level.isClientSide && level.getRandom().nextInt(5) == 0) level.broadcastEntityEvent(entity, (byte) 109);
        }
    }

    /**
     * Falling alongside the block's side, below its top, not on the ground.
     */
    private static boolean isSlidingDown(BlockPos pos, Entity entity) {
        // The feet must be below 15/16 of the block's height, and falling must be faster than 0.08
        // per tick. The 1.0E-7 allows for rounding.
        if (entity.onGround() || entity.getY() > pos.getY() + 0.9375D - 1.0E-7D || entity.getDeltaMovement().y >= -0.08D) return false;
        double dx = Math.abs(pos.getX() + 0.5D - entity.getX());
        double dz = Math.abs(pos.getZ() + 0.5D - entity.getZ());
        // Past 7/16 from the centre plus half the entity's width means touching a side. A 0.6 wide
        // entity touches at 0.7375.
        double edge = 0.4375D + entity.getBbWidth() / 2.0F;
        return dx + 1.0E-7D > edge || dz + 1.0E-7D > edge;
    }

    public static void showSlideParticles(Entity entity) {
        showParticles(entity, 5);
    }

    public static void showJumpParticles(Entity entity) {
        showParticles(entity, 10);
    }

    private static void showParticles(Entity entity, int count) {
        BlockState state = MultiverseBlocks.FIRE_GLAZE_BLOCK.get().defaultBlockState();
        for (int i = 0; i < count; i++) {
            // Every particle starts at the entity's position with no speed.
            entity.level().addParticle(new BlockParticleOption(ParticleTypes.BLOCK, state), entity.getX(), entity.getY(), entity.getZ(), 0.0D, 0.0D, 0.0D);
        }
    }
}
