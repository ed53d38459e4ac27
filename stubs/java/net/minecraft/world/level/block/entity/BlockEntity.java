// Stand-in for Minecraft's BlockEntity: data attached to a block position, saved to NBT.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    @Nullable protected Level level;
    protected final BlockPos worldPosition;
    protected boolean remove;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; this.worldPosition = pos.immutable(); this.blockState = state; }
    public BlockEntityType<?> getType() { return type; }
    @Nullable public Level getLevel() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public BlockPos getBlockPos() { return worldPosition; }
    public BlockState getBlockState() { return blockState; }
    public void setBlockState(BlockState state) { this.blockState = state; }
    public boolean isRemoved() { return remove; }
    public void setRemoved() { remove = true; }
    public void clearRemoved() { remove = false; }
    public void setChanged() { if (level != null) setChanged(level, worldPosition, blockState); }
    /**
     * Minecraft's version first calls level.blockEntityChanged(pos) to mark the chunk for saving;
     * this stub only notifies neighbours of the output signal.
     */
    protected static void setChanged(Level level, BlockPos pos, BlockState state) { if (!state.isAir()) level.updateNeighbourForOutputSignal(pos, state.getBlock()); }

    public void load(CompoundTag tag) {}
    protected void saveAdditional(CompoundTag tag) {}
    public final CompoundTag saveWithoutMetadata() { CompoundTag tag = new CompoundTag(); saveAdditional(tag); return tag; }
    public CompoundTag getUpdateTag() { return new CompoundTag(); }
    @Nullable public Packet<ClientGamePacketListener> getUpdatePacket() { return null; }
}
