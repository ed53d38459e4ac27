/*
 * Registers one creative tab through a deferred register and fills it when the game asks for its
 * display items. It scans the whole item registry and keeps each item whose registry key has the
 * mod id as namespace. register must be given the mod event bus, or the tab entry is never
 * created.
 */
package com.quadanix.multiverse.world.item;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The mod's creative tab, listing every item in the mod namespace in registration order.
 */
public class MultiverseCreativeModeTabs {
    public static final DeferredRegister<CreativeModeTab> REGISTER = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, IntoTheMultiverse.MOD_ID);

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MULTIVERSE = REGISTER.register("multiverse", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.multiverse"))
            .icon(() -> new ItemStack(MultiverseItems.WORLD_HOPPER.get()))
            .displayItems((parameters, output) -> {
                for (Item item : BuiltInRegistries.ITEM) {
                    // Items from vanilla or other mods are left out, e.g. a key in the minecraft
                    // namespace fails this equals test.
                    if (BuiltInRegistries.ITEM.getKey(item).getNamespace().equals(IntoTheMultiverse.MOD_ID))
                        output.accept(item.getDefaultInstance());
                }
            })
            .build());

    public static void register(IEventBus eventBus) {
        REGISTER.register(eventBus);
    }
}
