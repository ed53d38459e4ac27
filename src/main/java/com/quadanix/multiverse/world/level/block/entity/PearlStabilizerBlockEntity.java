/*
 * Runs a five-slot machine that turns a dimensional pearl in slot 0 into an output stack, paying
 * with copper ingots from slots 1 to 4. The static tick advances stabilizeTime toward
 * stabilizingTotalTime, emits particles, and on completion drops output as an item entity and
 * consumes copper and the pearl. If the inputs stop qualifying mid-run, the progress resets to
 * zero. The dataAccess object exposes progress and the block position to StabilizerMenu, while the
 * update tag and packet send the full saved state to clients.
 */
package com.quadanix.multiverse.world.level.block.entity;

import com.quadanix.multiverse.core.particles.MultiverseParticleTypes;
import com.quadanix.multiverse.world.inventory.StabilizerMenu;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.level.block.PearlStabilizerBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class PearlStabilizerBlockEntity extends BaseContainerBlockEntity implements WorldlyContainer {
    private static final Component CONTAINER_TITLE = Component.translatable("container.stabilizer");

    /**
     * Slot 0 holds the pearl and slots 1 to 4 hold copper, the layout that canStabilize, tick and
     * canPlaceItemThroughFace all assume.
     */
    private NonNullList<ItemStack> items = NonNullList.withSize(5, ItemStack.EMPTY);
    /**
     * A run is in progress only while stabilizeTime is below stabilizingTotalTime, so both at 0
     * means the machine is idle.
     */
    int stabilizeTime;
    public int stabilizingTotalTime;
    /**
     * When true, canStabilize passes without any copper present; a finished run sets it back to
     * false.
     */
    public boolean negateCopperCost;
    public ItemStack output = ItemStack.EMPTY;
    /**
     * Indices 0 and 1 read and write progress, while indices 2 to 4 return the block coordinates
     * and are ignored by set; any other index reads as 0.
     */
    protected final ContainerData dataAccess = new ContainerData() {
        public int get(int index) {
            if (index == 0) {
                return PearlStabilizerBlockEntity.this.stabilizeTime;
            }
            if (index == 1) {
                return PearlStabilizerBlockEntity.this.stabilizingTotalTime;
            }
            if (index == 2) {
                return PearlStabilizerBlockEntity.this.getBlockPos().getX();
            }
            if (index == 3) {
                return PearlStabilizerBlockEntity.this.getBlockPos().getY();
            }
            if (index == 4) {
                return PearlStabilizerBlockEntity.this.getBlockPos().getZ();
            }
            return 0;
        }

        public void set(int index, int value) {
            if (index == 0) {
                PearlStabilizerBlockEntity.this.stabilizeTime = value;
            } else if (index == 1) {
                PearlStabilizerBlockEntity.this.stabilizingTotalTime = value;
            }
        }

        public int getCount() {
            return 5;
        }
    };

    public PearlStabilizerBlockEntity(BlockPos pos, BlockState blockState) {
        super(MultiverseBlockEntityTypes.PEARL_STABILIZER.get(), pos, blockState);
    }

    /**
     * Output is written only when non-empty, so an empty output leaves no "Output" key.
     */
    protected void saveAdditional(CompoundTag tag) {
        super.saveAdditional(tag);
        ContainerHelper.saveAllItems(tag, this.items);
        tag.putInt("StabilizingTicks", this.stabilizeTime);
        tag.putInt("StabilizingTotalTime", this.stabilizingTotalTime);
        tag.putBoolean("NegateCopperCost", this.negateCopperCost);
        if (!this.output.isEmpty()) {
            tag.put("Output", this.output.save(new CompoundTag()));
        }
    }

    public void load(CompoundTag tag) {
        super.load(tag);
        // Clearing first makes any slot missing from the tag load as empty instead of keeping its
        // previous stack.
        this.items.clear();
        ContainerHelper.loadAllItems(tag, this.items);
        this.stabilizeTime = tag.getInt("StabilizingTicks");
        this.stabilizingTotalTime = tag.getInt("StabilizingTotalTime");
        this.negateCopperCost = tag.getBoolean("NegateCopperCost");
        // Without an "Output" compound the current output is left unchanged rather than reset to
        // empty.
        if (tag.contains("Output", CompoundTag.TAG_COMPOUND)) {
            this.output = ItemStack.of(tag.getCompound("Output"));
        }
    }

    /**
     * Using the full saved data means clients receive the items, progress, copper flag and output,
     * not just the position.
     */
    public CompoundTag getUpdateTag() {
        return this.saveWithoutMetadata();
    }

    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    /**
     * Only the presence of at least one copper ingot is checked, not whether the count covers
     * getCost; a pearl whose tag already holds a string "TargetDimension" never qualifies.
     */
    public static boolean canStabilize(NonNullList<ItemStack> items, boolean negateCopperCost) {
        return items.get(0).is(MultiverseItems.DIMENSIONAL_PEARL) && !(items.get(0).hasTag() && items.get(0).getTag().contains("TargetDimension", CompoundTag.TAG_STRING)) && (items.get(1).is(Items.COPPER_INGOT) || items.get(2).is(Items.COPPER_INGOT) || items.get(3).is(Items.COPPER_INGOT) || items.get(4).is(Items.COPPER_INGOT) || negateCopperCost);
    }

    /**
     * Multiplies the per-pearl copper price for the current dimension by the pearl count; for
     * example a price of 2 with 3 pearls gives 6. It reads this.level, so the entity must be in a
     * level.
     */
    public int getCost() {
        return this.items.get(0).isEmpty() ? 0 : StabilizerMenu.getCopperCost(this.level.dimension().location()) * this.items.get(0).getCount();
    }

    /**
     * Casts level to ServerLevel for particles, so this ticker must only run server-side.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, PearlStabilizerBlockEntity blockEntity) {
        boolean canStabilize = canStabilize(blockEntity.items, blockEntity.negateCopperCost);
        boolean isStabilizing = blockEntity.stabilizeTime < blockEntity.stabilizingTotalTime;
        if (isStabilizing) {
            blockEntity.stabilizeTime++;
            // Particles stop 40 ticks before the end; a run with stabilizingTotalTime of 40 or
            // less shows none.
            if (blockEntity.stabilizeTime < blockEntity.stabilizingTotalTime - 40) {
                ((ServerLevel) level).sendParticles(level.random.nextBoolean() ? MultiverseParticleTypes.PEARL_STABILIZER_COPPER.get() : MultiverseParticleTypes.PEARL_STABILIZER.get(), pos.getX() + 0.5, pos.getY() + 1.125, pos.getZ() + 0.5, 4, 0.0, 0.0, 0.0, 1.0);
            }
            // canStabilize is rechecked every tick, so removing the pearl or all copper mid-run
            // falls into the reset branch instead of producing output.
            boolean finished = blockEntity.stabilizeTime >= blockEntity.stabilizingTotalTime;
            if (finished && canStabilize) {
                ItemEntity itemEntity = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.75, pos.getZ() + 0.5, blockEntity.output, 0, 0, 0);
                itemEntity.setPickUpDelay(60);
                itemEntity.setUnlimitedLifetime();
                level.addFreshEntity(itemEntity);
                // Copper is taken from slots 1 to 4 in order, each giving min(remaining, count);
                // subtracting the full slot count can drive copper below zero, which skips later
                // slots. For example, cost 6 with 4 in slot 1 and 5 in slot 2: slot 1 loses 4
                // leaving 2, slot 2 loses 2 leaving -3, and slots 3 and 4 are untouched.
                int copper = blockEntity.getCost();
                if (blockEntity.items.get(1).is(Items.COPPER_INGOT) && copper > 0) {
                    int copper1 = blockEntity.items.get(1).getCount();
                    blockEntity.items.get(1).shrink(Math.min(copper, copper1));
                    copper -= copper1;
                }
                if (blockEntity.items.get(2).is(Items.COPPER_INGOT) && copper > 0) {
                    int copper2 = blockEntity.items.get(2).getCount();
                    blockEntity.items.get(2).shrink(Math.min(copper, copper2));
                    copper -= copper2;
                }
                if (blockEntity.items.get(3).is(Items.COPPER_INGOT) && copper > 0) {
                    int copper3 = blockEntity.items.get(3).getCount();
                    blockEntity.items.get(3).shrink(Math.min(copper, copper3));
                    copper -= copper3;
                }
                if (blockEntity.items.get(4).is(Items.COPPER_INGOT) && copper > 0) {
                    int copper4 = blockEntity.items.get(4).getCount();
                    blockEntity.items.get(4).shrink(Math.min(copper, copper4));
                    copper -= copper4;
                }
                // The whole pearl stack is consumed, matching getCost scaling by the pearl count.
                blockEntity.items.get(0).shrink(blockEntity.items.get(0).getCount());
                blockEntity.stabilizingTotalTime = 0;
                blockEntity.stabilizeTime = 0;
                blockEntity.negateCopperCost = false;
                setChanged(level, pos, state);
            } else if (!canStabilize) {
                blockEntity.stabilizingTotalTime = 0;
                blockEntity.stabilizeTime = 0;
                setChanged(level, pos, state);
            }
        } else if (canStabilize) {
            blockEntity.stabilizeTime = 0;
            setChanged(level, pos, state);
        }
        // ACTIVE follows whether slot 0 holds a dimensional pearl, and every tick ends with a
        // client block update.
        level.setBlock(pos, state.setValue(PearlStabilizerBlock.ACTIVE, blockEntity.items.get(0).is(MultiverseItems.DIMENSIONAL_PEARL)), Block.UPDATE_CLIENTS);
        level.sendBlockUpdated(pos, state, state, Block.UPDATE_CLIENTS);
    }

    protected Component getDefaultName() {
        return CONTAINER_TITLE;
    }

    /**
     * The menu gets this container plus dataAccess, giving it live progress and the block
     * position.
     */
    protected AbstractContainerMenu createMenu(int containerId, Inventory playerInventory) {
        return new StabilizerMenu(containerId, playerInventory, this, this.dataAccess);
    }

    public int getContainerSize() {
        return this.items.size();
    }

    public boolean isEmpty() {
        for (ItemStack itemStack : this.items) {
            if (!itemStack.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Out-of-range slots read as EMPTY rather than throwing.
     */
    public ItemStack getItem(int slot) {
        return slot >= 0 && slot < this.items.size() ? this.items.get(slot) : ItemStack.EMPTY;
    }

    public ItemStack removeItem(int slot, int amount) {
        return ContainerHelper.removeItem(this.items, slot, amount);
    }

    public ItemStack removeItemNoUpdate(int slot) {
        return ContainerHelper.takeItem(this.items, slot);
    }

    /**
     * Writes to out-of-range slots are silently ignored.
     */
    public void setItem(int slot, ItemStack stack) {
        if (slot >= 0 && slot < this.items.size()) {
            this.items.set(slot, stack);
        }
    }

    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(this, player);
    }

    public void clearContent() {
        this.items.clear();
    }

    /**
     * Every side, including a null one, exposes all five slots.
     */
    public int[] getSlotsForFace(Direction direction) {
        return new int[] {0, 1, 2, 3, 4};
    }

    /**
     * Slots 1 to 4 take only copper ingots; slot 0 takes a pearl without a string
     * "TargetDimension" only when slot 0 is empty.
     */
    public boolean canPlaceItemThroughFace(int slot, ItemStack itemStack, @Nullable Direction direction) {
        if (slot != 0) {
            return itemStack.is(Items.COPPER_INGOT);
        }
        return itemStack.is(MultiverseItems.DIMENSIONAL_PEARL) && !(itemStack.hasTag() && itemStack.getTag().contains("TargetDimension", CompoundTag.TAG_STRING)) && this.getItem(slot).isEmpty();
    }

    /**
     * Automation can never pull items out of any slot.
     */
    public boolean canTakeItemThroughFace(int slot, ItemStack itemStack, Direction direction) {
        return false;
    }
}
