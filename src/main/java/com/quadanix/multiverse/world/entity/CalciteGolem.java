/*
 * Defines a golem mob that either wanders and flings touching players upward or, once a player
 * hands it a chest, stands still as a 27-slot chest that players can open. A synced flag byte
 * records whether the chest is present, and three synced tick counters hold the throw animation,
 * the throw cooldown and the chest add/remove animation. Every tick counts them down, and on the
 * client they first choose which animation state plays. The AI goals, pushing, fluid push and
 * collision all consult hasChest, and items are written to save data only while a chest is
 * present.
 */
package com.quadanix.multiverse.world.entity;

import com.quadanix.multiverse.world.effect.MultiverseMobEffects;
import com.quadanix.multiverse.world.item.BagOfHoldingItem;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HasCustomInventoryScreen;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

import org.jetbrains.annotations.Nullable;

public class CalciteGolem extends AbstractGolem implements HasCustomInventoryScreen, MobContainerEntity {
    /**
     * Bit 16 of this byte is the chest flag; setChest changes only that bit.
     */
    private static final EntityDataAccessor<Byte> DATA_HAS_CHEST_ID = SynchedEntityData.defineId(CalciteGolem.class, EntityDataSerializers.BYTE);

    /**
     * Ticks left in the throw animation; while positive, every AI goal stays off and the client
     * plays the throw animation.
     */
    private static final EntityDataAccessor<Integer> DATA_THROW_ANIM_ID = SynchedEntityData.defineId(CalciteGolem.class, EntityDataSerializers.INT);
    /**
     * Ticks before a touch can trigger another throw; each throw sets it to 60, longer than the
     * 33-tick animation.
     */
    private static final EntityDataAccessor<Integer> DATA_THROW_COOL_DOWN_ID = SynchedEntityData.defineId(CalciteGolem.class, EntityDataSerializers.INT);

    /**
     * Ticks left of the add or remove chest animation; hasChest decides which of the two plays.
     */
    private static final EntityDataAccessor<Integer> DATA_CHEST_ANIM_ID = SynchedEntityData.defineId(CalciteGolem.class, EntityDataSerializers.INT);

    /**
     * Holds getContainerSize slots, 27; clearItemStacks replaces the list instead of emptying it.
     */
    private NonNullList<ItemStack> itemStacks = NonNullList.<ItemStack>withSize(this.getContainerSize(), ItemStack.EMPTY);
    @Nullable
    private ResourceLocation lootTable;
    private long lootTableSeed;

    /**
     * Client-side animation states, started and stopped in tick from the synced counters.
     */
    public final AnimationState walkAnimationState = new AnimationState();
    public final AnimationState throwAnimationState = new AnimationState();
    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState addChestAnimationState = new AnimationState();
    public final AnimationState removeChestAnimationState = new AnimationState();
    public final AnimationState chestIdleAnimationState = new AnimationState();

    public CalciteGolem(EntityType<? extends CalciteGolem> type, Level level) {
        super(type, level);
    }

    @Override
    protected void registerGoals() {
        // Each goal is wrapped so it can neither start nor keep running while the golem carries a
        // chest or is mid-throw.
        this.goalSelector.addGoal(2, new WaterAvoidingRandomStrollGoal(this, 1.0D, 1.0E-5F) {
            @Override
            public boolean canUse() {
                return super.canUse() && !CalciteGolem.this.hasChest() && CalciteGolem.this.throwAnimationTicks() <= 0;
            }

            @Override
            public boolean canContinueToUse() {
                return super.canContinueToUse() && !CalciteGolem.this.hasChest() && CalciteGolem.this.throwAnimationTicks() <= 0;
            }
        });
        this.goalSelector.addGoal(3, new LookAtPlayerGoal(this, Player.class, 6.0F) {
            @Override
            public boolean canUse() {
                return super.canUse() && !CalciteGolem.this.hasChest() && CalciteGolem.this.throwAnimationTicks() <= 0;
            }

            @Override
            public boolean canContinueToUse() {
                return super.canContinueToUse() && !CalciteGolem.this.hasChest() && CalciteGolem.this.throwAnimationTicks() <= 0;
            }
        });
        this.goalSelector.addGoal(4, new RandomLookAroundGoal(this) {
            @Override
            public boolean canUse() {
                return super.canUse() && !CalciteGolem.this.hasChest() && CalciteGolem.this.throwAnimationTicks() <= 0;
            }

            @Override
            public boolean canContinueToUse() {
                return super.canContinueToUse() && !CalciteGolem.this.hasChest() && CalciteGolem.this.throwAnimationTicks() <= 0;
            }
        });
    }

