/*
 * Runs the pearl stabilizer screen: one dimensional pearl slot and four copper slots, then the
 * player's 27 main inventory slots and 9 hotbar slots, plus five synced integers for progress and
 * the block position. The block side passes in its own container and data, and addDataSlots keeps
 * the numbers matched on the client. canStabilize decides whether stamping may happen, and getCost
 * prices the pearls by the current dimension from a static table. stabilize stamps a copy of the
 * pearl with that dimension and hands it to the stabilizer block entity, through a network message
 * when called on the client.
 */
package com.quadanix.multiverse.world.inventory;

import com.quadanix.multiverse.network.StabilizePearlMessage;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.level.block.entity.MultiverseBlockEntityTypes;
import com.quadanix.multiverse.world.level.dimension.MultiverseDimensionTypes;
import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class StabilizerMenu extends AbstractContainerMenu {
    private final Level level;
    /**
     * The stabilizer's five-slot container; menu slots 0–4 map directly to its indices 0–4.
     */
    private final Container stabilizer;
    /**
     * Five synced values: 0 is the current stabilizing ticks, 1 the total time, and 2–4 the
     * block's x, y and z.
     */
    private final ContainerData stabilizerData;

    public StabilizerMenu(int containerId, Inventory inventory) {
        // Builds the menu over a fresh empty five-slot container and five zeroed data values;
        // their contents then arrive through menu syncing.
        this(containerId, inventory, new SimpleContainer(5), new SimpleContainerData(5));
    }

    public StabilizerMenu(int containerId, Inventory inventory, Container container, ContainerData containerData) {
        super(MultiverseMenuTypes.STABILIZER.get(), containerId);
        // Throws if the container or data holds fewer than five entries, since the slots below and
        // getPos read indices 0–4.
        checkContainerSize(container, 5);
        checkContainerDataCount(containerData, 5);
        this.level = inventory.player.level();
        this.stabilizer = container;
        this.stabilizerData = containerData;
        //Pearl
        this.addSlot(new Slot(container, 0, 59, 21) {
            public boolean mayPlace(ItemStack itemStack) {
                // Accepts only a dimensional pearl without a TargetDimension string, so a stamped
                // pearl can't be put back in; canStabilize repeats the same test.
                return itemStack.is(MultiverseItems.DIMENSIONAL_PEARL) && !(itemStack.hasTag() && itemStack.getTag().contains("TargetDimension", Tag.TAG_STRING));
            }
        });
        //Copper (1, 2)
        this.addSlot(new Slot(container, 1, 101, 21) {
            public boolean mayPlace(ItemStack itemStack) {
                return itemStack.is(Items.COPPER_INGOT);
            }
        });
        this.addSlot(new Slot(container, 2, 119, 21) {
            public boolean mayPlace(ItemStack itemStack) {
                return itemStack.is(Items.COPPER_INGOT);
            }
        });
        //Copper (3, 4)
        this.addSlot(new Slot(container, 3, 101, 39) {
            public boolean mayPlace(ItemStack itemStack) {
                return itemStack.is(Items.COPPER_INGOT);
            }
        });
        this.addSlot(new Slot(container, 4, 119, 39) {
            public boolean mayPlace(ItemStack itemStack) {
                return itemStack.is(Items.COPPER_INGOT);
            }
        });
        // Registers the five values for syncing, which getStabilizingTicks,
        // getStabilizingTotalTime and getPos read back.
        this.addDataSlots(containerData);

        //Player 3x9 slots
        for(int slotY = 0; slotY < 3; ++slotY) {
            for(int slotX = 0; slotX < 9; ++slotX) {
                // Inventory indices 9–35 are the main rows and become menu slots 5–31, laid out on
                // an 18-pixel grid starting at (8, 90).
                this.addSlot(new Slot(inventory, slotX + slotY * 9 + 9, 8 + slotX * 18, 90 + slotY * 18));
            }
        }
        //Player hotbar
        for(int slotX = 0; slotX < 9; ++slotX) {
            // Hotbar indices 0–8 become menu slots 32–40 at y 148.
            this.addSlot(new Slot(inventory, slotX, 8 + slotX * 18, 148));
        }
    }

    /**
     * End-exclusive menu ranges: main inventory [5, 32) and hotbar [32, 41); they depend on the
     * order in which the constructor adds slots.
     */
    private int getInventorySlotStart() {
        return 5;
    }

    private int getInventorySlotEnd() {
        return this.getInventorySlotStart() + 27;
    }

    private int getUseRowStart() {
        return this.getInventorySlotEnd();
    }

    private int getUseRowEnd() {
        return this.getUseRowStart() + 9;
    }

    /**
     * First stabilizer slot to try on a shift-click: copper starts at 1 so it skips the pearl
     * slot, and anything else starts at 0.
     */
    public int getSlotToQuickMoveTo(ItemStack itemStack) {
        return itemStack.is(Items.COPPER_INGOT) ? 1 : 0;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int moveIndex) {
        ItemStack itemstack = ItemStack.EMPTY;
        Slot slot = this.slots.get(moveIndex);

        if (slot.hasItem()) {
            ItemStack slotItem = slot.getItem();
            itemstack = slotItem.copy();

            int inventoryUseStart = this.getInventorySlotStart();
            int inventoryUseEnd = this.getUseRowEnd();

            // From a player slot, the stabilizer is tried first when its target slot accepts the
            // item: copper goes into [1, 5) and a blank pearl into [0, 5), where only slot 0 takes
            // it. If that slot accepts but nothing fits, the click ends without falling back to
            // inventory–hotbar moves.
            if (moveIndex != 0 && moveIndex != 1 && moveIndex != 2 && moveIndex != 3 && moveIndex != 4) {
                if (this.getSlot(this.getSlotToQuickMoveTo(itemstack)).mayPlace(itemstack)) {
                    int slotToStack = this.getSlotToQuickMoveTo(itemstack);

                    if (!this.moveItemStackTo(slotItem, slotToStack, 5, false)) {
                        return ItemStack.EMPTY;
                    }
                } else if (moveIndex >= this.getInventorySlotStart() && moveIndex < this.getInventorySlotEnd()) {
                    if (!this.moveItemStackTo(slotItem, this.getUseRowStart(), this.getUseRowEnd(), false)) {
                        return ItemStack.EMPTY;
                    }
                } else if (moveIndex >= this.getUseRowStart() && moveIndex < this.getUseRowEnd() && !this.moveItemStackTo(slotItem, this.getInventorySlotStart(), this.getInventorySlotEnd(), false)) {
                    return ItemStack.EMPTY;
                }
            } else if (!this.moveItemStackTo(slotItem, inventoryUseStart, inventoryUseEnd, false)) {
                return ItemStack.EMPTY;
            }

            // moveItemStackTo shrinks slotItem in place, so an emptied stack clears the slot and a
            // partial move only marks it changed.
            if (slotItem.isEmpty()) {
                slot.setByPlayer(ItemStack.EMPTY);
            } else {
                slot.setChanged();
            }

            // An unchanged count means nothing moved.
            if (slotItem.getCount() == itemstack.getCount()) {
                return ItemStack.EMPTY;
            }

            slot.onTake(player, slotItem);
        }
        return itemstack;
    }

    @Override
    public boolean stillValid(Player player) {
        return this.stabilizer.stillValid(player);
    }

    /**
     * True only when slot 0 holds an unstamped pearl, the dimension isn't tagged unstable, and
     * either the copper total covers getCost or the player is in creative; && binds tighter than
     * ||, so creative mode skips only the copper check.
     */
    public boolean canStabilize(Player player) {
        return this.getSlot(0).getItem().is(MultiverseItems.DIMENSIONAL_PEARL)
                && !(this.getSlot(0).getItem().hasTag() && this.getSlot(0).getItem().getTag().contains("TargetDimension", Tag.TAG_STRING))
                && (this.hasCopper() && this.getCopperCount() >= this.getCost() || player.isCreative())
                && !StabilizerMenu.isDimensionIllegal(this.level);
    }

    /**
     * mayPlace lets only copper into slots 1–4, so this is the ingot total, e.g. 16 + 16 + 8 + 0 =
     * 40.
     */
    public int getCopperCount() {
        int i = 0;
        i += this.getSlot(1).getItem().getCount();
        i += this.getSlot(2).getItem().getCount();
        i += this.getSlot(3).getItem().getCount();
        i += this.getSlot(4).getItem().getCount();
        return i;
    }

    public boolean hasCopper() {
        return this.getSlot(1).getItem().is(Items.COPPER_INGOT)
                || this.getSlot(2).getItem().is(Items.COPPER_INGOT)
                || this.getSlot(3).getItem().is(Items.COPPER_INGOT)
                || this.getSlot(4).getItem().is(Items.COPPER_INGOT);
    }

    public static boolean isDimensionIllegal(Level level) {
        return level.dimensionTypeRegistration().is(MultiverseDimensionTypes.Tags.UNSTABLE_DIMENSIONS);
    }

    /**
     * Rebuilds the block position from data values 2, 3 and 4.
     */
    public BlockPos getPos() {
        return new BlockPos(this.stabilizerData.get(2), this.stabilizerData.get(3), this.stabilizerData.get(4));
    }

    public void stabilize(boolean negateCopperCost) {
        // The copy gets TargetDimension set to the current dimension's id, e.g.
        // "minecraft:overworld".
        ItemStack pearl = this.getSlot(0).getItem().copy();
        pearl.getOrCreateTag().putString("TargetDimension", level.dimension().location().toString());
        // Ticks grow with the stack as count × 20 ÷ (max stack × 10) × 20 + 60: a full stack of 16
        // takes 2 × 20 + 60 = 100, and one pearl takes 0.125 × 20 + 60 = 62.5, truncated to 62.
        int time = (int)((float) pearl.getCount() * 20 / (pearl.getMaxStackSize() * 20f / 2) * 20 + 60);

        // The client sends the prepared pearl, time, flag and position to the server; the server
        // writes them into the block entity at getPos, and does nothing if no stabilizer is there.
        if (this.level.isClientSide()) {
            Minecraft.getInstance().player.connection.send(new StabilizePearlMessage(pearl, time, negateCopperCost, this.getPos()));
        } else {
            this.level.getBlockEntity(this.getPos(), MultiverseBlockEntityTypes.PEARL_STABILIZER.get()).ifPresent(stabilizer -> {
                stabilizer.output = pearl;
                stabilizer.stabilizingTotalTime = time;
                stabilizer.negateCopperCost = negateCopperCost;
                // The stabilizer's use sound, played by LevelRendererMixin.
                this.level.levelEvent(10044, this.getPos(), 0);
            });
        }
    }

    public int getStabilizingTicks() {
        return this.stabilizerData.get(0);
    }

    public int getStabilizingTotalTime() {
        return this.stabilizerData.get(1);
    }

    /**
     * Copper per pearl for each dimension; getCopperCost uses 12 for any dimension not listed.
     */
    private static final Map<ResourceKey<Level>, Integer> COPPER_COSTS = new HashMap<>();
    static {
        addCopperCost(Level.OVERWORLD, 8);
        addCopperCost(Level.NETHER, 18);
        addCopperCost(Level.END, 48);
        addCopperCost(MultiverseDimensions.ILLAGER, 8);
        addCopperCost(MultiverseDimensions.TANGLED, 12);
        addCopperCost(MultiverseDimensions.BLAZING, 18);
        addCopperCost(MultiverseDimensions.PANDEMONIUM, 37);
        // Built from a plain id instead of a key constant; keys for the same registry and id
        // compare equal, so lookups still match.
        addCopperCost(new ResourceLocation("twilightforest", "twilight_forest"), 15);
    }

    public static void addCopperCost(ResourceKey<Level> dimension, int cost) {
        // The first registration wins, so a later call for a dimension already listed is ignored
        // and can't change its cost.
        if (!COPPER_COSTS.containsKey(dimension)) {
            COPPER_COSTS.put(dimension, cost);
        }
    }

    public static void addCopperCost(ResourceLocation dimensionLocation, int cost) {
        addCopperCost(ResourceKey.create(Registries.DIMENSION, dimensionLocation), cost);
    }

    public static int getCopperCost(ResourceKey<Level> dimension) {
        return COPPER_COSTS.getOrDefault(dimension, 12);
    }

    public static int getCopperCost(ResourceLocation dimensionLocation) {
        return getCopperCost(ResourceKey.create(Registries.DIMENSION, dimensionLocation));
    }

    /**
     * Copper for the whole pearl stack: per-pearl cost times count, e.g. 3 pearls in the Nether
     * cost 18 × 3 = 54, and an empty pearl slot costs 0.
     */
    public int getCost() {
        return !this.getSlot(0).hasItem() ? 0 : getCopperCost(this.level.dimension().location()) * this.getSlot(0).getItem().getCount();
    }
}
