// Stand-in for Minecraft's FallingBlockEntity: a falling block state (ticking is the hook a mixin replaces).
package net.minecraft.world.entity.item;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Fallable;
import net.minecraft.world.level.block.state.BlockState;
import org.slf4j.Logger;

public class FallingBlockEntity extends Entity {
    private static final Logger LOGGER = org.slf4j.LoggerFactory.getLogger(FallingBlockEntity.class);
    private BlockState blockState = Blocks.SAND.defaultBlockState();
    public int time;
    public boolean dropItem = true;
    private boolean cancelDrop;
    @Nullable public CompoundTag blockData;

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) { super(type, level); }
    public BlockState getBlockState() { return blockState; }
    public void callOnBrokenAfterFall(Block block, BlockPos pos) { if (block instanceof Fallable fallable) fallable.onBrokenAfterFall(level(), pos, this); }
    @Override
    public void tick() {
        if (blockState.isAir()) { discard(); return; }
        ++time;
        if (!isNoGravity()) setDeltaMovement(getDeltaMovement().add(0.0, -0.04, 0.0));
        move(net.minecraft.world.entity.MoverType.SELF, getDeltaMovement());
        // Only falls: vanilla also lands, places or drops its block, and times out; none of that
        // runs here.
        setDeltaMovement(getDeltaMovement().scale(0.98));
    }
    @Override protected void defineSynchedData() {}
    /**
     * Unlike vanilla, the block state is not saved, so a reloaded entity holds sand.
     */
    @Override protected void addAdditionalSaveData(CompoundTag tag) { tag.putInt("Time", time); tag.putBoolean("DropItem", dropItem); tag.putBoolean("CancelDrop", cancelDrop); if (blockData != null) tag.put("TileEntityData", blockData); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { time = tag.getInt("Time"); dropItem = tag.getBoolean("DropItem"); cancelDrop = tag.getBoolean("CancelDrop"); if (tag.contains("TileEntityData", 10)) blockData = tag.getCompound("TileEntityData"); }
}
