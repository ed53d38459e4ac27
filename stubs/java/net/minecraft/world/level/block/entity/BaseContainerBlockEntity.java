// Stand-in for Minecraft's BaseContainerBlockEntity: a block entity that is a named container with a menu.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.Nameable;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider, Nameable {
    @Nullable private Component name;

    protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    @Override public void load(CompoundTag tag) { super.load(tag); if (tag.contains("CustomName", 8)) name = Component.Serializer.fromJson(tag.getString("CustomName")); }
    @Override protected void saveAdditional(CompoundTag tag) { super.saveAdditional(tag); if (name != null) tag.putString("CustomName", Component.Serializer.toJson(name)); }
    public void setCustomName(Component name) { this.name = name; }
    @Override public Component getName() { return name != null ? name : getDefaultName(); }
    @Override public Component getDisplayName() { return getName(); }
    @Nullable @Override public Component getCustomName() { return name; }
    protected abstract Component getDefaultName();
    protected abstract AbstractContainerMenu createMenu(int containerId, Inventory inventory);
    /**
     * No lock check here: Minecraft's version returns null unless the player can open the
     * container's lock, while this stub always builds the menu.
     */
    @Nullable @Override public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) { return createMenu(containerId, inventory); }
}
