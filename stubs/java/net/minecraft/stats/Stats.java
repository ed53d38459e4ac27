// Stand-in for Minecraft's Stats: the stat types and custom stats in use.
package net.minecraft.stats;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Only two stat types and two custom stats exist in this stub, a small part of Minecraft's.
 */
public final class Stats {
    public static final StatType<ResourceLocation> CUSTOM = new StatType<>(BuiltInRegistries.CUSTOM_STAT);
    public static final StatType<Item> ITEM_USED = new StatType<>(BuiltInRegistries.ITEM);
    public static final ResourceLocation FALL_ONE_CM = makeCustomStat("fall_one_cm", StatFormatter.DISTANCE);
    public static final ResourceLocation TRADED_WITH_VILLAGER = makeCustomStat("traded_with_villager", StatFormatter.DEFAULT);

    private Stats() {}

    private static ResourceLocation makeCustomStat(String id, StatFormatter formatter) {
        ResourceLocation rl = new ResourceLocation(id);
        Registry.register(BuiltInRegistries.CUSTOM_STAT, id, rl);
        CUSTOM.get(rl, formatter);
        return rl;
    }
}
