// Stand-in for Minecraft's ItemEntity: an item stack lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private static final EntityDataAccessor<ItemStack> DATA_ITEM = SynchedEntityData.defineId(ItemEntity.class, EntityDataSerializers.ITEM_STACK);
    private int age, pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { this(level, x, y, z, stack, level.getRandom().nextDouble() * 0.2 - 0.1, 0.2, level.getRandom().nextDouble() * 0.2 - 0.1); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack, double dx, double dy, double dz) { this(EntityType.ITEM, level); setPos(x, y, z); setDeltaMovement(dx, dy, dz); setItem(stack); }

    public ItemStack getItem() { return getEntityData().get(DATA_ITEM); }
    public void setItem(ItemStack stack) { getEntityData().set(DATA_ITEM, stack); }
    public boolean hasPickUpDelay() { return pickupDelay > 0; }
    public void setPickUpDelay(int ticks) { pickupDelay = ticks; }
    public void setDefaultPickUpDelay() { pickupDelay = 10; }
    public void setUnlimitedLifetime() { age = -32768; }
    public int getAge() { return age; }
    @Override
    public void tick() {
        // Unlike vanilla, there is no gravity, motion, friction or merging with nearby stacks;
        // only the timers and removal run.
        super.tick();
        // Vanilla leaves a delay of 32767 untouched as never pickable; here it counts down like
        // any other.
        if (pickupDelay > 0) --pickupDelay;
        if (getItem().isEmpty()) discard();
        else if (age != -32768 && ++age >= 6000 && !level().isClientSide) discard();
    }
    @Override protected void defineSynchedData() { getEntityData().define(DATA_ITEM, ItemStack.EMPTY); }
    @Override protected void addAdditionalSaveData(CompoundTag tag) { tag.putShort("Age", (short) age); tag.putShort("PickupDelay", (short) pickupDelay); if (!getItem().isEmpty()) tag.put("Item", getItem().save(new CompoundTag())); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { age = tag.getShort("Age"); pickupDelay = tag.getShort("PickupDelay"); setItem(ItemStack.of(tag.getCompound("Item"))); if (getItem().isEmpty()) discard(); }
}