    @Override
    public void playerTouch(Player player) {
        super.playerTouch(player);

        // A throw happens only with no chest and an expired cooldown: 33 ticks of animation, then
        // 60 ticks before the next.
        if (!this.hasChest() && this.throwCoolDownTicks() <= 0) {
            this.setThrowAnimationTicks(33);
            this.setThrowCoolDownTicks(60);

            // Horizontal velocity is kept and vertical velocity set to 1.0, launching the player
            // upward; the 40-tick safe-fall effect, neither ambient nor visible, clears their fall
            // distance on the way down.
            player.setDeltaMovement(player.getDeltaMovement().x, 1.0D, player.getDeltaMovement().z);
            player.addEffect(new MobEffectInstance(MultiverseMobEffects.SAFE_FALL.get(), 40, 0, false, false));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 50.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.15D);
    }

    /**
     * Counts as walking only on the ground, out of water and bubbles, with squared horizontal
     * speed above 1e-6, i.e. above about 0.001 blocks per tick.
     */
    private boolean isMovingOnLand() {
        return this.onGround() && this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6D && !this.isInWaterOrBubble();
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        if (this.hasChest()) {
            // Sneak-using with an empty hand takes the chest back: the contents drop at the golem,
            // the hand receives one chest item and the 33-tick remove animation starts.
            if (player.isSecondaryUseActive() && player.getItemInHand(hand).isEmpty()) {
                if (!this.isEmpty()) {
                    Containers.dropContents(this.level(), this, this);
                }
                player.setItemInHand(hand, new ItemStack(Items.CHEST));

                this.setChest(false);
                this.setChestAnimationTicks(33);

                // sidedSuccess gives SUCCESS on the client and CONSUME on the server.
                return InteractionResult.sidedSuccess(this.level().isClientSide);
            }
            // Any other use opens the chest through ContainerEntity's shared helper.
            return this.interactWithContainerVehicle(player);
        } else {
            // PASS leaves the interaction to the held item, so a bag of holding never attaches or
            // opens a chest here.
            if (player.getItemInHand(hand).getItem() instanceof BagOfHoldingItem) {
                return InteractionResult.PASS;
            }
            // A held chest is consumed unless the player is in creative, and the 20-tick add
            // animation starts.
            if (player.getItemInHand(hand).is(Items.CHEST)) {
                if (!player.isCreative()) {
                    player.getItemInHand(hand).shrink(1);
                }

                this.setChest(true);
                this.setChestAnimationTicks(20);

                return InteractionResult.sidedSuccess(this.level().isClientSide);
            } else {
                return super.mobInteract(player, hand);
            }
        }
    }

    /**
     * With a chest the golem is immobile, cannot be pushed by entities or fluids, and is a solid
     * obstacle; without one it cannot be collided with.
     */
    protected boolean isImmobile() {
        return super.isImmobile() || this.hasChest();
    }

    public boolean isPushedByFluid() {
        return super.isPushedByFluid() && !this.hasChest();
    }

    public boolean isPushable() {
        return super.isPushable() && !this.hasChest();
    }

    public boolean canBeCollidedWith() {
        return this.isAlive() && this.hasChest();
    }

