/*
 * Holds a single item stack and exposes it both through direct accessors and through the vanilla
 * Container slot API. In that API slot 0 is the only real slot; other indices read as empty and
 * ignore writes. Changes made through setItemInHand mark the block entity as changed. load and
 * saveAdditional read and write the stack, and getUpdateTag and getUpdatePacket reuse that saved
 * form so clients receive the same data.
 */
package com.quadanix.multiverse.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

/**
 * The forgotten idol's block entity: a one-slot container for the item in the idol's hand,
 * saved with the block under "Item" and sent to clients.
 */
public class ForgottenIdolBlockEntity extends BlockEntity implements Container {
    /**
     * Starts as EMPTY, and load falls back to EMPTY when the tag has no item.
     */
    private ItemStack itemInHand = ItemStack.EMPTY;

    public ForgottenIdolBlockEntity(BlockPos pos, BlockState blockState) {
        super(MultiverseBlockEntityTypes.FORGOTTEN_IDOL.get(), pos, blockState);
    }

    public ItemStack getItemInHand() {
        // Returns the stored stack itself rather than a copy, so edits made to it do not call
        // setChanged.
        return this.itemInHand;
    }

    public void setItemInHand(ItemStack stack) {
        this.itemInHand = stack;
        this.setChanged();
    }

    @Override
    public void load(CompoundTag tag) {
        super.load(tag);
        // A missing Item entry, or one that is not a compound, reads as empty, which matches what
        // saveAdditional writes for an empty hand.
        this.itemInHand = tag.contains("Item", Tag.TAG_COMPOUND) ? ItemStack.of(tag.getCompound("Item")) : ItemStack.EMPTY;
    }

    @Override
    protected void saveAdditional(CompoundTag tag) {
        super.saveAdditional(tag);
        // An empty hand writes no Item key, and load turns that absence back into EMPTY.
        if (!this.itemInHand.isEmpty()) {
            tag.put("Item", this.itemInHand.save(new CompoundTag()));
        }
    }

    @Override
    public CompoundTag getUpdateTag() {
        // saveWithoutMetadata leaves out the id and position, giving clients the same Item data
        // that saveAdditional writes.
        return this.saveWithoutMetadata();
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // create builds the packet contents from this entity's getUpdateTag.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public int getContainerSize() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return this.itemInHand.isEmpty();
    }

    @Override
    public ItemStack getItem(int slot) {
        return slot == 0 ? this.itemInHand : ItemStack.EMPTY;
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        if (slot != 0 || this.itemInHand.isEmpty()) return ItemStack.EMPTY;
        // split takes up to amount items and shrinks the held stack in place; a stack that reaches
        // zero reads as empty afterwards.
        ItemStack taken = this.itemInHand.split(amount);
        this.setChanged();
        return taken;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        if (slot != 0) return ItemStack.EMPTY;
        // Hands over the stored stack itself and clears the slot without calling setChanged, as
        // the NoUpdate variant of the Container method requires.
        ItemStack taken = this.itemInHand;
        this.itemInHand = ItemStack.EMPTY;
        return taken;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        // Writes to any slot other than 0 are ignored.
        if (slot == 0) this.setItemInHand(stack);
    }

    @Override
    public boolean stillValid(Player player) {
        // Delegates the check that the block entity is still in place and within the player's
        // reach to the vanilla helper.
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public void clearContent() {
        // Goes through setItemInHand, so clearing also marks the entity as changed.
        this.setItemInHand(ItemStack.EMPTY);
    }
}
