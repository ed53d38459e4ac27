package com.quadanix.multiverse.world.entity.ai.village.poi;

import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.level.block.MultiverseBlocks;
import com.google.common.collect.ImmutableSet;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Points of interest on every state of their block: the pearl stabilizer is the adventurer's job
 * site, and crispbees live in hives and nests.
 */
public class MultiversePoiTypes {
    public static final DeferredRegister<PoiType> REGISTER = DeferredRegister.create(Registries.POINT_OF_INTEREST_TYPE, IntoTheMultiverse.MOD_ID);

    /**
     * Like a vanilla job site, one villager at a time may claim it.
     */
    public static final DeferredHolder<PoiType, PoiType> ADVENTURER = register("adventurer", MultiverseBlocks.PEARL_STABILIZER, 1, 1);
    /**
     * Like vanilla beehives, these hold no tickets; bees find them through CRISPBEE_HOME.
     */
    public static final DeferredHolder<PoiType, PoiType> CRISPBEE_HIVE = register("crispbee_hive", MultiverseBlocks.CRISPBEE_HIVE, 0, 1);
    /**
     * Uses the same settings as the hive, so a nest counts as a home just as a hive does.
     */
    public static final DeferredHolder<PoiType, PoiType> CRISPBEE_NEST = register("crispbee_nest", MultiverseBlocks.CRISPBEE_NEST, 0, 1);

    /**
     * The block is read when the POI registers, which comes after the block registry is filled.
     */
    private static DeferredHolder<PoiType, PoiType> register(String id, Supplier<? extends Block> block, int maxTickets, int validRange) {
        // Every possible state is included, so the block counts as this POI whatever its property
        // values.
        return REGISTER.register(id, () -> new PoiType(ImmutableSet.copyOf(block.get().getStateDefinition().getPossibleStates()), maxTickets, validRange));
    }

    public static void register(IEventBus eventBus) {
        REGISTER.register(eventBus);
    }

    public static class Tags {
        /**
         * An empty key here; which POI types count as a home comes from data.
         */
        public static final TagKey<PoiType> CRISPBEE_HOME = REGISTER.createTagKey("crispbee_home");
    }
}