    public boolean hasChest() {
        // Example: flags 0x10 gives true, flags 0x01 gives false.
        return (this.entityData.get(DATA_HAS_CHEST_ID) & 16) != 0;
    }

    public void setChest(boolean has) {
        byte flags = this.entityData.get(DATA_HAS_CHEST_ID);
        if (has) {
            this.entityData.set(DATA_HAS_CHEST_ID, (byte)(flags | 16));
        } else {
            // -17 is ~16 (0xEF), so only bit 16 is cleared; for example 0x11 becomes 0x01.
            this.entityData.set(DATA_HAS_CHEST_ID, (byte)(flags & -17));
        }
    }

    public int throwAnimationTicks() {
        return this.entityData.get(DATA_THROW_ANIM_ID);
    }

    public void setThrowAnimationTicks(int ticks) {
        this.entityData.set(DATA_THROW_ANIM_ID, ticks);
    }

    public int throwCoolDownTicks() {
        return this.entityData.get(DATA_THROW_COOL_DOWN_ID);
    }

    public void setThrowCoolDownTicks(int ticks) {
        this.entityData.set(DATA_THROW_COOL_DOWN_ID, ticks);
    }

    public int chestAnimationTicks() {
        return this.entityData.get(DATA_CHEST_ANIM_ID);
    }

    public void setChestAnimationTicks(int ticks) {
        this.entityData.set(DATA_CHEST_ANIM_ID, ticks);
    }

    /**
     * Defaults are no chest and three counters at zero, so a new golem idles and can throw at
     * once.
     */
    protected void defineSynchedData() {
        super.defineSynchedData();
        this.entityData.define(DATA_HAS_CHEST_ID, (byte) 0);

        this.entityData.define(DATA_THROW_ANIM_ID, 0);
        this.entityData.define(DATA_THROW_COOL_DOWN_ID, 0);

        this.entityData.define(DATA_CHEST_ANIM_ID, 0);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("HasChest", this.hasChest());
        // A golem without a chest saves only HasChest=false and no item list.
        if (this.hasChest())
            ContainerHelper.saveAllItems(tag, this.getItemStacks());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A tag without the key keeps the defaults; with it, loadAllItems fills the slots from
        // whatever item list was saved, which is none when the flag was false.
        if (tag.contains("HasChest")) {
            this.setChest(tag.getBoolean("HasChest"));
            ContainerHelper.loadAllItems(tag, this.getItemStacks());
        }
    }

    @Override
    public void tick() {
        // On the client the counters pick an animation in priority order: chest animation, then
        // throw, then walking when moving on land, else chest-idle or plain idle. States not
        // picked are stopped, so each restarts from the current tick when picked again.
        if (this.level().isClientSide()) {
            if (this.chestAnimationTicks() <= 0) {
                this.removeChestAnimationState.stop();
                this.addChestAnimationState.stop();

                if (this.throwAnimationTicks() <= 0) {
                    this.throwAnimationState.stop();
                    if (isMovingOnLand()) {
                        this.idleAnimationState.stop();
                        this.chestIdleAnimationState.stop();
                        this.walkAnimationState.startIfStopped(this.tickCount);
                    } else {
                        if (this.hasChest()) {
                            this.walkAnimationState.stop();
                            this.idleAnimationState.stop();
                            this.chestIdleAnimationState.startIfStopped(this.tickCount);
                        } else {
                            this.walkAnimationState.stop();
                            this.chestIdleAnimationState.stop();
                            this.idleAnimationState.startIfStopped(this.tickCount);
                        }
                    }
                } else {
                    this.walkAnimationState.stop();
                    this.idleAnimationState.stop();
                    this.chestIdleAnimationState.stop();

                    this.throwAnimationState.startIfStopped(this.tickCount);
                }
            } else {
                this.walkAnimationState.stop();
                this.idleAnimationState.stop();
                this.chestIdleAnimationState.stop();

                // mobInteract has already flipped the flag, so true here means a chest was just
                // added and false means it was just removed.
                if (this.hasChest()) {
                    this.removeChestAnimationState.stop();

                    this.addChestAnimationState.startIfStopped(this.tickCount);
                } else {
                    this.addChestAnimationState.stop();

                    this.removeChestAnimationState.startIfStopped(this.tickCount);
                }
            }
        }

        super.tick();

        // The counters drop by one per tick and stop at zero; after a touch the 33-tick throw ends
        // while the 60-tick cooldown runs 27 ticks longer.
        if (this.chestAnimationTicks() > 0) {
            this.setChestAnimationTicks(this.chestAnimationTicks() - 1);
        }
        if (this.throwAnimationTicks() > 0) {
            this.setThrowAnimationTicks(this.throwAnimationTicks() - 1);
        }
        if (this.throwCoolDownTicks() > 0) {
            this.setThrowCoolDownTicks(this.throwCoolDownTicks() - 1);
        }
    }

