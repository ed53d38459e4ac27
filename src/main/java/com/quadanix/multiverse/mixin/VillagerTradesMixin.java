/*
 * Sets the trade table for the ADVENTURER profession in the map filled by class_3853.method_16929,
 * injecting at its tail. Five levels are given, each an array of offers. Level 4 is built at load
 * from the world identifications visible under class_7701.field_40183: one
 * DimensionalPearlForEmeralds per identification whose rarity allows trades, then a
 * NETHERITE_HORSE_ARMOR offer. The shadowed method_16928 turns the ImmutableMap into the
 * Int2ObjectMap the table holds.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.entity.npc.MultiverseVillagerProfessions;
import com.quadanix.multiverse.world.entity.npc.trades.DimensionalPearlForEmeralds;
import com.quadanix.multiverse.world.entity.npc.trades.ItemTagForEmeralds;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;
import com.quadanix.multiverse.world.level.identification.WorldIdentifications;
import com.google.common.collect.ImmutableMap;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.class_1802;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_7701;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3853.class)
public abstract class VillagerTradesMixin {
    /**
     * Mixin binds calls to the target's own method_16928, so the null-returning body here never
     * runs.
     */
    @Shadow
    private static Int2ObjectMap<class_3853.class_1652[]> method_16928(ImmutableMap<Integer, class_3853.class_1652[]> immutableMap) {
        return null;
    }

    /**
     * Running at TAIL means the map already holds the target's entries; put replaces any
     * ADVENTURER entry already present.
     */
    @Inject(at = @At("TAIL"), method = "method_16929")
    private static void addMultiverseTrades(HashMap<class_3852, Int2ObjectMap<class_3853.class_1652[]>> hashMap, CallbackInfo ci) {
        // Example: with two identifications whose rarity allows trades, level 4 gets three offers,
        // the two pearls in visiting order and then the armor. With none, it gets the armor offer
        // alone.
        ArrayList<class_3853.class_1652> list = new ArrayList<>();
        WorldIdentifications.getVisibleIdentifications(class_7701.field_40183).forEach(worldIdentification -> {
            if (worldIdentification.rarity().isAvailableInTrades()) {
                list.add(new DimensionalPearlForEmeralds(worldIdentification.dimension(), 15));
            }
        });
        list.add(new class_3853.class_4165(MultiverseItems.NETHERITE_HORSE_ARMOR, 26, 1, 15));
        hashMap.put(MultiverseVillagerProfessions.ADVENTURER,
            method_16928(ImmutableMap.of(
                1, new class_3853.class_1652[] { new ItemTagForEmeralds(MultiverseItems.Tags.MULTIVERSE_FLOWERS, 2, 1, 1), new class_3853.class_4165(class_1802.field_27063, 6, 8, 2), new class_3853.class_4164(class_1802.field_33401, 6, class_1802.field_27022, 6, 16, 1) },
                2, new class_3853.class_1652[] { new class_3853.class_4161(class_1802.field_8155, 14, 16, 10), new class_3853.class_4161(MultiverseBlocks.TALL_BROWN_MUSHROOM, 4, 16, 10), new class_3853.class_4165(class_1802.field_27051, 24, 1, 5) },
                3, new class_3853.class_1652[] { new class_3853.class_4165(MultiverseItems.DIMENSIONAL_PEARL, 17, 1, 10), new class_3853.class_4161(class_1802.field_8725, 24, 16, 20),  new class_3853.class_4165(class_1802.field_17519, 7, 2, 10) },
                4, list.toArray(new class_3853.class_1652[0]),
                5, new class_3853.class_1652[] { new class_3853.class_4165(MultiverseItems.WORLD_HOPPER,48, 1, 30), new class_3853.class_4165(class_1802.field_8233, 4, 2, 30) }
            )
        ));
    }
}
