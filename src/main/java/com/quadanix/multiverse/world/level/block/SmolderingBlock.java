/*
 * Pairs a block with a block entity that ticks only on the client and emits smoke through
 * makeParticles. The server gets no ticker for it. makeParticles is public and static so that the
 * block entity tick can call it with just a level and a position.
 */
package com.quadanix.multiverse.world.level.block;

import com.quadanix.multiverse.world.level.block.entity.MultiverseBlockEntityTypes;
import com.quadanix.multiverse.world.level.block.entity.SmolderingBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

/**
 * A block that smokes: on the client its block entity puts out smoke particles over its top.
 */
public class SmolderingBlock extends BaseEntityBlock {
    /**
     * The codec is built from the block properties alone.
     */
    public static final MapCodec<SmolderingBlock> CODEC = simpleCodec(SmolderingBlock::new);
    public SmolderingBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<SmolderingBlock> codec() {
        return CODEC;
    }

    /**
     * One smoke particle rising from a random point of the block's top face.
     */
    public static void makeParticles(Level level, BlockPos pos) {
        RandomSource random = level.getRandom();
        // X and Z each get a random offset in the range 0 to 1, Y sits on the top surface, and the
        // particle starts with an upward speed of 0.05 and no sideways motion.
        level.addParticle(ParticleTypes.SMOKE, pos.getX() + random.nextDouble(), pos.getY() + 1.0D, pos.getZ() + random.nextDouble(), 0.0D, 0.05D, 0.0D);
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        // BaseEntityBlock renders as INVISIBLE unless this is overridden, so MODEL is needed for
        // the block model to appear.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placed block gets its own block entity to carry the client tick.
        return new SmolderingBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Client-only ticker: on the server this returns null, so the block entity never ticks
        // there.
        return level.isClientSide ? createTickerHelper(type, MultiverseBlockEntityTypes.SMOLDERING_BLOCK.get(), SmolderingBlockEntity::particleTick) : null;
    }
}