    @Override
    protected void dropCustomDeathLoot(DamageSource source, int looting, boolean recentlyHit) {
        super.dropCustomDeathLoot(source, looting, recentlyHit);

        // Hands the chest contents to ContainerEntity's destroyed-chest handling, which drops them
        // when entity drops are enabled.
        this.chestVehicleDestroyed(source, this.level(), this);
    }

    @Override
    public void remove(RemovalReason reason) {
        // Only a server-side removal for death drops the slots; unloading or discarding keeps them
        // so they can be saved.
        if (!this.level().isClientSide && reason == RemovalReason.KILLED) {
            Containers.dropContents(this.level(), this, this);
        }

        super.remove(reason);
    }

    public void openCustomInventoryScreen(Player player) {
        // Ignored without a chest; on the server it also emits a container-open game event and
        // angers nearby piglins, as opening a chest does.
        if (this.hasChest()) {
            player.openMenu(this);
            if (!player.level().isClientSide) {
                this.gameEvent(GameEvent.CONTAINER_OPEN, player);
                PiglinAi.angerNearbyPiglins(player, true);
            }
        }
    }

    public void setLootTable(@Nullable ResourceLocation lootTable) {
        this.lootTable = lootTable;
    }

    public void setLootTableSeed(long seed) {
        this.lootTableSeed = seed;
    }

    public NonNullList<ItemStack> getItemStacks() {
        return this.itemStacks;
    }

    public void clearItemStacks() {
        this.itemStacks = NonNullList.<ItemStack>withSize(this.getContainerSize(), ItemStack.EMPTY);
    }

    public int getContainerSize() {
        return 27;
    }

    public ItemStack getItem(int slot) {
        return this.getItemStacks().get(slot);
    }

    public SlotAccess getSlot(int slot) {
        // Out-of-range slots get SlotAccess.NULL; writes to valid slots go through setItem and
        // always report success.
        return slot >= 0 && slot < this.getContainerSize() ? new SlotAccess() {
            public ItemStack get() {
                return CalciteGolem.this.getItem(slot);
            }

            public boolean set(ItemStack stack) {
                CalciteGolem.this.setItem(slot, stack);
                return true;
            }
        } : SlotAccess.NULL;
    }

    public ItemStack removeItem(int slot, int amount) {
        return ContainerHelper.removeItem(this.getItemStacks(), slot, amount);
    }

