// Stand-in for Minecraft's ItemProperties: item property functions by item and property id.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ItemPropertyFunction>> PROPERTIES = new HashMap<>();

    public static void register(Item item, ResourceLocation id, ClampedItemPropertyFunction function) {
        PROPERTIES.computeIfAbsent(item, key -> new HashMap<>()).put(id, function);
    }

    @Nullable
    public static ItemPropertyFunction getProperty(Item item, ResourceLocation id) {
        // Unlike Minecraft, generic properties shared by all items are never checked.
        return PROPERTIES.getOrDefault(item, Map.of()).get(id);
    }
}
