// Stand-in for Minecraft's AbstractHorse: taming, saddle and body armour in a small inventory.
package net.minecraft.world.entity.animal.horse;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends Animal {
    protected SimpleContainer inventory = new SimpleContainer(2);
    private boolean tamed;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) { super(type, level); }
    public boolean isTamed() { return tamed; }
    public void setTamed(boolean tamed) { this.tamed = tamed; }
    /**
     * Ignores the sound source; vanilla plays the saddle sound when it is not null.
     */
    public void equipSaddle(@Nullable SoundSource source) { inventory.setItem(0, new ItemStack(Items.SADDLE)); }
    public boolean isSaddled() { return !inventory.getItem(0).isEmpty(); }
    public boolean canWearArmor() { return false; }
    public boolean isArmor(ItemStack stack) { return false; }
    public ItemStack getArmor() { return inventory.getItem(1); }
    public boolean isWearingArmor() { return !getArmor().isEmpty(); }
    /**
     * Slot 400 takes any item here, while vanilla accepts only a saddle or empty; slot 401 skips
     * vanilla's canWearArmor check.
     */
    @Override public net.minecraft.world.entity.SlotAccess getSlot(int slot) { int i = slot - 400; return i == 0 || i == 1 ? new net.minecraft.world.entity.SlotAccess() { public ItemStack get() { return inventory.getItem(i); } public boolean set(ItemStack s) { if (i == 1 && !s.isEmpty() && !isArmor(s)) return false; inventory.setItem(i, s); return true; } } : super.getSlot(slot); }
    public void equipArmor(@Nullable Player player, ItemStack stack) { if (isArmor(stack)) inventory.setItem(1, stack.copyWithCount(1)); }
    @Override @Nullable public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) { return null; }
    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("Tame", tamed);
        if (!inventory.getItem(0).isEmpty()) tag.put("SaddleItem", inventory.getItem(0).save(new CompoundTag()));
        if (!inventory.getItem(1).isEmpty()) tag.put("ArmorItem", inventory.getItem(1).save(new CompoundTag()));
    }
    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        tamed = tag.getBoolean("Tame");
        if (tag.contains("SaddleItem", 10)) inventory.setItem(0, ItemStack.of(tag.getCompound("SaddleItem")));
        if (tag.contains("ArmorItem", 10)) inventory.setItem(1, ItemStack.of(tag.getCompound("ArmorItem")));
    }
}
