/*
 * Keeps one extra piece of a multi-block regal tiger carpet alive only while the rest of the
 * carpet is intact, and breaks it otherwise. The static tick checks the neighbour positions given
 * by RegalTigerCarpetBlock.getExtraPlacementPositions for this piece's facing and part. It flags
 * this piece when a neighbour is no longer a carpet or carpet-part block, and it breaks the block
 * when this piece or a neighbour entity is flagged. The main block position is written to NBT
 * under "main" and sent to clients through the update tag and packet.
 */
package com.quadanix.multiverse.world.level.block.entity;

import com.quadanix.multiverse.world.level.block.MultiverseBlocks;
import com.quadanix.multiverse.world.level.block.RegalTigerCarpetBlock;
import com.quadanix.multiverse.world.level.block.RegalTigerCarpetMultiBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class RegalTigerCarpetMultiBlockEntity extends BlockEntity {

    /**
     * Position of the carpet's main block, stored as an x, y, z int array under "main";
     * BlockPos.ZERO until set or loaded.
     */
    public BlockPos mainBlock = BlockPos.ZERO;

    /**
     * Set by tick when a neighbour piece has gone; neighbours read it in their own tick, so
     * breakage spreads across the carpet. saveAdditional does not write it, so it lives only in
     * memory.
     */
    public boolean shouldBeDestroyed = false;

    public RegalTigerCarpetMultiBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(MultiverseBlockEntityTypes.REGAL_TIGER_CARPET_PART.get(), blockPos, blockState);
    }

    @Override
    protected void saveAdditional(CompoundTag compoundTag) {
        super.saveAdditional(compoundTag);
        compoundTag.putIntArray("main", new int[]{mainBlock.getX(), mainBlock.getY(), mainBlock.getZ()});
    }

    /**
     * Full NBT without id metadata, so the client copy also receives "main" when the chunk is
     * sent.
     */
    public CompoundTag getUpdateTag() {
        return this.saveWithoutMetadata();
    }

    @Nullable
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet's content comes from getUpdateTag above.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public void load(CompoundTag compoundTag) {
        super.load(compoundTag);
        // Reads the three values back in the x, y, z order that saveAdditional writes.
        int[] pos = compoundTag.getIntArray("main");
        mainBlock = new BlockPos(pos[0], pos[1], pos[2]);
    }

    /**
     * Counts ticks since this entity was created or loaded; it is not saved.
     */
    private int tickCount = 0;

    public static void tick(Level level, BlockPos blockPos, BlockState state, RegalTigerCarpetMultiBlockEntity regalTigerCarpetMultiBlockEntity) {
        // Calls with tickCount 0 to 3 only increment the counter, so the first check happens on
        // the fifth call.
        if (regalTigerCarpetMultiBlockEntity.tickCount > 3) {
            boolean needsDestruction = false;
            for (BlockPos pos : RegalTigerCarpetBlock.getExtraPlacementPositions(blockPos, state.getValue(RegalTigerCarpetBlock.FACING), state.getValue(RegalTigerCarpetMultiBlock.PART))) {
                // A neighbour passes if it holds either the main carpet block or another part
                // block; anything else, such as air, flags this piece.
                if (!(level.getBlockState(pos).is(MultiverseBlocks.REGAL_TIGER_CARPET_PART) || level.getBlockState(pos).is(MultiverseBlocks.REGAL_TIGER_CARPET))) {
                    needsDestruction = true;
                    break;
                }
            }
            if (needsDestruction) {
                regalTigerCarpetMultiBlockEntity.shouldBeDestroyed = true;
            }
            boolean isDestroyed = false;
            for (BlockPos pos : RegalTigerCarpetBlock.getExtraPlacementPositions(blockPos, state.getValue(RegalTigerCarpetBlock.FACING), state.getValue(RegalTigerCarpetMultiBlock.PART))) {
                // The main carpet's block entity type also carries a shouldBeDestroyed flag, so
                // both entity types are checked.
                boolean isCarpet = level.getBlockEntity(pos, MultiverseBlockEntityTypes.REGAL_TIGER_CARPET.get()).isPresent();
                boolean isPart = level.getBlockEntity(pos, MultiverseBlockEntityTypes.REGAL_TIGER_CARPET_PART.get()).isPresent();
                if (isCarpet && level.getBlockEntity(pos, MultiverseBlockEntityTypes.REGAL_TIGER_CARPET.get()).get().shouldBeDestroyed) {
                    isDestroyed = true;
                    break;
                }
                if (isPart && level.getBlockEntity(pos, MultiverseBlockEntityTypes.REGAL_TIGER_CARPET_PART.get()).get().shouldBeDestroyed) {
                    isDestroyed = true;
                    break;
                }
            }
            if (isDestroyed || regalTigerCarpetMultiBlockEntity.shouldBeDestroyed) {
                // Breaks with drops; the neighbours then fail the block check on their next tick.
                level.destroyBlock(blockPos, true);
            }
        }
        regalTigerCarpetMultiBlockEntity.tickCount++;
    }
}
