// Stand-in for Minecraft's ThrowableItemProjectile: a thrown projectile that carries (and syncs) an item stack.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends ThrowableProjectile implements ItemSupplier {
    private static final EntityDataAccessor<ItemStack> DATA_ITEM_STACK = SynchedEntityData.defineId(ThrowableItemProjectile.class, EntityDataSerializers.ITEM_STACK);

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }
    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, double x, double y, double z, Level level) { super(type, x, y, z, level); }
    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) { super(type, shooter, level); }

    public void setItem(ItemStack stack) { if (!stack.is(getDefaultItem()) || stack.hasTag()) getEntityData().set(DATA_ITEM_STACK, stack.copyWithCount(1)); }
    protected abstract Item getDefaultItem();
    protected ItemStack getItemRaw() { return getEntityData().get(DATA_ITEM_STACK); }
    @Override public ItemStack getItem() { ItemStack s = getItemRaw(); return s.isEmpty() ? new ItemStack(getDefaultItem()) : s; }
    @Override protected void defineSynchedData() { getEntityData().define(DATA_ITEM_STACK, ItemStack.EMPTY); }
    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        ItemStack s = getItemRaw();
        if (!s.isEmpty()) tag.put("Item", s.save(new CompoundTag()));
    }
    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        setItem(ItemStack.of(tag.getCompound("Item")));
    }
}
