// Stand-in for Minecraft's ContainerEntity: an entity holding items, with the shared container helpers.
package net.minecraft.world.entity.vehicle;

import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public interface ContainerEntity extends Container, MenuProvider {
    Vec3 position();
    Level level();
    boolean isRemoved();
    @Nullable ResourceLocation getLootTable();
    void setLootTable(@Nullable ResourceLocation lootTable);
    long getLootTableSeed();
    void setLootTableSeed(long seed);
    NonNullList<ItemStack> getItemStacks();
    void clearItemStacks();

    @Override default boolean isEmpty() { return isChestVehicleEmpty(); }
    default boolean isChestVehicleEmpty() { for (ItemStack s : getItemStacks()) if (!s.isEmpty()) return false; return true; }
    default void chestVehicleDestroyed(DamageSource source, Level level, Entity entity) {
        // Minecraft also angers nearby piglins when a player breaks it; this stub only drops the
        // items.
        if (level.getGameRules().getBoolean(net.minecraft.world.level.GameRules.RULE_DOENTITYDROPS)) Containers.dropContents(level, entity, this);
    }
    default InteractionResult interactWithContainerVehicle(Player player) {
        // Minecraft also sends a container-open game event and angers nearby piglins on the
        // server; this stub does neither.
        player.openMenu(this);
        return !player.level().isClientSide ? InteractionResult.CONSUME : InteractionResult.SUCCESS;
    }
    default boolean isChestVehicleStillValid(Player player) { return !isRemoved() && position().closerThan(player.position(), 8.0); }
}
