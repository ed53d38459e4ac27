/*
 * Keeps the main carpet block's record of its extra part blocks, keyed by CarpetPart, and saves it
 * as a list of part names and coordinates. After a short warm-up, each tick checks the positions
 * derived from the block's FACING. The block breaks itself when any of those positions lacks a
 * part block, or when a part's block entity has its own shouldBeDestroyed flag set. The state is
 * sent to clients through the full update tag.
 */
package com.quadanix.multiverse.world.level.block.entity;

import com.quadanix.multiverse.world.level.block.MultiverseBlocks;
import com.quadanix.multiverse.world.level.block.RegalTigerCarpetBlock;
import com.quadanix.multiverse.world.level.block.state.properties.CarpetPart;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class RegalTigerCarpetBlockEntity extends BlockEntity {
    /**
     * Replaced wholesale by load and setExtraBlocks; after load it is an unmodifiable copy.
     */
    private Map<CarpetPart, BlockPos> extraBlocks = new HashMap<>();
    public boolean shouldBeDestroyed = false;

    public RegalTigerCarpetBlockEntity(BlockPos pos, BlockState blockState) {
        super(MultiverseBlockEntityTypes.REGAL_TIGER_CARPET.get(), pos, blockState);
    }

    protected void saveAdditional(CompoundTag tag) {
        super.saveAdditional(tag);
        // Each entry becomes a compound with the part's serialized name and a three-int [x, y, z]
        // array.
        ListTag blocks = new ListTag();
        this.extraBlocks.forEach((part, pos) -> {
            CompoundTag partTag = new CompoundTag();
            partTag.putString("part", part.getSerializedName());
            partTag.putIntArray("pos", new int[]{pos.getX(), pos.getY(), pos.getZ()});
            blocks.add(partTag);
        });
        tag.put("ExtraBlocks", blocks);
    }

    public void load(CompoundTag tag) {
        super.load(tag);
        ListTag list = tag.getList("ExtraBlocks", Tag.TAG_COMPOUND);
        Map<CarpetPart, BlockPos> loaded = new HashMap<>();
        list.forEach(element -> {
            if (element instanceof CompoundTag partTag) {
                int[] pos = partTag.getIntArray("pos");
                // The stored name is upper-cased to match the enum constant; an unknown name makes
                // valueOf throw, and a "pos" array shorter than three ints throws on indexing.
                loaded.put(CarpetPart.valueOf(partTag.getString("part").toUpperCase()), new BlockPos(pos[0], pos[1], pos[2]));
            }
        });
        this.extraBlocks = Map.copyOf(loaded);
    }

    public CompoundTag getUpdateTag() {
        return this.saveWithoutMetadata();
    }

    @Nullable
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    /**
     * Not saved, so it restarts at 0 after loading; with the > 3 test, ticks 0 to 3 are skipped
     * and checks begin on the fifth tick.
     */
    private int tickCount = 0;
    public static void tick(Level level, BlockPos blockPos, BlockState state, RegalTigerCarpetBlockEntity blockEntity) {
        if (blockEntity.tickCount > 3) {
            boolean allPresent = true;
            // Positions come from the block's FACING, not from extraBlocks, so checks follow the
            // current orientation.
            for (BlockPos pos : RegalTigerCarpetBlock.getExtraPlacementPositions(blockPos, state.getValue(RegalTigerCarpetBlock.FACING))) {
                if (!level.getBlockState(pos).is(MultiverseBlocks.REGAL_TIGER_CARPET_PART)) {
                    allPresent = false;
                    break;
                }
            }
            if (!allPresent) {
                // The flag only latches to true here and is never cleared by this class.
                blockEntity.shouldBeDestroyed = true;
            }

            boolean destroy = false;
            for (BlockPos pos : RegalTigerCarpetBlock.getExtraPlacementPositions(blockPos, state.getValue(RegalTigerCarpetBlock.FACING))) {
                // A part whose own entity is flagged for destruction brings the main block down
                // too.
                if (level.getBlockEntity(pos, MultiverseBlockEntityTypes.REGAL_TIGER_CARPET_PART.get()).isPresent() && level.getBlockEntity(pos, MultiverseBlockEntityTypes.REGAL_TIGER_CARPET_PART.get()).get().shouldBeDestroyed) {
                    destroy = true;
                    break;
                }
            }
            if (destroy || blockEntity.shouldBeDestroyed) {
                // The true argument drops the block's items while breaking it.
                level.destroyBlock(blockPos, true);
            }
        }
        blockEntity.tickCount++;
    }

    public void setExtraBlocks(Map<CarpetPart, BlockPos> extraBlocks) {
        // Stores the caller's map itself, so later changes to it show through getExtraBlocks and
        // saving.
        this.extraBlocks = extraBlocks;
    }

    public Map<CarpetPart, BlockPos> getExtraBlocks() {
        return this.extraBlocks;
    }
}