    /**
     * Takes the whole stack out without splitting it; an empty slot returns EMPTY and is left as
     * it is.
     */
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack itemStack = this.getItemStacks().get(slot);
        if (itemStack.isEmpty()) {
            return ItemStack.EMPTY;
        }
        this.getItemStacks().set(slot, ItemStack.EMPTY);
        return itemStack;
    }

    public void setItem(int slot, ItemStack stack) {
        // The stack is stored first and then trimmed in place, so the cut applies to the object
        // now in the slot; with Container's default limit of 64, a stack of 100 becomes 64.
        this.getItemStacks().set(slot, stack);
        if (!stack.isEmpty() && stack.getCount() > this.getMaxStackSize()) {
            stack.setCount(this.getMaxStackSize());
        }
    }

    public void setChanged() {
    }

    public boolean stillValid(Player player) {
        // Uses ContainerEntity's check that the golem is still present and the player is close to
        // it.
        return this.isChestVehicleStillValid(player);
    }

    public void clearContent() {
        this.getItemStacks().clear();
    }

    @Nullable
    public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
        // No menu without a chest, and spectators are refused only while a loot table is set;
        // otherwise the three-row chest menu matches the 27 slots.
        if (!this.hasChest()) {
            return null;
        }
        if (this.lootTable != null && player.isSpectator()) {
            return null;
        }
        return ChestMenu.threeRows(id, inventory, this);
    }

    public ItemStack addItem(ItemStack itemStack) {
        // The caller's stack is left untouched: the copy first merges into matching stacks, then
        // any rest goes into the first empty slot, and whatever is left is returned. Example:
        // adding 10 to a slot holding 60 of the same item, with a limit of 64, moves 4, and the
        // other 6 take an empty slot.
        ItemStack remainder = itemStack.copy();
        this.moveItemToOccupiedSlotsWithSameType(remainder);
        if (remainder.isEmpty()) {
            return ItemStack.EMPTY;
        }
        this.moveItemToEmptySlots(remainder);
        return remainder.isEmpty() ? ItemStack.EMPTY : remainder;
    }

    private void trulyAddItem(ItemStack itemStack) {
        this.moveItemToOccupiedSlotsWithSameType(itemStack);
        if (!itemStack.isEmpty()) {
            this.moveItemToEmptySlots(itemStack);
        }
    }

    public boolean canAddItem(ItemStack itemStack) {
        boolean canAdd = false;
        for (ItemStack slotStack : this.getItemStacks()) {
            // True as soon as one slot is empty, or holds the same item and tags below its max
            // stack size; it does not check that the whole stack fits.
            if (!slotStack.isEmpty() && (!ItemStack.isSameItemSameTags(slotStack, itemStack) || slotStack.getCount() >= slotStack.getMaxStackSize())) continue;
            canAdd = true;
            break;
        }
        return canAdd;
    }

    private void moveItemToEmptySlots(ItemStack itemStack) {
        // Copies the whole stack into the first empty slot and zeroes the source; with no empty
        // slot the source keeps its count.
        for (int i = 0; i < this.getContainerSize(); ++i) {
            ItemStack slotStack = this.getItem(i);
            if (!slotStack.isEmpty()) continue;
            this.setItem(i, itemStack.copy());
            itemStack.setCount(0);
            return;
        }
    }

    private void moveItemToOccupiedSlotsWithSameType(ItemStack itemStack) {
        // Tops up matching stacks in slot order and stops once the source is used up.
        for (int i = 0; i < this.getContainerSize(); ++i) {
            ItemStack slotStack = this.getItem(i);
            if (!ItemStack.isSameItemSameTags(slotStack, itemStack)) continue;
            this.moveItemsBetweenStacks(itemStack, slotStack);
            if (!itemStack.isEmpty()) continue;
            return;
        }
    }

    private void moveItemsBetweenStacks(ItemStack source, ItemStack destination) {
        // Example: with a destination limit of 16, a destination holding 12 and a source of 10
        // moves min(10, 16 - 12) = 4.
        int maxAllowedStackSize = Math.min(this.getMaxStackSize(), destination.getMaxStackSize());
        int itemsToMove = Math.min(source.getCount(), maxAllowedStackSize - destination.getCount());
        if (itemsToMove > 0) {
            destination.grow(itemsToMove);
            source.shrink(itemsToMove);
            this.setChanged();
        }
    }
}
