/*
 * Adds a 27-slot container to the mod boat. ContainerEntity supplies the shared chest-vehicle
 * logic, which this class feeds through its item list, loot table and seed accessors. Interaction
 * branches on sneaking: sneak-use opens the chest, and anything else goes to the boat's own
 * boarding logic. Breaking the boat runs the normal boat destruction first and then
 * ContainerEntity's chest handling. ContainerHelper writes and reads the slots in the same tag as
 * the boat's wood type.
 */
package com.quadanix.multiverse.world.entity.vehicle;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;

import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HasCustomInventoryScreen;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.ContainerEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

/**
 * A mod boat carrying a 27-slot chest: sneak-use opens the chest, a plain use boards it. The
 * contents are saved as "Items".
 */
public class MVChestBoat extends MVBoat implements HasCustomInventoryScreen, ContainerEntity {
    /**
     * 27 slots is exactly what the three-row chest menu in createMenu shows.
     */
    private static final int CONTAINER_SIZE = 27;
    /**
     * clearItemStacks replaces this list, so reach the slots through getItemStacks rather than
     * keeping an old reference.
     */
    private NonNullList<ItemStack> itemStacks = NonNullList.withSize(CONTAINER_SIZE, ItemStack.EMPTY);
    /**
     * The loot table to fill the chest from, paired with lootTableSeed; null when there is none.
     */
    @Nullable
    private ResourceLocation lootTable;
    private long lootTableSeed;

    public MVChestBoat(EntityType<? extends MVChestBoat> entityType, Level level) {
        super(entityType, level);
    }

    public MVChestBoat(Level level, double x, double y, double z) {
        super(MultiverseEntityTypes.CHEST_BOAT.get(), level, x, y, z);
    }

    @Override
    protected int getMaxPassengers() {
        // One passenger instead of the two a vanilla boat carries.
        return 1;
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        // isSecondaryUseActive is true while the player sneaks, so sneak-use opens the chest
        // instead of boarding.
        if (player.isSecondaryUseActive()) {
            return this.interactWithContainerVehicle(player);
        }
        return super.interact(player, hand);
    }

    @Override
    public Item getDropItem() {
        // Drops the chest-boat item of the same wood, e.g. ASSACU looks up
        // IntoTheMultiverse.id("assacu_chest_boat").
        return BuiltInRegistries.ITEM.get(IntoTheMultiverse.id(this.getMVType().getName() + "_chest_boat"));
    }

    @Override
    protected void destroy(DamageSource source) {
        super.destroy(source);
        // Runs after the boat's own destruction; chestVehicleDestroyed from ContainerEntity then
        // deals with the chest side.
        this.chestVehicleDestroyed(source, this.level(), this);
    }

    @Override
    public void openCustomInventoryScreen(Player player) {
        player.openMenu(this);
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
        // A spectator gets no menu while a loot table is set; everyone else gets a three-row chest
        // menu whose container is this entity.
        return this.lootTable != null && player.isSpectator() ? null : ChestMenu.threeRows(id, inventory, this);
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Adds the slots to the tag after the boat has already written its "Type".
        ContainerHelper.saveAllItems(tag, this.itemStacks);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Loads into the existing list, so a slot that is absent from the tag keeps whatever it
        // held before.
        ContainerHelper.loadAllItems(tag, this.itemStacks);
    }

    @Override
    public int getContainerSize() {
        return CONTAINER_SIZE;
    }

    @Override
    public ItemStack getItem(int slot) {
        return this.itemStacks.get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        return ContainerHelper.removeItem(this.itemStacks, slot, amount);
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        return ContainerHelper.takeItem(this.itemStacks, slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        this.itemStacks.set(slot, stack);
    }

    /**
     * Left empty: the contents are stored only on this entity and are written out when the entity
     * is saved.
     */
    @Override
    public void setChanged() {
    }

    @Override
    public boolean stillValid(Player player) {
        // The distance and removal check comes from ContainerEntity.
        return this.isChestVehicleStillValid(player);
    }

    @Override
    public void clearContent() {
        this.itemStacks.clear();
    }

    @Nullable
    @Override
    public ResourceLocation getLootTable() {
        return this.lootTable;
    }

    @Override
    public void setLootTable(@Nullable ResourceLocation lootTable) {
        this.lootTable = lootTable;
    }

    @Override
    public long getLootTableSeed() {
        return this.lootTableSeed;
    }

    @Override
    public void setLootTableSeed(long seed) {
        this.lootTableSeed = seed;
    }

    @Override
    public NonNullList<ItemStack> getItemStacks() {
        return this.itemStacks;
    }

    @Override
    public void clearItemStacks() {
        // Swaps in a fresh list of empty stacks, whereas clearContent empties the current list in
        // place.
        this.itemStacks = NonNullList.withSize(CONTAINER_SIZE, ItemStack.EMPTY);
    }
}
